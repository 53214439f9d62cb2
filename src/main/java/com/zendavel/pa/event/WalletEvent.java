/*
 * Carries a wallet operation code, either showing the money-in prompt (1) or refreshing the
 * balance (2); the -1 default matches neither, but the single constructor always replaces it.
 */
package com.zendavel.pa.event;

public class WalletEvent {
    public static final int OPERATE_SHOW_MONEY_IN_FRAGMENT = 1;
    public static final int OPERATE_REFRESH_WALLET_BALANCE = 2;

    private int operate = -1;


    public WalletEvent(int operate) {
        this.operate = operate;
    }

    /**
     * 是否是“显示充值prompt”。
     */
    public boolean isShowMoneyInFragment() {
        return operate == OPERATE_SHOW_MONEY_IN_FRAGMENT;
    }

    /**
     * 是否是“刷新余额”。
     */
    public boolean isRefreshWalletBalance() {
        return operate == OPERATE_REFRESH_WALLET_BALANCE;
    }
}

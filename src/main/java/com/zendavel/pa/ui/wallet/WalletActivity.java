/*
 * Shows WalletFragment as its root page and listens on RxBus for WalletEvent while it lives. An
 * event that asks for the top-up page opens WalletMoneyInFragment as a bottom sheet.
 */
package com.zendavel.pa.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zendavel.pa.R;
import com.zendavel.pa.core.base.RxBaseActivity;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.WalletEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 钱包：以 WalletFragment 为根页面；收到 WalletEvent(1) 时以底部弹窗显示充值页
 */
public class WalletActivity extends RxBaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // After recreation the fragment manager restores the root fragment itself. Adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, WalletFragment.newInstance());
        }
        // Runs on each creation, so every activity instance has its own subscription, and that
        // subscription ends with that instance's destroy.
        rxBusSub();
    }

    private void rxBusSub() {
        // Events are moved to the main thread because showing a fragment has to happen there.
        RxBus.get().toObservable(WalletEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(event -> {
                    // Events whose isShowMoneyInFragment is false are ignored here.
                    if (event.isShowMoneyInFragment()) {
                        WalletMoneyInFragment.newInstance()
                                .show(getSupportFragmentManager(), R.id.m_bottom_sheet);
                    }
                }, throwable -> {
                });
    }
}

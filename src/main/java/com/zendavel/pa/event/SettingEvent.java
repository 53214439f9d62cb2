/*
 * Carries a settings operation code fixed at construction; isWeiboAuth is true only for code 1.
 */
package com.zendavel.pa.event;

public class SettingEvent {
    public static final int OPERATE_WEIBO_AUTH = 1;

    private int operate;


    public SettingEvent(int operate) {
        this.operate = operate;
    }

    /**
     * 是否是微博授权。
     */
    public boolean isWeiboAuth() {
        return operate == OPERATE_WEIBO_AUTH;
    }

}

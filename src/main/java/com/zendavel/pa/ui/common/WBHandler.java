package com.zendavel.pa.ui.common;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 微博授权：通过 SDK 的 SsoHandler 授权，结果交给传入的监听
 */
public class WBHandler {
    private static final WBHandler INSTANCE = new WBHandler();

    private WBHandler() {
    }

    public static WBHandler getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity, WbAuthListener listener) {
        new SsoHandler(activity).authorize(listener);
    }
}

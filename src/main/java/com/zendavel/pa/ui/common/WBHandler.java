package com.zendavel.pa.ui.common;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 微博授权：通过 SDK 的 SsoHandler 授权，结果交给传入的监听。
 * The activity that asked hands its onActivityResult to authorizeCallBack, which carries the Weibo
 * app's answer.
 */
public class WBHandler {
    /**
     * There is one shared instance, so the handler made in authorize is still there when the
     * activity passes its result back.
     */
    private static final WBHandler INSTANCE = new WBHandler();

    private SsoHandler mSsoHandler;

    private WBHandler() {
    }

    public static WBHandler getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity, WbAuthListener listener) {
        // Each call replaces the previous handler, so only the latest request can receive its
        // result.
        mSsoHandler = new SsoHandler(activity);
        mSsoHandler.authorize(listener);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // A result that arrives before any authorize call is ignored.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}

// Stand-in for the Weibo 4.x SDK's SsoHandler (the SDK is not served): sign-in goes through the
// Weibo app. Without that app on the device the sign-in fails at once; with it, the sign-in waits
// for the app's answer, which the app (not rebuilt here) hands back through answer().
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    private static WbAuthListener sPending;

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            sPending = listener;
        } catch (PackageManager.NameNotFoundException e) {
            listener.onFailure(new WbConnectErrorMessage("Weibo is not installed"));
        }
    }

    /** The Weibo app's answer to the pending sign-in: a token, or null when the user cancelled. */
    public static void answer(Oauth2AccessToken token) {
        WbAuthListener listener = sPending;
        sPending = null;
        if (listener == null) {
            return;
        }
        if (token == null) {
            listener.cancel();
        } else {
            listener.onSuccess(token);
        }
    }
}

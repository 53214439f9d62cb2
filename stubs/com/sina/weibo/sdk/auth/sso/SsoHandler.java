// Stand-in for the Weibo 4.x SDK: sign-in goes to the Weibo app when one is installed (its answer comes
// back through SsoHandler.authorizeCallBack); without it, sign-in fails.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity mActivity;
    private WbAuthListener mListener;

    public SsoHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks the Weibo app to sign in, for a result that the activity hands to authorizeCallBack;
     * reports onFailure at once when no Weibo app is installed.
     */
    public void authorize(WbAuthListener listener) {
        // With no Weibo app the SDK falls back to web sign-in; this stub reports onFailure
        // instead.
        try {
            mActivity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onFailure(new WbConnectErrorMessage("Weibo is not installed"));
            return;
        }
        mListener = listener;
        Intent intent = new Intent().setClassName(WEIBO_PACKAGE, "com.sina.weibo.SSOActivity");
        mActivity.startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        WbAuthListener listener = mListener;
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        mListener = null;
        Oauth2AccessToken token =
                Oauth2AccessToken.parseAccessToken(data == null ? null : data.getExtras());
        if (resultCode == Activity.RESULT_OK && token != null) {
            listener.onSuccess(token);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.cancel();
        } else {
            listener.onFailure(new WbConnectErrorMessage("Weibo sign-in failed"));
        }
    }
}

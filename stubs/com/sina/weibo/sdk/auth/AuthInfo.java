// Stand-in for the Weibo 4.x SDK: sign-in goes to the Weibo app when one is installed (its answer comes
// back through SsoHandler.authorizeCallBack); without it, sign-in fails.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo registration: app key, redirect url and requested scope.
 */
public class AuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}

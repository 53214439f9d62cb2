// Stand-in for the Weibo 4.x SDK: sign-in goes to the Weibo app when one is installed (its answer comes
// back through SsoHandler.authorizeCallBack); without it, sign-in fails.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo sAuthInfo;

    public static void install(Context context, AuthInfo authInfo) {
        sAuthInfo = authInfo;
    }
}

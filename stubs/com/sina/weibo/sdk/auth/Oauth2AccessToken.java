// Stand-in for the Weibo 4.x SDK: sign-in goes to the Weibo app when one is installed (its answer comes
// back through SsoHandler.authorizeCallBack); without it, sign-in fails.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * The result of a successful sign-in.
 */
public class Oauth2AccessToken {
    private String token;
    private String uid;

    /**
     * Reads the Weibo app's answer; null when it holds no token.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        if (values == null || values.getString("access_token") == null) {
            return null;
        }
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.token = values.getString("access_token");
        token.uid = values.getString("uid");
        return token;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}

// Stand-in for the Weibo 4.x SDK: no Weibo app on the device, so sign-in always fails.
package com.sina.weibo.sdk.auth;

/**
 * The result of a successful sign-in; the stand-in never produces one.
 */
public class Oauth2AccessToken {
    private String token;
    private String uid;

    public Oauth2AccessToken(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}

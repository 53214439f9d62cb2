// Stand-in for the Weibo 4.x SDK: no Weibo app on the device, so sign-in always fails.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}

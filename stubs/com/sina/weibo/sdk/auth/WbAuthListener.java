// Stand-in for the Weibo 4.x SDK: sign-in goes to the Weibo app when one is installed (its answer comes
// back through SsoHandler.authorizeCallBack); without it, sign-in fails.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}

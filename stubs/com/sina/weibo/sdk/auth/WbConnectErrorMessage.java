// Stand-in for the Weibo 4.x SDK: sign-in goes to the Weibo app when one is installed (its answer comes
// back through SsoHandler.authorizeCallBack); without it, sign-in fails.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String errorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

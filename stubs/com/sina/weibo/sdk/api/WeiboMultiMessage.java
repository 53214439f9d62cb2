// Stand-in for the Weibo 4.x SDK: a share goes to the Weibo app when one is installed, which answers by
// opening the sharing activity again (its onNewIntent hands the answer to WbShareHandler.doResultIntent);
// without the app, the share fails.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}

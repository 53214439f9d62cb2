package com.zendavel.pa.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.ui.common.WXShareModel;

/**
 * 微信授权与分享。请求交给微信客户端，微信的回复由 WXEntryActivity 交回这里，再转给发起请求时的监听
 */
public class WXHandler {
    private static final String NOT_INSTALLED = "WeChat is not installed";
    private static final String SEND_FAILED = "WeChat request could not be sent";

    /**
     * Not volatile; getInstance is synchronized, which covers both creating and reading it.
     */
    private static WXHandler sInstance;

    private ShareListener mShareListener;
    private AuthListener mAuthListener;

    private WXHandler() {
        // The app id is registered once, when the first instance is built.
        api().registerApp(Constants.WEIXIN_APP_ID);
    }

    private static IWXAPI api() {
        // A new IWXAPI on each call; true turns on the SDK's check of the installed WeChat app's
        // signature.
        return WXAPIFactory.createWXAPI(PaApp.getContext(), Constants.WEIXIN_APP_ID, true);
    }

    public static synchronized WXHandler getInstance() {
        if (sInstance == null) {
            sInstance = new WXHandler();
        }
        return sInstance;
    }

    public boolean isInstall() {
        return api().isWXAppInstalled();
    }

    /**
     * Shares the model as a web page. scene is the SDK's SendMessageToWX.Req scene
     * (WXSceneSession 0: a chat, WXSceneTimeline 1: Moments).
     */
    public void share(WXShareModel model, int scene, ShareListener listener) {
        if (!isInstall()) {
            // A missing client is reported at once and no listener is kept.
            listener.onError(NOT_INSTALLED);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getWebpageUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = model.getTitle();
        message.description = model.getDescription();
        message.thumbData = model.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Millisecond time gives each request its own transaction text.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // Only one share waits at a time; a second share replaces the listener of the first.
        mShareListener = listener;
        if (!api().sendReq(req)) {
            // A request that did not go out drops its listener, so no later reply reaches it.
            mShareListener = null;
            listener.onError(SEND_FAILED);
        }
    }

    /**
     * Asks WeChat for a sign-in code; the code comes back through AuthListener.onComplete.
     */
    public void sendAuthRequest(AuthListener listener) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Millisecond time gives each sign-in its own state text.
        req.state = "auth" + System.currentTimeMillis();
        // As with share, a new sign-in replaces a listener still waiting.
        mAuthListener = listener;
        if (!api().sendReq(req)) {
            mAuthListener = null;
            listener.onError(SEND_FAILED);
        }
    }

    /**
     * Called by WXEntryActivity with the intent WeChat started it with.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api().handleIntent(intent, handler);
    }

    /**
     * Hands WeChat's reply to the listener of the request it answers; each listener gets one
     * reply.
     */
    void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The listener is taken and cleared before it is called: a repeated reply reaches no
            // one, and a listener that starts a new request from its callback keeps the new one.
            AuthListener listener = mAuthListener;
            mAuthListener = null;
            if (listener == null) {
                return;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onComplete(((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                // Codes other than OK and user cancel, such as a denied sign-in, go to onError
                // with WeChat's error text.
                listener.onError(resp.errStr);
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            ShareListener listener = mShareListener;
            mShareListener = null;
            if (listener == null) {
                return;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onComplete();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onError(resp.errStr);
            }
        }
    }

    public interface ShareListener {
        void onComplete();

        void onError(String error);

        void onCancel();
    }

    public interface AuthListener {
        void onComplete(String code);

        void onError(String error);

        void onCancel();
    }
}

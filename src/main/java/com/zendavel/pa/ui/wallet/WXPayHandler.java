/*
 * Holds one IWXAPI for the whole process, registered with the app id when the single instance is
 * first made. sendPayRequest copies a WechatPayModel into a PayReq, records the listener and trade
 * number, and sends the request. If sending fails, it clears them and calls onError at once.
 * Later, WXPayEntryActivity passes WeChat's intent to handleIntent. The SDK's parsed response
 * reaches onResp, which takes and clears the pending pair under the lock, then reports complete,
 * cancel or error.
 */
package com.zendavel.pa.ui.wallet;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;

/**
 * 微信支付：发出支付请求，结果由 wxapi.WXPayEntryActivity 交回。
 * A payment counts as done only when WeChat's pay response says ERR_OK.
 */
public class WXPayHandler {

    /**
     * Made lazily by getInstance, which is synchronized so two threads can't each build and
     * register an API.
     */
    private static WXPayHandler sInstance;

    private final IWXAPI mWXApi;

    /**
     * The request waiting for WeChat's answer; cleared once the answer comes.
     */
    private PayListener mPayListener;
    /**
     * The out trade number handed back to onComplete, because WeChat's response is not read for it
     * here.
     */
    private String mTradeNo;

    private WXPayHandler() {
        mWXApi = WXAPIFactory.createWXAPI(PaApp.getContext(), Constants.WEIXIN_APP_ID, true);
        mWXApi.registerApp(Constants.WEIXIN_APP_ID);
    }

    public static synchronized WXPayHandler getInstance() {
        if (sInstance == null) {
            sInstance = new WXPayHandler();
        }
        return sInstance;
    }

    public boolean isInstall() {
        return mWXApi.isWXAppInstalled();
    }

    public synchronized void sendPayRequest(WechatPayModel model, PayListener listener) {
        PayReq req = new PayReq();
        req.appId = model.getAppId();
        req.partnerId = model.getPartnerId();
        req.prepayId = model.getPrepayId();
        req.packageValue = model.getPackageValue();
        req.nonceStr = model.getNonceStr();
        req.timeStamp = model.getTimeStamp();
        req.sign = model.getSign();
        // Only one payment can wait at a time. A second call before the answer replaces the first
        // listener, and that first listener then gets no callback.
        mPayListener = listener;
        mTradeNo = model.getOutTradeNo();
        // If sendReq returns false, no answer will come, so the state is cleared before reporting
        // the error.
        if (!mWXApi.sendReq(req)) {
            mPayListener = null;
            mTradeNo = null;
            listener.onError("wechat pay request not sent");
        }
    }

    /**
     * WXPayEntryActivity passes the intent WeChat started it with; the SDK calls the handler's
     * onResp with the parsed response.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        mWXApi.handleIntent(intent, handler);
    }

    public void onResp(BaseResp resp) {
        PayListener listener;
        String tradeNo;
        synchronized (this) {
            // Responses that are not pay responses, or that arrive with nothing pending, are
            // dropped. Clearing the fields under the lock means a repeated response finds null and
            // can't call the listener twice.
            if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || mPayListener == null) {
                return;
            }
            listener = mPayListener;
            tradeNo = mTradeNo;
            mPayListener = null;
            mTradeNo = null;
        }
        // The listener is called outside the lock. ERR_OK calls onComplete with the saved trade
        // number, a user cancel calls onCancel, and any other code calls onError with WeChat's
        // error string.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onComplete(tradeNo);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError(resp.errStr);
        }
    }

    public interface PayListener {
        void onComplete(String tradeNo);

        void onError(String errorMsg);

        void onCancel();
    }
}

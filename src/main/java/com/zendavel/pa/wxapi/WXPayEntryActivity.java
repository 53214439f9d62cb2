package com.zendavel.pa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zendavel.pa.ui.wallet.WXPayHandler;

/**
 * 微信支付回调页：微信客户端带着支付结果打开它，结果交给 WXPayHandler 后立即关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payment result goes to WXPayHandler; the page closes at once so it is never seen.
        WXPayHandler.getInstance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when the open page is reused for a new result.
        setIntent(intent);
        WXPayHandler.getInstance().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WXPayHandler.getInstance().onResp(resp);
    }
}

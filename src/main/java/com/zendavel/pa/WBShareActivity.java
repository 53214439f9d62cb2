/*
 * Shares a web page to Weibo through WbShareHandler. onCreate must create and register the handler
 * before anything uses it, because both the share and the result handling in onNewIntent go
 * through it. On a fresh start the share content is built asynchronously from ShareHelper with the
 * app's image loader and sent as a WebpageObject in a WeiboMultiMessage. Each of the three
 * callbacks shows a toast and closes the page.
 */
package com.zendavel.pa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.rx.RxObserver;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.utils.ToastUtils;

/**
 * 微博分享Activity
 * Shares the invite page to the Weibo app; its answer comes back through onNewIntent, is shown and
 * closes this page.
 */

public class WBShareActivity extends AppCompatActivity implements WbShareCallback {

    /**
     * Created in onCreate and used again in onNewIntent, so it must outlive the share request.
     */
    private WbShareHandler mShareHandler;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WBShareActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareHandler = new WbShareHandler(this);
        // Registration comes before the early return, so a recreated activity can still turn the
        // returned intent into a callback.
        mShareHandler.registerApp();
        // A recreated instance skips the share, so the request is not sent a second time.
        if (savedInstanceState != null) {
            return;
        }
        ShareHelper.getWXShareModel(this, ((PaApp) getApplication()).getAppComponent().getImageLoader())
                .subscribe(new RxObserver<WXShareModel>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull WXShareModel shareModel) {
                        // Title, description, link and thumbnail bytes are copied from the model
                        // into the page object.
                        WebpageObject page = new WebpageObject();
                        page.title = shareModel.getTitle();
                        page.description = shareModel.getDescription();
                        page.actionUrl = shareModel.getWebpageUrl();
                        page.thumbData = shareModel.getThumbData();
                        WeiboMultiMessage message = new WeiboMultiMessage();
                        message.mediaObject = page;
                        mShareHandler.shareMessage(message, true);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing this as the WbShareCallback routes the result to one of the three methods below.
        mShareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showShort(R.string.normal_share_call_back_success);
        // Each callback finishes the activity, so the page closes whatever the outcome.
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showShort(R.string.normal_share_call_back_cancel);
        finish();
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showShort(R.string.normal_share_call_back_failed);
        finish();
    }
}

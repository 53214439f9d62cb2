// Stand-in for the Weibo 4.x SDK: a share goes to the Weibo app when one is installed, which answers by
// opening the sharing activity again (its onNewIntent hands the answer to WbShareHandler.doResultIntent);
// without the app, the share fails.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** The answer's extra: 0 shared, 1 cancelled, anything else failed. */
    private static final String EXTRA_RESULT = "share_result";
    private static final int RESULT_SHARED = 0;
    private static final int RESULT_CANCELLED = 1;
    private static final int RESULT_FAILED = 2;

    private final Activity mActivity;
    private boolean mRegistered;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    /** Registers the share with the SDK; a share before it is refused. */
    public boolean registerApp() {
        mRegistered = true;
        return true;
    }

    /**
     * Hands the page to the Weibo app, which answers by starting the component in "answer_to". With
     * no Weibo app (this stand-in has no web share page) the failure comes back the same way at once.
     */
    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        if (!mRegistered) {
            throw new RuntimeException("call WbShareHandler.registerApp() before shareMessage");
        }
        Intent answer = new Intent(mActivity, mActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            mActivity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            mActivity.startActivity(answer.putExtra(EXTRA_RESULT, RESULT_FAILED));
            return;
        }
        WebpageObject page = message.mediaObject;
        mActivity.startActivity(new Intent().setClassName(WEIBO_PACKAGE, "com.sina.weibo.ShareActivity")
                .putExtra("title", page.title)
                .putExtra("description", page.description)
                .putExtra("url", page.actionUrl)
                .putExtra("thumb", page.thumbData)
                .putExtra("answer_to", answer.getComponent()));
    }

    /**
     * Reads the answer that reached the sharing activity; an intent without one is left alone.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT)) {
            return;
        }
        int result = intent.getIntExtra(EXTRA_RESULT, RESULT_FAILED);
        if (result == RESULT_SHARED) {
            callback.onWbShareSuccess();
        } else if (result == RESULT_CANCELLED) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}

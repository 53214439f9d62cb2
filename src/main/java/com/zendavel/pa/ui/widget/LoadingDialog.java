/*
 * Wraps an Android Dialog that shows a progress bar and a text, with an optional auto-dismiss
 * after a timeout. A Timer counts down on its own thread, and the Handler posts the dismiss and
 * the timeout callback back to the thread that built this object. show and dismiss skip the dialog
 * while the activity is finishing. dismiss also cancels and clears any pending timer, so a closed
 * dialog does not fire a stale timeout.
 */
package com.zendavel.pa.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog {

    private Activity mActivity;
    private Dialog dialog;
    private Handler handler;
    private TextView loadingText;
    private ProgressBar progressBar;
    private OnLoadingTimeout timeoutCallback;

    public LoadingDialog(Activity activity, String text) {
        initLoadingDialog(activity, text);
    }

    public LoadingDialog(Activity activity, @StringRes int text) {
        initLoadingDialog(activity, activity.getString(text));
    }

    public LoadingDialog(Activity activity) {
        initLoadingDialog(activity, activity.getString(R.string.normal_loading));
    }

    private void initLoadingDialog(Activity activity, String text) {
        mActivity = activity;
        // The no-argument Handler binds to the calling thread's Looper, so the object must be
        // built on a thread that has one, usually the main thread.
        handler = new Handler();
        dialog = new Dialog(activity, R.style.loadingDialog);
        // By default the back key cancels the dialog but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        View v = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingText = (TextView) v.findViewById(R.id.tv_laoding_text);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_loading);
        // A null or empty text keeps the layout's default label.
        if (!TextUtils.isEmpty(text)) {
            loadingText.setText(text);
        }
        dialog.setContentView(v);
    }


    public void setMessage(String message) {
        loadingText.setText(message);
    }

    /**
     * true lets both the back key and an outside touch cancel the dialog; false blocks both.
     */
    public void setCancelLoading(boolean isCancel) {
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(isCancel);
            dialog.setCancelable(isCancel);
        }
    }

    public void setOnLoadingTimeout(OnLoadingTimeout callBack) {
        timeoutCallback = callBack;
    }


    public LoadingDialog setLoadingText(String text) {
        loadingText.setText(text);
        return this;
    }

    public LoadingDialog setLoadingText(@StringRes int text) {
        loadingText.setText(text);
        return this;
    }

    public LoadingDialog setProgressImage(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.setIndeterminate(true);
        return this;
    }

    public void show() {

        // Skipped while the activity is finishing, and a repeat call while the dialog is already
        // showing does nothing.
        if (!mActivity.isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * The timeout starts only if the dialog is showing after show(), because setTimeOut returns
     * early otherwise.
     */
    public void show(long timeout) {
        show();
        setTimeOut(timeout);
    }

    public void dismiss() {

        // While the activity is finishing the dialog is left alone, but the timer is still
        // cancelled below.
        if (!mActivity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (null != task) {
            task.cancel();
            task = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    private Timer timer;
    private TimerTask task;

    /**
     * timeOut is in milliseconds and is passed to Timer.schedule as a one-shot delay; for example,
     * 10000 closes the dialog after ten seconds unless dismiss runs first.
     */
    public void setTimeOut(long timeOut) {

        if (!isShow()) {
            return;
        }

        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {

                // run() executes on the Timer's background thread, so the UI work is posted to the
                // handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        LogUtil.d("bh_debug", "loading 超时!!!!!!!!!!!!");
                        // Dismissing first also cancels and clears the timer before the caller's
                        // timeout callback runs.
                        dismiss();
                        if (null != timeoutCallback) {
                            timeoutCallback.onTimeOut();
                        }
                    }
                });
            }
        };
        timer.schedule(task, timeOut);
    }

    public interface OnLoadingTimeout {
        void onTimeOut();
    }
}

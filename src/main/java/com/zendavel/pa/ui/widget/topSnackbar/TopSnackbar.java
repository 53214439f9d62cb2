/*
 * make inflates the content layout against the activity's content frame without attaching it. show
 * adds it at the top and schedules dismiss. dismiss fades it out and removes it after the fade.
 * isDismissed lets both the timer and a click call dismiss, with only the first call running the
 * fade and removal.
 */
package com.zendavel.pa.ui.widget.topSnackbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zendavel.pa.R;

/**
 * 显示在页面顶部的提示条：淡入，停留几秒后淡出并移除；点击时交给点击监听
 */
public class TopSnackbar {
    /**
     * Fade-in and fade-out each take this many milliseconds. Removal is delayed by the same
     * amount, so the view leaves only after its fade has finished.
     */
    private static final int ANIMATION_DURATION = 250;
    /**
     * Counted from show, not from the end of the fade-in: dismiss starts at 3000 ms and the view
     * is removed at about 3250 ms.
     */
    private static final int SHOW_DURATION = 3000;

    private final ViewGroup mParent;
    private final TopSnackbarContentLayout mView;
    private boolean isDismissed;

    private TopSnackbar(ViewGroup parent, TopSnackbarContentLayout view) {
        mParent = parent;
        mView = view;
    }

    /**
     * Builds a snackbar over the activity's content; the data is what
     * TopSnackbarNormalLayout.parseData gives.
     */
    public static TopSnackbar make(Activity activity, Bundle data) {
        // The content view is cast to ViewGroup. Inflating against parent with attachToRoot false
        // gives the view params of the parent's type without adding it.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        TopSnackbarContentLayout view = (TopSnackbarContentLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_top_snackbar_normal, parent, false);
        view.initView(data);
        return new TopSnackbar(parent, view);
    }

    public TopSnackbar setOnClickListener(View.OnClickListener listener) {
        // The caller's listener runs first, then the bar dismisses itself. A later tap still calls
        // the listener, but dismiss returns at once.
        mView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        // Full width, wrapped height, pinned to the top of the content frame.
        mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mView.animateContentIn(0, ANIMATION_DURATION);
        mView.postDelayed(this::dismiss, SHOW_DURATION);
    }

    public void dismiss() {
        if (isDismissed) {
            return;
        }
        isDismissed = true;
        mView.animateContentOut(0, ANIMATION_DURATION);
        mView.postDelayed(() -> mParent.removeView(mView), ANIMATION_DURATION);
    }
}

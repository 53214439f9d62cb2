/*
 * TopSnackbar.make calls initView once with the data Bundle right after inflation. show then calls
 * animateContentIn and dismiss calls animateContentOut, each with delay 0 and a 250 ms duration.
 */
package com.zendavel.pa.ui.widget.topSnackbar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 顶部提示条的内容视图：按数据填充自己，并负责出现和消失的动画
 */
public abstract class TopSnackbarContentLayout extends LinearLayout {

    /**
     * This two-argument constructor is the one used when the layout is inflated from XML.
     */
    public TopSnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void initView(Bundle data);

    public abstract void animateContentIn(int delay, int duration);

    public abstract void animateContentOut(int delay, int duration);
}

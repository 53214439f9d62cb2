package com.zendavel.pa.ui.setting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Switch;

/**
 * Settings row with an on/off switch at its right end. The switch only shows the state: a tap
 * anywhere on the row goes to the row's own click listener, which decides and calls setChecked.
 */
public class SwitchRelativelayout extends RelativeLayout {

    private final Switch mSwitch;

    /**
     * Only the XML constructor exists, so the row can only be declared in a layout.
     */
    public SwitchRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwitch = new Switch(context);
        // The switch is neither clickable nor focusable, so taps and key focus land on the row,
        // not the switch.
        mSwitch.setClickable(false);
        mSwitch.setFocusable(false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        addView(mSwitch, params);
    }

    /**
     * Every touch goes to the row, so the switch cannot be flipped by dragging its thumb.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    /**
     * Reports the shown state, which changes only through setChecked.
     */
    public boolean isCheck() {
        return mSwitch.isChecked();
    }
}

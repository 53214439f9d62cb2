/*
 * Enlarges the picker's value field to 18 sp by catching each child as NumberPicker adds it and
 * resizing the ones that are EditText.
 */
package com.zendavel.pa.ui.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * NumberPicker whose inner EditText (the selected value) gets a larger text size.
 */
public class ResizeEditTextNumberPicker extends NumberPicker {

    public ResizeEditTextNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Adding the child first keeps the normal behaviour; other children, such as the arrow
        // buttons, keep their own size.
        super.addView(child, index, params);
        if (child instanceof EditText) {
            ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }
}

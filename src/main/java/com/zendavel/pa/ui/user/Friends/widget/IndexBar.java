/*
 * Splits the padded height evenly among the letters: each letter gets one slot, is drawn centred
 * in it, and is chosen by which slot a touch falls in. setIndexDatas replaces the list and
 * redraws. With no letters, nothing is drawn and touches go to View. Down and move events report a
 * slot; up and cancel report the end of the gesture.
 */
package com.zendavel.pa.ui.user.Friends.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Side A–Z index of the friends list: draws the given letters top to bottom and reports the one
 * under the finger while it is pressed or dragged.
 */
public class IndexBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setIndexDatas swaps null for an empty list; the list passed in is kept
     * as it is, not copied.
     */
    private List<String> mIndexDatas = new ArrayList<>();
    private OnIndexPressListener mOnIndexPressListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setIndexDatas(List<String> indexDatas) {
        mIndexDatas = indexDatas == null ? new ArrayList<>() : indexDatas;
        invalidate();
    }

    public void setOnIndexPressListener(OnIndexPressListener onIndexPressListener) {
        mOnIndexPressListener = onIndexPressListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centres the text in its slot; top is negative and bottom positive. With a 40 px slot,
        // top -11 and bottom 3, the baseline sits (40 - 3 + 11) / 2 = 24 px into the slot.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f,
                    getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 300 px of usable height and 26 letters each slot is about 11.5 px, so a
                // touch 100 px below the top padding gives 100 / 11.5 = 8.7, truncated to index 8.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                // The clamp keeps a finger dragged above or below the bar on the first or last
                // letter instead of going past the list's range.
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                if (mOnIndexPressListener != null) {
                    mOnIndexPressListener.onIndexPressed(index, mIndexDatas.get(index));
                }
                // Returning true on the down event claims the gesture, so the later move and up
                // events arrive here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnIndexPressListener != null) {
                    mOnIndexPressListener.onMotionEventEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        // Both callers return early on an empty list, so size is at least 1 here.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    public interface OnIndexPressListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }
}

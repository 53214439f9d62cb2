package com.zendavel.pa.ui.home.houseParty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports the phases of every touch passing through it (down, move, up),
 * before its children or its own click handling see them, so the party room can hand the gesture
 * to ToggleDragView as a top-edge drag.
 */
public class DragLinearLayout extends LinearLayout {

    private DragLinearLayoutListener mListener;

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is called before super, so it fires even when a child consumes the event.
        if (mListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onInterceptDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mListener.onInterceptMove();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onInterceptUp();
                    break;
                // CANCEL and secondary-pointer events are not reported, so a cancelled gesture
                // brings no up call.
                default:
                    break;
            }
        }
        // The result of super is returned unchanged, so the listener cannot consume an event.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDragLinearLayoutListener(DragLinearLayoutListener listener) {
        this.mListener = listener;
    }

    public interface DragLinearLayoutListener {
        void onInterceptDown();

        void onInterceptMove();

        void onInterceptUp();
    }
}

/*
 * Slides a top page vertically over a main page with ViewDragHelper, between fully above this view
 * (closed) and top at zero (open). The layout must hold the main page as child 0 and the top page
 * as child 1. Five views inside the main page's first child move down with the top page.
 * dispatchTouchEvent first checks each gesture for a tap, then passes it on to the helper for
 * interception and dragging. Releases, openPageOne and closePageOne all settle the page through
 * computeScroll.
 */
package com.zendavel.pa.ui.home.houseParty.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ToggleDragView extends FrameLayout {


    private View dragClose;
    private View dragMore;
    private View dragTopic;
    private View dragCircle;
    private View dragGame;

    private int dragCloseDefaultTop;
    private int dragMoreDefaultTop;
    private int dragTopicDefaultTop;
    private int dragCircleDefaultTop;
    private int dragGameDefaultTop;

    private ViewDragHelper mViewDragHelper;
    private int mHeight;
    private ViewGroup mMainView, mTopView;

    /**
     * True once the top page is open or settling open; it picks the release rule, the drag clamp
     * and the layout branch.
     */
    private boolean isCurrentPageOne = false;
    private boolean isDragMove = false;
    private boolean isOnSizeChanged = false;
    private boolean isMeasured = false;
    /**
     * Set from outside during a gesture and cleared on each ACTION_DOWN; a tap that ends with it
     * set closes the top page.
     */
    private boolean isDragLinearLayout;

    private float downY;

    private ToggleDragViewListener mToggleDragViewListener;

    public ToggleDragView(Context context) {
        super(context);
        initView();
    }

    public ToggleDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToggleDragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // A sensitivity of 10 divides the helper's touch slop by ten, so drags start almost at
        // once; the minimum fling velocity is 10 px/s.
        mViewDragHelper = ViewDragHelper.create(this, 10.0f, callback);
        mViewDragHelper.setMinVelocity(10.0f);
    }


    public void openPageOne() {
        isCurrentPageOne = true;
        // The flag is set before the slide starts, so releases and layouts during the animation
        // already treat the page as open; the invalidate starts the computeScroll frames.
        mViewDragHelper.smoothSlideViewTo(mTopView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(ToggleDragView.this);
    }

    public void closePageOne() {
        isCurrentPageOne = false;
        // Settling at -mHeight leaves the page's bottom edge at the top of this view.
        mViewDragHelper.smoothSlideViewTo(mTopView, 0, -mHeight);
        ViewCompat.postInvalidateOnAnimation(ToggleDragView.this);
    }

    public boolean isCurrentPageOne() {
        return isCurrentPageOne;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMainView = (ViewGroup) getChildAt(0);
        mTopView = (ViewGroup) getChildAt(1);
        // Followers are the children at indices 5 to 9 of the main page's first child, so that
        // layout needs at least ten children; otherwise these fields are null.
        dragClose = ((ViewGroup)mMainView.getChildAt(0)).getChildAt(5);
        dragMore = ((ViewGroup)mMainView.getChildAt(0)).getChildAt(6);
        dragTopic = ((ViewGroup)mMainView.getChildAt(0)).getChildAt(7);
        dragCircle = ((ViewGroup)mMainView.getChildAt(0)).getChildAt(8);
        dragGame = ((ViewGroup)mMainView.getChildAt(0)).getChildAt(9);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        isOnSizeChanged = true;
        mHeight = mTopView.getMeasuredHeight();
    }

    @Override
    public void computeScroll() {
        // Advances any settle started by smoothSlideViewTo and keeps requesting frames until it
        // ends.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Always consuming keeps the rest of the gesture arriving here, so the helper can track
        // it.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragLinearLayout = false;
                isDragMove = false;
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap whose vertical move never exceeded 3 px, on a gesture flagged through
                // setIsDragLinearlayoutDrag, closes the page and is not dispatched further.
                if (!isDragMove && isDragLinearLayout) {
                    closePageOne();
                    return b;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;
                if (Math.abs(moveY) > 3) {
                    isDragMove = true;
                }
                break;
        }
        b = super.dispatchTouchEvent(ev);
        return b;
    }

    public void setIsDragLinearlayoutDrag(boolean isDragLinearLayout) {
        this.isDragLinearLayout = isDragLinearLayout;
    }

    public ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // While the page is open, a downward drag cannot push it below top 0; for example, a
            // proposed top of 20 returns 0. Upward drags, and all drags while closed, are not
            // clamped.
            if(isCurrentPageOne&&dy>0){
                return Math.min(top, 0);
            }
            return top;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return mTopView == child;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            mViewDragHelper.captureChildView(mTopView, pointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Release ignores velocity. When open, any upward offset closes the page. When closed,
            // any position below the hidden spot opens it, so with mHeight 800 a release at top
            // -790 opens the page.
            if (isCurrentPageOne) {
                if (mTopView.getTop() < 0) {
                    closePageOne();
                } else {
                    openPageOne();
                }
            } else {
                if (mTopView.getTop() > -mHeight) {
                    openPageOne();
                } else {
                    closePageOne();
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if (mToggleDragViewListener != null) {
                mToggleDragViewListener.onViewPositionChanged(changedView, left, top, dx, dy);
            }
            // Runs on every drag and settle step, so the followers track the page frame by frame.
            layoutFollowers(top);
        }
    };


    public void setOnToggleDragViewListener(ToggleDragViewListener toggleDragViewListener) {

        this.mToggleDragViewListener = toggleDragViewListener;
    }

    public int getDragHeight() {
        return mHeight;
    }

    public interface ToggleDragViewListener {
        void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // While closed, the top page is laid out again above the visible area on every layout
        // pass; while open, FrameLayout's own placement is kept and the followers keep their
        // offset.
        if (!isCurrentPageOne) {
            mTopView.layout(0, -mTopView.getMeasuredHeight(), mTopView.getMeasuredWidth(), 0);
        } else {
            layoutFollowers(mTopView.getTop());
        }

    }

    /**
     * Each follower's top is its resting top plus mHeight plus the page top. With mHeight 800 and
     * a resting top of 100, the follower sits at 100 when closed (top -800), at 600 when the page
     * top is -300, and at 900 when open.
     */
    private void layoutFollowers(int top) {
        reLayoutWithPositionChanged(dragClose, mHeight+top+dragCloseDefaultTop);
        reLayoutWithPositionChanged(dragMore, mHeight+top+dragMoreDefaultTop);
        reLayoutWithPositionChanged(dragTopic, mHeight+top+dragTopicDefaultTop);
        reLayoutWithPositionChanged(dragCircle, mHeight+top+dragCircleDefaultTop);
        reLayoutWithPositionChanged(dragGame, mHeight+top+dragGameDefaultTop);
    }

    private void reLayout(View dragView){
        dragView.layout(dragView.getLeft(), mHeight+dragView.getTop(),
                dragView.getLeft() + dragView.getMeasuredWidth(),
                mHeight+dragView.getMeasuredHeight() + dragView.getTop());
    }
    /**
     * Moves the view to top dy while keeping its left edge and measured size.
     */
    private void reLayoutWithPositionChanged(View dragView, int dy){
        dragView.layout(dragView.getLeft(), dy,
                dragView.getLeft() + dragView.getMeasuredWidth(),
                dragView.getMeasuredHeight() + dy);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only once, on the first measure after a size change; until then the followers'
        // resting tops stay 0.
        if (isOnSizeChanged && !isMeasured) {
            mHeight = mTopView.getMeasuredHeight();
            dragCloseDefaultTop = dragClose.getTop();
            dragMoreDefaultTop = dragMore.getTop();
            dragTopicDefaultTop = dragTopic.getTop();
            dragCircleDefaultTop = dragCircle.getTop();
            dragGameDefaultTop = dragGame.getTop();
            isOnSizeChanged = false;
            isMeasured = true;
        }
    }
}

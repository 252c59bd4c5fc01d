/*
 * Container that lets the user swipe a screen closed. attachToActivity moves the decor view's
 * first child into this layout and puts the layout back into the decor view. A drag that starts at
 * the left edge, tracked by ViewDragHelper, moves the content sideways; its offset is kept in
 * mContentLeft and applied in onLayout. On release, the content settles either fully to the right
 * or back to 0, and when it reaches its full width the activity finishes with no transition
 * animation.
 */
package com.tz.tzresource.base.swipe;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包住Activity内容的布局：从左边缘向右滑动内容，滑过一定距离后关闭Activity
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * 滑过内容宽度的这一比例松手即关闭
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private Activity mActivity;
    private View mContentView;
    private ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    /**
     * Current left offset of the content, from 0 up to its width, reapplied in onLayout so that a
     * relayout keeps the dragged position.
     */
    private int mContentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把Activity的内容放进本布局，再把本布局放回DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        // The child must leave the decor before it is added here, because a view can have only one
        // parent.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把内容滑出屏幕并关闭Activity
     */
    public void scrollToFinishActivity() {
        // Slides to the full width; onViewPositionChanged finishes the activity once left reaches
        // that width, and invalidate starts computeScroll.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, touches go straight to the child views.
        return mEnable && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Every event is consumed while enabled, so the drag helper sees the whole gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // Only the content child is laid out, shifted right by mContentLeft.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
                    mContentView.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation by one frame and asks for another frame until it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a drag that starts on the left edge captures the content.
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper treat the drag as horizontal.
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Clamps to the range 0 to width; with width 1080, a left of -20 gives 0 and a left of
            // 1200 gives 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // The isFinishing check makes finish run only once, since position changes keep
            // arriving while the content settles.
            if (left >= changedView.getWidth() && !mActivity.isFinishing()) {
                mActivity.finish();
                // No animation, because the content has already slid off the screen.
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward fling, or an offset past 30% of the width, closes the screen. With
            // width 1000 and no velocity, an offset of 350 settles at 1000, while 200 returns to
            // 0.
            int left = xvel > 0 || mContentLeft > width * SCROLL_THRESHOLD ? width : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            // invalidate triggers computeScroll, which drives the settle animation.
            invalidate();
        }
    }
}

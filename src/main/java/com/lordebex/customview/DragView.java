/*
 * Lets chosen children be dragged around inside this frame with a ViewDragHelper, held within the
 * frame's bounds. On release the child snaps to the left or right edge at the height where it was
 * dropped. The clamp callbacks record the latest position in mLeft and mTop, onViewReleased
 * replaces mLeft with the snap edge, and the idle state writes both into the child's margins.
 * Touch events reach the helper through onInterceptTouchEvent and onTouchEvent, and the settle
 * animation advances in computeScroll.
 */
package com.lordebex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;

public class DragView extends FrameLayout {
    private ViewDragHelper mViewDragHelper;
    /**
     * Only these children can be captured. Registering a view here does not add it to the layout.
     */
    private ArrayList<View> views;
    /**
     * mLeft and mTop hold the last clamped, or snapped, offset, shared between the drag callbacks.
     */
    private int mLeft;
    private int mTop;

    public DragView(Context context) {
        super(context);
        init(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        views = new ArrayList<>();
        mViewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return views.contains(child);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // This keeps the child fully inside the frame. With a frame height of 1000 and a
                // child height of 200, top stays in 0..800, so 900 becomes 800 and -50 becomes 0.
                if (top > getMeasuredHeight() - child.getMeasuredHeight()) {
                    top = getMeasuredHeight() - child.getMeasuredHeight();
                } else if (top < 0) {
                    top = 0;
                }
                mTop = top;
                return top;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (left > getMeasuredWidth() - child.getMeasuredWidth()) {
                    left = getMeasuredWidth() - child.getMeasuredWidth();
                } else if (left < 0) {
                    left = 0;
                }
                mLeft = left;
                return left;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // Once settling ends, the offset is stored as margins with NO_GRAVITY. A later
                // layout pass then keeps the child where it landed instead of moving it back to
                // its gravity position. The null check skips idle changes that have no captured
                // view.
                if (ViewDragHelper.STATE_IDLE == state) {
                    View captureView = mViewDragHelper.getCapturedView();
                    if (null == captureView) return;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) captureView.getLayoutParams();
                    layoutParams.gravity = Gravity.NO_GRAVITY;
                    layoutParams.leftMargin = mLeft;
                    layoutParams.topMargin = mTop;
                    captureView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The child snaps to the nearer side. With a frame width of 1000 and a child width
                // of 200, the range is 0..800 with its midpoint at 400, so a left of 350 goes to 0
                // and 500 goes to 800. mTop keeps its last clamped value.
                if (mLeft < (getMeasuredWidth() - releasedChild.getMeasuredWidth()) / 2f) {
                    mLeft = 0;
                } else {
                    mLeft = getMeasuredWidth() - releasedChild.getMeasuredWidth();
                }
                // settleCapturedViewAt only starts the animation. invalidate leads to
                // computeScroll, which moves it forward frame by frame.
                mViewDragHelper.settleCapturedViewAt(mLeft, mTop);
                invalidate();
                super.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero drag range lets the helper pass its touch-slop check and take over a
                // gesture that the child consumes.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
    }

    public void addViews(View view) {
        // The child consumes every touch, so the gesture stays in this frame's dispatch and can be
        // taken over through onInterceptTouchEvent once it passes the slop.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        views.add(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the view one step, and invalidate is called again until it
        // reports the settle is done.
        if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}

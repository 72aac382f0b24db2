/*
 * Lets registered child views be dragged inside this FrameLayout and, on release, slides each one
 * to the nearer left or right edge. ViewDragHelper receives touches through onInterceptTouchEvent
 * and onTouchEvent. Its callback clamps every position into the parent's bounds and records the
 * last left and top in mLeft and mTop. Once settling stops, those values are written as margins.
 * computeScroll keeps invalidating until the settle animation ends.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;

/**
 * <p>描述：可拖拽的view组件<br>
 */
public class DragView extends FrameLayout {
    private ViewDragHelper mViewDragHelper;
    /**
     * The last clamped left and top of the dragged child, shared by the clamp callbacks,
     * onViewReleased and the idle-state handler.
     */
    private int mLeft;
    private int mTop;
    private ArrayList<View> views;

    public DragView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        views = new ArrayList<>();
        mViewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only views registered through addViews can be captured; drags on other children
                // are not tracked.
                return views.contains(child);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);

            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeps the child fully inside vertically, with top between 0 and the parent
                // height minus the child height. Example: parent 1000, child 200, top 900 becomes
                // 800, and top -5 becomes 0.
                if (top>getMeasuredHeight() - child.getMeasuredHeight()){
                    top=getMeasuredHeight() - child.getMeasuredHeight();
                }else if (top<0){
                    top=0;
                }
                mTop=top;
                return top;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The same clamp horizontally: left stays between 0 and the parent width minus the
                // child width.
                if (left>getMeasuredWidth() - child.getMeasuredWidth()){
                    left=getMeasuredWidth() - child.getMeasuredWidth();
                }else if (left<0){
                    left=0;
                }
                mLeft=left;
                return left;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // When movement stops, the final position is stored as left and top margins with
                // NO_GRAVITY, so a later layout places the child where it was dropped. The cast
                // relies on the child being a direct child of this FrameLayout.
                if (state==ViewDragHelper.STATE_IDLE) {
                    View child = mViewDragHelper.getCapturedView();
                    if (child==null){
                        return;
                    }
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                    params.gravity=Gravity.NO_GRAVITY;
                    params.leftMargin = mLeft;
                    params.topMargin=mTop;
                    child.setLayoutParams(params);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                //松手时，x轴  view靠边停靠；y轴距离限制
                if (mLeft < (getMeasuredWidth() - releasedChild.getMeasuredWidth()) / 2f) {
                    mLeft = 0;
                } else {
                    mLeft = getMeasuredWidth() - releasedChild.getMeasuredWidth();
                }
                mViewDragHelper.settleCapturedViewAt(mLeft, mTop);
                // Starts the redraw loop that computeScroll continues until settling finishes.
                invalidate();
                super.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // ViewDragHelper uses both ranges to decide whether a move over a child counts as
                // a drag. Each range is the free space left around the child on that axis.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
    }
    /**
     * Registers a view as draggable; it must already be a child of this layout. Its touch listener
     * consumes every event, so the view's own click handling no longer runs, while this parent
     * still intercepts the gesture through ViewDragHelper.
     */
    public void addViews(View view){
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        views.add(view);
    }




    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mViewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returns true so this layout keeps receiving the rest of the gesture.
        return true;
    }
    @Override
    public void computeScroll() {
        // Keeps redrawing while the animation started by settleCapturedViewAt still has steps
        // left.
        if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}

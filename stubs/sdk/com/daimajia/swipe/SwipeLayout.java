// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry here serves; a small working swipe layout.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.EnumMap;
import java.util.Map;

/**
 * The last child is the surface; children registered with addDrag are bottom views. Dragging the
 * surface sideways reveals the bottom view of that edge (a Left bottom view by dragging right), up
 * to its width; on release it settles open or closed. In PullOut mode the bottom view moves with
 * the surface, in LayDown mode it lies still beneath it.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Right }

    private final Map<DragEdge, View> bottoms = new EnumMap<>(DragEdge.class);
    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true, leftSwipeEnabled = true;
    /** Surface offset from its closed place: above 0 shows the Left bottom view, below 0 the Right one. */
    private int offset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView() && range(DragEdge.Left) + range(DragEdge.Right) > 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range(DragEdge.Left) + range(DragEdge.Right);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int p = getPaddingLeft();
                return Math.max(p - range(DragEdge.Right), Math.min(p + range(DragEdge.Left), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewCaptured(View child, int pointerId) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                offset = left - getPaddingLeft();
                place();
                invalidate();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int l = range(DragEdge.Left), r = range(DragEdge.Right), target = 0;
                if (offset > 0 && (xvel > 0 || (xvel == 0 && offset > l / 2))) {
                    target = l;
                } else if (offset < 0 && (xvel < 0 || (xvel == 0 && -offset > r / 2))) {
                    target = -r;
                }
                if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, child.getTop())) {
                    postInvalidateOnAnimation();
                }
            }
        });
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        place();
    }

    /** Registers the child with this id as the bottom view of edge. */
    public void addDrag(DragEdge edge, int childId) {
        bottoms.put(edge, findViewById(childId));
        place();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** Enables the Left edge's bottom view. */
    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    /** Puts the surface back in place at once. */
    public void close() {
        dragHelper.abort();
        offset = 0;
        place();
    }

    private int range(DragEdge edge) {
        View b = bottoms.get(edge);
        return b == null || (edge == DragEdge.Left && !leftSwipeEnabled) ? 0 : b.getWidth();
    }

    /** Lays the surface out at offset and each bottom view beside (PullOut) or beneath (LayDown) it. */
    private void place() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int l = getPaddingLeft() + offset, sw = surface.getWidth();
        surface.layout(l, surface.getTop(), l + sw, surface.getBottom());
        for (Map.Entry<DragEdge, View> e : bottoms.entrySet()) {
            View b = e.getValue();
            if (b == null || b == surface) {
                continue;
            }
            int w = b.getWidth(), bl;
            if (e.getKey() == DragEdge.Left) {
                bl = showMode == ShowMode.PullOut ? l - w : getPaddingLeft();
            } else {
                bl = showMode == ShowMode.PullOut ? l + sw : getWidth() - getPaddingRight() - w;
            }
            b.layout(bl, b.getTop(), bl + w, b.getBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled ? dragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}

/*
 * A ViewPager that follows its own scroll state, offers page flips that run after a short delay,
 * and tells a FlipListener when the user drags past the first or last page. The page change
 * listener added at construction keeps state current. The delayed flips read that state when they
 * run. onTouchEvent keeps the x of the first event in each gesture and compares it with the x at
 * ACTION_UP. The pager handles every touch normally either way.
 */
package com.lordebex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义View
 */
public class ShadowPager extends ViewPager {
    /**
     * Set from onPageScrollStateChanged; any value other than 0 (dragging or settling) makes
     * isScroll return true.
     */
    private int state = 0;//标识状态，0表示静止

    /**
     * X of the first touch event of the current gesture, truncated to int; meaningful only while
     * isSetted is true.
     */
    private int x;

    /**
     * May stay null; both callbacks are skipped then.
     */
    private FlipListener listener;

    private boolean isSetted;

    public ShadowPager(Context context) {
        this(context, null);
    }

    public ShadowPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Added in the constructor so state is tracked from the first scroll.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //当页面滚动的时候调用(position:当前页面,及点击滑动页面的位置, positionOffset：当前页面偏移的百分比，positionOffsetPixels：当前页面偏移像素位置,可解决小圆点无法对齐问题)
            }

            @Override
            public void onPageSelected(int position) {
                //当某个页面被选中,并且页面已经开始切换的时候调用
            }


            @Override
            public void onPageScrollStateChanged(int aState) {
                //当页面滑动状态发生改变的时候调用

                state = aState;
            }
        });
    }

    //静止返回false，正在拖拽或自动滚动返回true
    public boolean isScroll() {
        return state != 0;
    }


    public void setOnFlipListener(FlipListener aListener) {
        listener = aListener;
    }

    //延时后向右翻一页
    public void rightArrowScroll() {
        // The Runnable runs 300 ms later on the view's thread, and isScroll is checked then, not
        // at the call. A swipe still moving at that moment cancels the flip.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isScroll()) {
                    arrowScroll(View.FOCUS_RIGHT);
                }
            }
        }, 300);
    }

    //向左
    public void leftArrowScroll() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isScroll()) {
                    arrowScroll(View.FOCUS_LEFT);
                }
            }
        }, 300);
    }

    public interface FlipListener {
        //向左边翻
        void onFirstPageFlipBack();

        //向右边翻
        void onLastPageFlipForward();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Keeps the first x seen in the gesture; the flag is cleared on ACTION_UP or ACTION_CANCEL
        // so the next gesture records a fresh start.
        if (!isSetted) {
            x = (int) ev.getX();
            isSetted = true;
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pagerIndex = getCurrentItem();
            // A drag to the right of more than 50 px on page 0 counts as flipping back, e.g. start
            // x=100, up at 160: 100 - 160 = -60 < -50.
            if (pagerIndex == 0 && x - ev.getX() < -50) {
                if (listener != null) {
                    listener.onFirstPageFlipBack();
                }
            }

            // The mirror case on the last page: start x=200, up at 140 gives 60 > 50, a leftward
            // drag past the end.
            if (pagerIndex == getAdapter().getCount() - 1 && x - ev.getX() > 50) {
                if (listener != null) {
                    listener.onLastPageFlipForward();
                }
            }

            isSetted = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            isSetted = false;
        }

        // Always delegates, so the listener calls add to the normal swipe handling rather than
        // replace it.
        return super.onTouchEvent(ev);
    }
}

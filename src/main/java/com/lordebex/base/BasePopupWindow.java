/*
 * Wraps a PopupWindow whose content is inflated and view-bound from a subclass layout, shown
 * either placed at a side of the screen or dropped from an anchor view. The constructor inflates
 * and binds the layout, picks the anchor, calls initView and only then creates the popup, so
 * initView must not touch pop. The gravity given at construction chooses both the animation and
 * how show places the popup. Every show overload dims the host window to 0.8 alpha, and the
 * popup's dismiss handler restores 1.0 before calling the optional listener.
 */
package com.lordebex.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lordebex.R;

public abstract class BasePopupWindow {

    protected Activity activity;

    /**
     * Null while getContentView and initView run in the constructor.
     */
    PopupWindow pop;

    /**
     * Defaults to the activity window's root view when no anchor is passed, so the activity must
     * already have its content view set when the popup is constructed.
     */
    View anchroView;

    int gravity;

    OnDismissListener dismissListener;

    public BasePopupWindow(Fragment fragment, int gravity) {
        this(fragment,null,gravity);
    }

    public BasePopupWindow(Fragment fragment, View anchroView, int gravity) {
        // The fragment must be attached, since its activity is used for inflation and window
        // access.
        this(fragment.getActivity(),anchroView,gravity);
    }

    public BasePopupWindow(Activity activity, int gravity) {
        this(activity,null,gravity);
    }

    public BasePopupWindow(Activity activity, View anchroView, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
        //解析视图布局
        View v = LayoutInflater.from(activity).inflate(getContentView(), null);
        ButterKnife.bind(this, v);
        this.anchroView = anchroView==null?getRootView():anchroView;
        //控件初始化
        initView();
        // Full width, content height; the non-null transparent background together with
        // outside-touchable and focusable lets a tap outside dismiss the popup.
        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //开启点击外部消失
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Combined values such as TOP|LEFT match no case and keep the default animation.
        switch (gravity) {
            case Gravity.LEFT:
                pop.setAnimationStyle(R.style.PopAnimationLeft);
                break;
            case Gravity.TOP:
                pop.setAnimationStyle(R.style.PopAnimationTop);
                break;
            case Gravity.RIGHT:
                pop.setAnimationStyle(R.style.PopAnimationRight);
                break;
            case Gravity.BOTTOM:
                pop.setAnimationStyle(R.style.PopAnimationBottom);
                break;
            case Gravity.START:
                pop.setAnimationStyle(R.style.PopAnimationLeft);
                break;
            case Gravity.END:
                pop.setAnimationStyle(R.style.PopAnimationRight);
                break;
        }
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public abstract void initView();

    public abstract
    @LayoutRes
    int getContentView();

    public void show() {
        if (pop.isShowing()) return;
        // Only the four plain sides use showAtLocation; START, END and any other value fall to a
        // drop-down under the anchor, so Gravity.START gets the left animation but opens below
        // anchroView.
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.TOP:
            case Gravity.RIGHT:
            case Gravity.BOTTOM:
                showAtLocation(gravity);
                break;
            default:
                showAsDropDown();
                break;
        }
    }

    public void showAtLocation(int gravity) {
        showAtLocation(anchroView, gravity, 0, 0);
    }

    public void showAtLocation(int gravity, int x, int y) {
        showAtLocation(anchroView, gravity, x, y);
    }

    public void showAtLocation(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        pop.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.8f);
    }

    public void showAsDropDown() {
        showAsDropDown(anchroView, 0, 0);
    }

    public void showAsDropDown(int x, int y) {
        showAsDropDown(anchroView, x, y);
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int x, int y) {
        pop.showAsDropDown(anchor, x, y);
        backgroundAlpha(0.8f);
    }

    public void showAsDropDown(int x, int y, int gravity) {
        showAsDropDown(anchroView, x, y, gravity);
    }

    public void showAsDropDown(int gravity) {
        showAsDropDown(anchroView, 0, 0, gravity);
    }

    public void showAsDropDown(View anchor, int gravity) {
        showAsDropDown(anchor, 0, 0, gravity);
    }

    public void showAsDropDown(View anchor, int x, int y, int gravity) {
        // Here gravity aligns the popup against the anchor's edge rather than placing it on the
        // screen.
        pop.showAsDropDown(anchor, x, y, gravity);
        backgroundAlpha(0.8f);
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void hide() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public View getRootView() {
        return activity.findViewById(android.R.id.content).getRootView();
    }

    /**
     * Alpha below 1 dims the whole activity window behind the popup; the soft-input mode is set
     * each time so the window resizes for the keyboard.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.getWindow().setAttributes(lp);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}

/*
 * Base for dialogs whose content view is inflated and view-bound in the constructor, then
 * installed when the dialog is first created, sized to a share of the screen width with a fixed
 * window animation. Subclasses supply the layout through getContentView and set up bound views in
 * initView; both run inside the super constructor, before any subclass field initializers. show
 * and dismiss check the host Activity's state and catch framework exceptions, and one relay
 * forwards dismiss events to the listener given through setDismissListener.
 */
package com.lordebex.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lordebex.R;

public abstract class BaseDialog extends Dialog {

    /**
     * Inflated once in the constructor and installed as content in onCreate.
     */
    private View parent;
    private OnBaseDismissListener dismissListener;

    protected Context context;

    public interface OnBaseDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public BaseDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public BaseDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        parent = LayoutInflater.from(context).inflate(getContentView(), null);
        ButterKnife.bind(this, parent);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(parent);
        // The default width is 8/10 of the screen; a 1080 px wide screen gives 1080 / (10 / 8) =
        // 1080 / 1.25 = 864 px.
        buildSize(8);
        // onCreate runs on the first show, so this replaces any listener set directly through
        // setOnDismissListener before then; the relay reads the field at dismiss time, so
        // setDismissListener works before or after showing.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * 设置dialog宽度
     *
     * @param ration 设置宽度占比0~10
     */
    protected void buildSize(int ration) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With ration 0 the divisor becomes infinite and the width 0.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels / (10d / ration));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.BaseDialogAnim);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // Showing a dialog that is already visible dismisses it first, which also fires the
        // dismiss relay.
        if (isShowing()) {
            dismiss();
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Once the Activity is finishing or destroyed, the dismiss is skipped only when the dialog
        // is not showing, so an attached window is still removed.
        if (context != null && context instanceof Activity) {
            Activity act = (Activity) context;
            if ((act.isFinishing() || act.isDestroyed()) && !isShowing()) {
                return;
            }
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initView();

    public abstract int getContentView();

    /**
     * 设置dialog dismiss回调
     */
    public BaseDialog setDismissListener(OnBaseDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * 设置是否点击外部dismiss
     *
     * @param dismiss true点击外部消失
     */
    public BaseDialog setCancelableOutside(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
        return this;
    }

    /**
     * Calls the listener at once with this dialog and which; nothing is registered for later
     * clicks.
     */
    protected void setOnClickListener(DialogInterface.OnClickListener listener, int which) {
        if (listener!=null){
            listener.onClick(this,which);
        }
    }
}

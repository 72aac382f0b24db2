/*
 * Builds a countdown dialog from its layout that cannot be cancelled by the user. Callers fill its
 * two texts through the chained setters and react through two optional listeners. The start and
 * end fields are filled by GenseeDownDialog_ViewBinding, which also sends both button clicks to
 * onClick.
 */
package com.renvenia.gensee.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

/**
 * Countdown shown before a live lesson starts: the start time, the time left, a button to the
 * past lessons and one to leave.
 */
public class GenseeDownDialog extends BaseDialog {
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;

    /**
     * Either listener may be null; onClick checks each one before calling it.
     */
    private OnPreviousListener previousListener;
    private OnCancelListener cancelListener;

    public GenseeDownDialog(Activity activity, OnPreviousListener previousListener, OnCancelListener cancelListener) {
        super(activity);
        this.previousListener = previousListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_gensee_down;
    }

    @Override
    public void initView() {
        // Back presses and taps outside do not close it, so the user leaves through the cancel
        // button, which also notifies the caller.
        setCancelable(false);
    }

    public GenseeDownDialog setStartStr(String text) {
        // For example, "19:30" shows as 开课时间：19:30.
        start.setText(String.format("开课时间：%1$s", text));
        return this;
    }

    /**
     * The time left, e.g. "1天2小时3分4秒".
     */
    public GenseeDownDialog setEndStr(String text) {
        end.setText(text);
        return this;
    }

    @OnClick({R.id.previous, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous:
                // The dialog stays open after this button; only the cancel branch dismisses it.
                if (previousListener != null) previousListener.previous();
                break;
            case R.id.cancel:
                // The dialog is dismissed before the listener runs, so the listener already finds
                // it closed.
                dismiss();
                if (cancelListener != null) cancelListener.cancel();
                break;
        }
    }

    public interface OnPreviousListener {
        void previous();
    }

    public interface OnCancelListener {
        void cancel();
    }
}

/*
 * Builds a titled message dialog whose title, message and two buttons are set through chained
 * setters that return this. Each text setter hides its view when given empty or null text. The
 * button setters call btnVisibility() afterwards so that the button row and the dv and dh views
 * follow which buttons are shown. Every setter touches bound views, so it must run after binding.
 * A button click may dismiss the dialog first, then calls the base class's setOnClickListener with
 * the listener and 1 for positive or 0 for negative.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

/*帶標題*/
public class TitleDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView titletv;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.btn_positive)
    TextView btnPositive;
    @BindView(R.id.dv)
    View dv;
    @BindView(R.id.dh)
    View dh;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    public TitleDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_title;
    }

    @Override
    public void initView() {
    }

    public TextView getMsg() {
        return msg;
    }

    /**
     * Derives the row from the two button states. Both VISIBLE shows the row, dv and dh. Exactly
     * one VISIBLE with the other GONE shows the row and dh and hides dv. Anything else hides the
     * row and dh and leaves dv unchanged. A button that is INVISIBLE therefore falls into that
     * last branch.
     */
    private void btnVisibility() {
        if (btnPositive.getVisibility() == View.VISIBLE &&
                btnNegative.getVisibility() == View.VISIBLE) {
            btnLayout.setVisibility(View.VISIBLE);
            dv.setVisibility(View.VISIBLE);
            dh.setVisibility(View.VISIBLE);
        } else if ((btnPositive.getVisibility() == View.GONE && btnNegative.getVisibility() == View.VISIBLE) ||
                (btnPositive.getVisibility() == View.VISIBLE && btnNegative.getVisibility() == View.GONE)) {
            btnLayout.setVisibility(View.VISIBLE);
            dh.setVisibility(View.VISIBLE);
            dv.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.GONE);
            dh.setVisibility(View.GONE);
        }
    }

    /**
     * Empty or null text hides the message view rather than leaving a blank line.
     */
    public TitleDialog setMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            getMsg().setVisibility(View.GONE);
        } else {
            getMsg().setVisibility(View.VISIBLE);
            getMsg().setText(msg);
        }
        return this;
    }

    public TitleDialog setPositiveButton(String text) {
        return setPositiveButton(true, text, null);
    }

    public TitleDialog setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        return setPositiveButton(true, text, listener);
    }

    /**
     * Empty or null text only hides the button; a click listener set by an earlier call stays
     * attached to it. autoDismiss decides whether the dialog closes before the listener is passed
     * on.
     */
    public TitleDialog setPositiveButton(final boolean autoDismiss, String text, final DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            btnPositive.setText(text);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoDismiss) {
                        dismiss();
                    }
                    setOnClickListener(listener, 1);
                }
            });
            btnPositive.setVisibility(View.VISIBLE);
        } else {
            btnPositive.setVisibility(View.GONE);
        }
        // Runs on both branches, so hiding a button also collapses or rearranges the row.
        btnVisibility();
        return this;
    }

    public TitleDialog setNegativeButton(String text) {
        return setNegativeButton(true, text, null);
    }

    public TitleDialog setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        return setNegativeButton(true, text, listener);
    }

    /**
     * Mirrors the positive setter, but passes 0 instead of 1 to setOnClickListener.
     */
    public TitleDialog setNegativeButton(final boolean autoDismiss, String text, final DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            btnNegative.setText(text);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoDismiss) {
                        dismiss();
                    }
                    setOnClickListener(listener, 0);
                }
            });
            btnNegative.setVisibility(View.VISIBLE);
        } else {
            btnNegative.setVisibility(View.GONE);
        }
        btnVisibility();
        return this;
    }

    public TitleDialog setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            titletv.setVisibility(View.GONE);
        } else {
            titletv.setVisibility(View.VISIBLE);
            titletv.setText(text);
        }
        return this;
    }

    /**
     * 0 means keep the current colour, so a colour value of exactly 0 cannot be set through this
     * method. The same rule applies to setMsgColor.
     */
    public TitleDialog setTitleColor(int color) {
        if (color != 0) {
            titletv.setTextColor(color);
        }
        return this;
    }

    public TitleDialog setMsgColor(int color) {
        if (color != 0) {
            getMsg().setTextColor(color);
        }
        return this;
    }

    /**
     * Unlike the title and message colour setters, this applies every value as given, including 0.
     */
    public TitleDialog setNegativeTextColor(int color) {
        btnNegative.setTextColor(color);
        return this;
    }

    public TitleDialog setPositiveTextColor(int color) {
        btnPositive.setTextColor(color);
        return this;
    }
}

/*
 * Shows a two-button dialog. ziliao forwards the click to the listener passed at construction,
 * with this dialog and 0 as the button value, and cancel dismisses. The ziliao branch leaves the
 * dialog open, so closing it after that choice is up to the listener.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class ZhuanXiangDialog extends BaseDialog {
    /**
     * Supplied by the caller; it receives only the ziliao click.
     */
    DialogInterface.OnClickListener listener;

    public ZhuanXiangDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_zhuanxiang;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.ziliao, R.id.cancel})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ziliao:
                // Passes 0 as the which argument. The listener gets this dialog as the
                // DialogInterface and can dismiss it from there.
                listener.onClick(this, 0);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}

/*
 * Shows the dialog_zhuanxiang_guize layout with a single cancel view; initView sets that view's
 * click listener, which dismisses the dialog.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class ZhuanXiangGuiZeDialog extends BaseDialog {
    @BindView(R.id.cancel) View cancel;

    public ZhuanXiangGuiZeDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_zhuanxiang_guize;
    }

    @Override
    public void initView() {
        // The listener is set here rather than through @OnClick, so the binding class only fills
        // in the field.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * Loading dialog with a non-dimming style; initView fills the tip label and passes false to
 * setCancelableOutside.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogNotDimStyle);
    }

    @Override
    public void initView() {
        tv_tip.setText("玩命加载中...");
        setCancelableOutside(false);
    }

    @Override
    public int getContentView() {
        return R.layout.progress_bar;
    }
}

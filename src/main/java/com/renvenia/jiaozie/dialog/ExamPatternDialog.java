/*
 * A two-button dialog with a title and a close view. Callers set the button texts and listeners
 * through chained setters. The setters write straight to the bound view fields, so those fields
 * must already be bound when they are called. initView connects each button to its own listener
 * and passes the dialog back to it.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class ExamPatternDialog extends BaseDialog {

    /**
     * Either listener may stay null. Its button then does nothing when tapped.
     */
    OnBtn1Listener listener1;
    OnBtn2Listener listener2;

    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.title)
    TextView title;

    public ExamPatternDialog(Context context) {
        super(context);
    }

    public ExamPatternDialog setBtn1Msg(String msg, OnBtn1Listener listener1) {
        this.listener1 = listener1;
        btn1.setText(msg);
        return this;
    }

    public ExamPatternDialog setBtn2Msg(String msg, OnBtn2Listener listener2) {
        this.listener2 = listener2;
        btn2.setText(msg);
        return this;
    }

    public ExamPatternDialog setTitleMsg(String msg){
        title.setText(msg);
        return this;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_exampattern;
    }

    @Override
    public void initView() {
        // The close view only dismisses the dialog and calls neither listener.
        delete.setOnClickListener(v->dismiss());
        btn1.setOnClickListener(v->{
            if (listener1!=null)listener1.onBtn1(ExamPatternDialog.this);
        });
        btn2.setOnClickListener(v->{
            if (listener2!=null)listener2.onBtn2(ExamPatternDialog.this);
        });
    }

    /**
     * The callbacks receive the dialog itself, so the handler can dismiss it or change it.
     */
    public interface OnBtn1Listener{void onBtn1(ExamPatternDialog dialog);}
    public interface OnBtn2Listener{void onBtn2(ExamPatternDialog dialog);}
}

/*
 * Presents a prompt with three buttons. btn1 asks the presenter for the newest live session; on
 * success it opens that session's detail screen, notifies the listener's xueyuan and dismisses.
 * delete and btn2 both notify the listener's dismiss and then close. On a failed load the error
 * message is toasted and the dialog stays open. setTitleMsg and setOnclickListen return this so
 * the calls can be chained; setTitleMsg writes to the bound title view, so the views must be bound
 * first.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class XueYuanDialog extends BaseDialog {
    @BindView(R.id.delete) View delete;
    @BindView(R.id.btn1) View btn1;
    @BindView(R.id.btn2) View btn2;
    @BindView(R.id.title) TextView title;
    MainPresenter presenter;
    String subjectCode;
    /**
     * Optional; every use is null-checked, so the dialog works without a listener.
     */
    XueYuanDialog.OnClickListener onClickListener;

    public XueYuanDialog(Context context, MainPresenter presenter, String subjectCode) {
        super(context);
        this.presenter = presenter;
        this.subjectCode = subjectCode;
    }

    public XueYuanDialog setTitleMsg(String msg){
        title.setText(msg);
        return this;
    }

    public XueYuanDialog setOnclickListen(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_xueyuan;
    }

    @Override
    public void initView() {
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's dismiss is called before the dialog itself is dismissed.
                if (onClickListener != null){
                    onClickListener.dismiss();
                }
                dismiss();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only after a successful load, so after an error the user
                // can tap again.
                presenter.loadNewLive(new DataCallBack<LiveNewInfo>() {
                    @Override
                    public void onSuccess(LiveNewInfo data) {
                        Jump.jumpLiveDetailsActivity(context, data.getTcId(), data.getTrainType());
                        if (onClickListener != null){
                            onClickListener.xueyuan();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(String msgCode, String msg) {
                        ToastUtil.toast(context, msg);
                    }
                });
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.dismiss();
                }
                dismiss();
            }
        });
    }

    /**
     * Callbacks for the two outcomes: xueyuan after a live session was opened, and dismiss when
     * the user closes the dialog through delete or btn2.
     */
    public interface OnClickListener{
        void xueyuan();
        void dismiss();
    }
}

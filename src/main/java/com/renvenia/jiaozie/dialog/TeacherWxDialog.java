/*
 * Shows a study advisor's card filled from a WxGroupInfo, and reports showing, copying and adding
 * to the server through MainPresenter. show(presenter, listener) loads the card and opens the
 * dialog only when a WeChat number came back. setData must fill presenter and info before show(),
 * which otherwise does nothing, and onClick reads both fields. Back presses and outside touches
 * cannot cancel the dialog, so it closes only through the close button or a dismiss() call.
 */
package com.renvenia.jiaozie.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.customview.CircleImageView;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The study advisor's WeChat card: head, QR code, name and WeChat number to copy. Copying tells
 * the server the advisor was added and posts "teacher_wx_add".
 */
public class TeacherWxDialog extends BaseDialog {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;

    /**
     * Both fields stay null until setData runs; show() checks info, and the copy button uses both.
     */
    private MainPresenter presenter;
    private WxGroupInfo info;

    public TeacherWxDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_teacher_wx;
    }

    @Override
    public void initView() {
        setCancelable(false);
    }

    public void show(MainPresenter presenter) {
        // Passing null means nothing is handed on when there is no card.
        show(presenter, null);
    }

    /**
     * Asks the server for the advisor, at most once a week per user. When there is nothing to
     * show, listener is called at once; otherwise the dismiss listener covers the closing.
     */
    public void show(MainPresenter presenter, DialogInterface.OnClickListener listener) {
        presenter.loadWxTeacher(false, new DataCallBack<WxGroupInfo>() {
            @Override
            public void onSuccess(WxGroupInfo wxGroupInfo) {
                // A missing result or an empty WeChat number counts as no card: listener is passed
                // to setOnClickListener with BUTTON_NEUTRAL, and the dialog stays closed.
                if (wxGroupInfo == null || TextUtils.isEmpty(wxGroupInfo.getWxNo())) {
                    setOnClickListener(listener, DialogInterface.BUTTON_NEUTRAL);
                    return;
                }
                // The time of showing is stored under the user id followed by wx, so user 42 gets
                // the key 42wx.
                PreferenceUtils.getInstance().put(StorageUserHelper.getInstance().getUser().getId() + "wx", System.currentTimeMillis());
                setData(presenter, wxGroupInfo, null, null);
                show();
            }

            @Override
            public void onError(String code, String msg) {
                // A failed load is handled the same way as an empty one.
                setOnClickListener(listener, DialogInterface.BUTTON_NEUTRAL);
            }
        });
    }

    /**
     * Fills the card; empty titles keep the layout's own text.
     */
    public void setData(MainPresenter presenter, WxGroupInfo info, String title, String title2) {
        this.presenter = presenter;
        this.info = info;
        if (!TextUtils.isEmpty(title)) this.title.setText(title);
        if (!TextUtils.isEmpty(title2)) this.title2.setText(title2);
        GlideTools.downloadImage(context, info.getHeadImg(), head, R.drawable.wode_head);
        GlideTools.downloadImage(context, info.getWxCode(), icon);
        name.setText(info.getNickName());
        // The number is shown after a fixed label, so a wxNo of abc gives 微信号：abc.
        number.setText(String.format("微信号：%1$s", info.getWxNo()));
    }

    @Override
    public void show() {
        // Guarding here also stops a plain show() from opening an empty card.
        if (info == null) return;
        // The showing is reported with the card's ztCode before the window opens; a null presenter
        // skips only this report.
        if (presenter != null) presenter.clickSZ(info.getZtCode(), null);
        super.show();
    }

    @OnClick({R.id.close, R.id.copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.copy:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("teacherWx", info.getWxNo()));
                ToastUtil.toast(context, "复制成功");
                // signSZ reports the copy. The event is posted only when hasAddTeacherWx succeeds,
                // errors are dropped, and the dialog stays open in both cases.
                presenter.signSZ(info.getZtCode(), null);
                presenter.hasAddTeacherWx(new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        EventBus.getDefault().post(new EvenBusInfo("teacher_wx_add", null));
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
                break;
        }
    }
}

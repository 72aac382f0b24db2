/*
 * A dialog the user cannot cancel, which asks them to join a QQ group or add a WX contact from a
 * GroupInfo. show picks the mode from the group type, fills the labels and sets type. onClick then
 * branches on type for the copy, join and complete buttons. Completion asks for confirmation in a
 * TitleDialog and reports to the presenter. The dialog dismisses only when the reply is "Y". In WX
 * mode the join button downloads the QR image once write permission is granted.
 */
package com.renvenia.jiaozie.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.AppUtils;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.GroupInfo;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.PermissionUtil;

import java.io.File;

public class GroupDialog extends BaseDialog {

    private GroupInfo info;
    /**
     * 0 selects the WX texts and actions, and 1 the QQ ones. initWx or initQQ sets it, and every
     * click branch reads it.
     */
    private int type = 0;//1qq
    private ClipboardManager clipboardManager;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.content_ll)
    View content_ll;
    @BindView(R.id.tv)
    TextView tv;

    MainPresenter presenter;

    public GroupDialog(BaseActivity context, MainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_group;
    }

    @Override
    public void initView() {
        setCancelable(false);
        clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
    }

    /**
     * info and its group type must not be null, since equals is called on the type. "CTWX" and
     * "WX" pick WX mode, and any other value picks QQ mode. The views are filled before
     * super.show, so the dialog opens with its final texts.
     */
    public GroupDialog show(GroupInfo info) {
        this.info = info;
        if (info.getGroupType().equals("CTWX") || info.getGroupType().equals("WX"))
            initWx();
        else initQQ();
        super.show();
        return this;
    }

    @OnClick({R.id.copy, R.id.join, R.id.complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                // In WX mode the WX id is copied, otherwise the QQ number. If that value is empty,
                // an empty string is put on the clipboard.
                String str = type == 0 ? info.getWx() : info.getQq();
                ClipData clipData = ClipData.newPlainText("studentQQ", str);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.toast(context, "复制成功");
                break;
            case R.id.join:
                // WX mode saves the QR image to the gallery. QQ mode hands info.getAndroidAdd() to
                // AppUtils.joinQQGroup.
                if (type == 0) {//保存到相册
                    saveIcon(type==0?info.getWxCode():info.getQqCode());
                } else {//加入qq群
                    AppUtils.joinQQGroup(getContext(), info.getAndroidAdd());
                }
                break;
            case R.id.complete:
                // The dialog closes only after the server confirms, which happens inside swait or
                // passQQ.
                if (type==0)swait();
                else passQQ();
                break;
        }
    }

    /**
     * The number row is hidden when the QQ number is empty, and the image when the QR URL is
     * empty. Unlike initWx, the join button stays visible, because joining a QQ group does not use
     * the image.
     */
    public void initQQ() {
        type=1;
        if (TextUtils.isEmpty(info.getQq())) content_ll.setVisibility(View.GONE);
        else content_ll.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(info.getQqCode())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            GlideTools.downloadImage(context, info.getQqCode(), img);
        }
        tv.setText("QQ加群通知");
        title.setText("请务必加入星航学员群！");
        content.setText(String.format("学员QQ群群号：%1$s", info.getQq()));
        copy.setText("复制群号");
        join.setText("一键加群");
        complete.setText("我已入群");
    }

    /**
     * With no QR URL, the join button is hidden together with the image, because saving the QR
     * image needs that URL.
     */
    public void initWx() {
        type=0;
        if (TextUtils.isEmpty(info.getWx())) content_ll.setVisibility(View.GONE);
        else content_ll.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(info.getWxCode())) {
            img.setVisibility(View.GONE);
            join.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            join.setVisibility(View.VISIBLE);
            GlideTools.downloadImage(context, info.getWxCode(), img);
        }
        tv.setText("班主任服务通知");
        title.setText("请务必添加班主任微信号！");
        content.setText(String.format("微信号：%1$s", info.getWx()));
        copy.setText("复制微信号");
        join.setText("保存二维码");
        complete.setText("我已申请");
    }

    /**
     * The confirm button calls presenter.hasAddWx with the group id. A reply of exactly "Y"
     * dismisses this dialog. Any other reply, including null or empty, shows a retry toast. An
     * error shows the server's message. Cancel only closes the confirmation.
     */
    private void swait() {
        new TitleDialog(context).setMessage("确认已申请添加微信好友？").setPositiveButton("确定", (dialog, which) -> presenter.hasAddWx(info.getId(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)&&s.equals("Y"))dismiss();
                else ToastUtil.toast(context, "确认失败，请重试");
            }
            @Override
            public void onError(String code, String message) {
                ToastUtil.toast(context, message);
            }
        })).setNegativeButton("取消", null).show();
    }

    private void passQQ() {
        // This follows the same flow as swait but reports through presenter.hasAdd for the QQ
        // group.
        new TitleDialog(context).setMessage("确认已经加入学员qq群").setPositiveButton("确定", (dialog, which) -> presenter.hasAdd(info.getId(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)&&s.equals("Y"))dismiss();
                else ToastUtil.toast(context, "确认失败，请重试");
            }
            @Override
            public void onError(String code, String message) {
                ToastUtil.toast(context, message);
            }
        })).setNegativeButton("取消", null).show();
    }

    private void saveIcon(final String url){
        // context is cast to BaseActivity here, so the dialog must have been built with one, which
        // the constructor enforces. A denial does nothing.
        PermissionUtil.setWritePermission("权限提醒", "“" + context.getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，来帮您实现图片下载保存", (BaseActivity) context, new OnPermissionListener() {
            @Override
            public void success() {
                // The listener is registered under the URL before the download starts, so the
                // finished file is inserted into the media store and a failure shows a toast.
                RetrofitDownLoad.getInstance().addDownloadCallListener(url, new DownloadCallListener() {
                    @Override
                    public void success(String filePath) {
                        FileUtils.insertImageMedia(context, filePath);
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.toast(context,"保存失败");
                    }
                });
                // The file goes into the cache directory under a name taken from the URL.
                // InitIntentService runs the download, not this dialog.
                String path = FileUtils.getStringCacheDir(context,true);
                InitIntentService.startFileDown(getContext(), path + File.separator + FileUtils.getFileName(url), url);
            }
            @Override
            public void fail() {

            }
        });


    }

}

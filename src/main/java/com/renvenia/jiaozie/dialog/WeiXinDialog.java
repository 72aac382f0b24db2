/*
 * Shows a WeChat contact card. show(WxGroupInfo) stores the info, loads the avatar and a second
 * image with Glide, fills in the name and number text, reports the display to the presenter
 * through clickSZ, and then shows the dialog. The copy button puts the stored WeChat number on the
 * clipboard and reports it through signSZ, and close dismisses. Long-pressing the image offers to
 * save it: this asks for write permission, registers a download listener keyed by the image URL
 * and starts the download through InitIntentService. groupBean is set only by show, so the copy
 * and save paths need show to have run first.
 */
package com.renvenia.jiaozie.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.customview.CircleImageView;
import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.PermissionUtil;

import java.io.File;

public class WeiXinDialog extends BaseDialog {
    @BindView(R.id.head) CircleImageView head;
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.number) TextView number;
    private MainPresenter presenter;
    private ClipboardManager clipboardManager;
    /**
     * Set by show(WxGroupInfo) and read by the copy branch and saveIcon; it stays null until show
     * is called.
     */
    private WxGroupInfo groupBean;

    public WeiXinDialog(Context context, MainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_weixin;
    }

    @Override
    public void initView() {
        // The clipboard service is fetched once here, and the copy branch of onClick reuses it.
        clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asks the user to confirm saving to the album; only the positive button runs
                // saveIcon, and the negative button just closes the prompt.
                new TitleDialog(context).setMessage("是否保存到相册").setNegativeButton("取消", null).setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveIcon();
                    }
                }).show();
                // Returning false reports the long press as not consumed to the view system.
                return false;
            }
        });
        // Back key and outside touches do not close the dialog; the close button dismisses it.
        setCancelable(false);
    }

    @OnClick({R.id.close, R.id.copy})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.copy:
                // Copies the WeChat number from the stored info, then reports the copy to the
                // presenter with the info's ZtCode and no callback.
                ClipData mClipData = ClipData.newPlainText("teacherWx", groupBean.getWxNo());
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtil.toast(context, "复制成功");
                presenter.signSZ(groupBean.getZtCode(), null);
                break;
        }
    }

    public void show(WxGroupInfo bean){
        this.groupBean = bean;
        GlideTools.downloadImage(context, bean.getHeadImg(), head, R.drawable.wode_head);
        GlideTools.downloadImage(context, bean.getWxCode(), icon);
        name.setText(bean.getNickName());
        // The %1$s slot takes the WeChat number, e.g. wx123 gives 微信号：wx123.
        number.setText(String.format("微信号：%1$s", bean.getWxNo()));
        // This runs before super.show(), so the presenter is notified on each show call.
        presenter.clickSZ(bean.getZtCode(), null);
        super.show();
    }

    /**
     * 保存图片
     */
    private void saveIcon(){
        PermissionUtil.setWritePermission("权限提醒",  "“" + context.getResources().getString(R.string.app_name)+"”请求使用SD卡读写权限，来帮您实现图片下载保存", (BaseActivity)context, new OnPermissionListener() {
            @Override
            public void success() {
                // The listener is registered under the same URL that is later passed to
                // startFileDown. On success it hands the resulting path to
                // FileUtils.insertImageMedia, and on failure it toasts a save error.
                RetrofitDownLoad.getInstance().addDownloadCallListener(groupBean.getWxCode(), new DownloadCallListener() {
                    @Override
                    public void success(String data) {
                        FileUtils.insertImageMedia(context, data);
                    }

                    @Override
                    public void fail(String err) {
                        ToastUtil.toast(context, "保存失败");
                    }
                });
                String parentPath = FileUtils.getStringCacheDir(context, true);
                // The target path is the cache directory joined with the WeChat number as the file
                // name, e.g. <cache>/wx123. The source is the image URL.
                InitIntentService.startFileDown(getContext(), parentPath+File.separator+groupBean.getWxNo(), groupBean.getWxCode());
            }

            @Override
            public void fail() {

            }
        });
    }
}

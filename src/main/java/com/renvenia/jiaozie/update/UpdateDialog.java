/*
 * Runs an in-app update prompt. showUpdate reads an UpdateInfo and either offers a fresh download
 * or resumes and shows a download already recorded through AppDownInfoHelper. Both download
 * methods attach a DownloadCallListener keyed by URL and start InitIntentService. Each callback
 * writes the new status and progress to the AppDownloadInfo record and calls showProgress, which
 * rebuilds the message, buttons and cancelability for that status. The coerce flag is shared by
 * all these steps: in every state it hides the negative button and makes the dialog
 * non-cancelable. When a download succeeds, the file goes to install, which opens the system
 * package installer.
 */
package com.renvenia.jiaozie.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.AppManager;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.helper.AppDownInfoHelper;
import com.renvenia.jiaozie.info.AppDownloadInfo;
import com.renvenia.jiaozie.info.UpdateInfo;
import com.renvenia.jiaozie.service.InitIntentService;

import java.io.File;

public class UpdateDialog extends BaseDialog {

    /**
     * The view fields are assigned by UpdateDialog_ViewBinding from these layout ids and set back
     * to null by its unbind.
     */
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.progress)
    ProgressBar progress_bar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.btn_negative)
    TextView negative;
    @BindView(R.id.btn_positive)
    TextView positive;
    /**
     * Divider between the two buttons, hidden only when neither button is visible; see the
     * three-argument setVisibility.
     */
    @BindView(R.id.dividr)
    View dividr;

    /**
     * True when UpdateInfo.isUpdate() is set or its update version is above 316. It is recomputed
     * on each showUpdate call and read again by showProgress on every later download callback.
     */
    private boolean coerce;// 强制更新

    public UpdateDialog(Activity context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_update_progress;
    }

    @Override
    public void initView() {

    }

    /**
     * fromMain limits optional prompts to once a day per version. Example: newVersionCode 320, not
     * forced, fromMain true. Key update_320 is stored with today's yyyy-MM-dd date, and a second
     * call on the same day returns before anything is shown.
     */
    public void showUpdate(UpdateInfo info, boolean fromMain) {

        final int newVersionCode = info.getVersion();
        final String downLoadUrl = info.getDownloadUrl();
        coerce = info.isUpdate() || 316 < info.getUpdateVersion();

        // A version at or below 316 shows nothing and closes any dialog that is open.
        if (316 >= newVersionCode) {
            if (isShowing()) dismiss();
            return;
        }

        // 非必须更新、自动检测，控制检测频率（每天一次）
        if(!coerce && fromMain) {
            String key = "update_"+newVersionCode;
            String date = (String) PreferenceUtils.getInstance().get(key, "");
            String current = DateUtil.LongToString(System.currentTimeMillis(), "yyyy-MM-dd");
            if (date.equals(current)) {// 今天已检测
                return;
            } else {
                // The date is stored before the dialog opens, so the day counts as checked even if
                // the user dismisses at once.
                PreferenceUtils.getInstance().put(key, current);
            }
        }

        // A stored record means a download for this version was started before. Statuses 0 and 1
        // (created, in progress) get a new listener and restart the service; statuses 2 and 3 are
        // only redrawn.
        AppDownloadInfo app_download = AppDownInfoHelper.getInstance().query(newVersionCode);
        if(app_download != null) {// 下载过
            if(app_download.getStatus() == 0 || app_download.getStatus() == 1) {
                download(app_download);
            }
            showProgress(app_download);
        } else {
            if(316 < newVersionCode) {

                // Forced prompts show only the positive button, cannot be cancelled, and any
                // dismiss calls AppManager.termilate(). Optional prompts show both buttons, and
                // their dismiss listener is cleared so one left from an earlier forced call on
                // this reused dialog cannot fire.
                if(coerce) {
                    msg.setText("有重大更新，请更新");
                    setVisibility(8, 0);
                    setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            AppManager.getInstance().termilate();
                        }
                    });
                    setCancelable(false);
                } else {
                    msg.setText("有新版本更新，请更新");
                    setVisibility(0, 0);
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    setOnDismissListener(null);
                    setCancelable(true);
                }
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download(newVersionCode, downLoadUrl);
                    }
                });

                // Resets the bar, since this dialog instance may still hold numbers from an
                // earlier download.
                progress_bar.setProgress(0);
                progress_tv.setText("0%");
            }
        }
        if(!isShowing()) {
            show();
        }
    }

    // 进度
    private void showProgress(final AppDownloadInfo info) {
        // Runs once per download callback, so it can run many times for one download. The retry
        // link is hidden first and shown again only for status 2. Status 2 means finished and
        // offers install plus retry; 3 means failed and offers a re-download; any other status
        // means running and shows no buttons.
        progress_bar.setProgress(info.getProgress());
        progress_tv.setText(info.getProgress()+"%");
        retry.setVisibility(View.GONE);
        if(info.getStatus() == 2) {
            if (coerce) {
                msg.setText("版本过低，请安装");
                setVisibility(8,0);
                setCancelable(false);
            } else {
                msg.setText("下载完成，请安装");
                setVisibility(0, 0);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                setCancelable(true);
            }
            retry.setVisibility(View.VISIBLE);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry starts a new download from the recorded URL, which clears earlier
                    // update data first.
                    download(info.getVersion(), info.getUrl());
                }
            });
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    install(info.getVersion());
                }
            });
        } else if(info.getStatus() == 3){
            msg.setText("下载错误，请重新下载");
            if(coerce) {
                // The three-argument form also hides the progress bar and the percentage text for
                // a failed download.
                setVisibility(8,8,0);
                setCancelable(false);
            } else {
                setVisibility(8, 0,0);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                setCancelable(true);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(info.getVersion(), info.getUrl());
                }
            });
        } else {
            msg.setText("正在更新，请稍等");
            // While running, both buttons are hidden; only a non-forced dialog can be backed out
            // of.
            setVisibility(8, 8);
            if(coerce) {
                setCancelable(false);
            } else {
                setCancelable(true);
            }
        }
        if(!isShowing()) {
            show();
        }
    }

    // 安装
    public void install(int newVersionCode) {
        // Looks for update/<app_name>.apk under FileUtils.getStringFileDir, the same path download
        // writes to. If the file is absent, the user is asked to download again and stored update
        // data is cleared.
        ToastUtil.toast(context, "开始安装...");
        File file = new File(FileUtils.getStringFileDir(context)+File.separator+"update"+File.separator+context.getResources().getString(R.string.app_name)+".apk");
        if (file.exists()) {
            context.startActivity(configIntent(file));
        } else {
            ToastUtil.toast(context, "文件不存在，请重新下载");
            MyApplication.getInstance().clearUpdateData();// 删除缓存
        }
    }

    // 安装
    public void install(File file) {
        // Same as above, but for the path reported by the success callback.
        ToastUtil.toast(context, "开始安装...");
        if (file.exists()) {
            context.startActivity(configIntent(file));
        } else {
            ToastUtil.toast(context, "文件不存在，请重新下载");
            MyApplication.getInstance().clearUpdateData();// 删除缓存
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the APK with the package-archive MIME type. From API 24 the
     * URI from getFileProviderUri also gets a read-permission grant for the installer; older
     * versions add CATEGORY_DEFAULT instead.
     */
    public Intent configIntent(File file) {
        Intent intent = new android.content.Intent();
        //跳转到安装页面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = MyApplication.getInstance().getFileProviderUri(context, file);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    // 开启下载
    private void download(int newVersionCode, String downloadUrl) {

        // Clears earlier update data, then inserts a status 0 record so a later showUpdate for
        // this version finds it and resumes.
        MyApplication.getInstance().clearUpdateData();// 清除旧的更新数据
        String path = FileUtils.getStringFileDir(context) + File.separator + "update"+File.separator+context.getResources().getString(R.string.app_name)+".apk";
        final AppDownloadInfo info = new AppDownloadInfo();
        info.setVersion(newVersionCode);
        info.setUrl(downloadUrl);
        info.setPath(path);
        info.setStatus(0);
        AppDownInfoHelper.getInstance().insert(info);
        // 显示进度
        showProgress(info);

        // The listener is registered for this URL before startFileDown, so it is in place from the
        // first callback.
        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), new DownloadCallListener() {
            @Override
            public void download(long contentLength, long bytesLoaded, int progress) {
                // Skips callbacks whose progress equals the value held on info, so repeated
                // reports of one percentage are not rewritten or redrawn.
                if(info.getProgress() != progress) {
                    info.setStatus(1);
                    AppDownInfoHelper.getInstance().update(info, progress);

                    showProgress(info);
                }
            }

            @Override
            public void success(String fileUrl) {

                // Marks the record as status 2 at 100 percent and opens the installer at once with
                // the downloaded file.
                info.setStatus(2);
                AppDownInfoHelper.getInstance().update(info, 100);
                showProgress(info);

                install(new File(fileUrl));
            }

            @Override
            public void fail(String e) {
                // Failure sets status 3 without touching progress, and showProgress then offers a
                // re-download.
                info.setStatus(3);
                AppDownInfoHelper.getInstance().update(info);

                showProgress(info);
            }
        });
        // 开始下载
        InitIntentService.startFileDown(context, info.getPath(), info.getUrl());

        ToastUtil.toast(context, "开始下载...");
    }
    /**
     * Resumes an existing record. It attaches the same callbacks as the other overload and
     * restarts the service on the stored path and URL, without clearing data or inserting a new
     * record.
     */
    private void download(final AppDownloadInfo info) {
        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), new DownloadCallListener() {
            @Override
            public void download(long contentLength, long bytesLoaded, int progress) {
                if(info.getProgress() != progress) {
                    info.setStatus(1);
                    AppDownInfoHelper.getInstance().update(info, progress);

                    showProgress(info);
                }
            }

            @Override
            public void success(String fileUrl) {

                info.setStatus(2);
                AppDownInfoHelper.getInstance().update(info, 100);
                showProgress(info);

                install(new File(fileUrl));
            }

            @Override
            public void fail(String e) {
                info.setStatus(3);
                AppDownInfoHelper.getInstance().update(info);

                showProgress(info);
            }
        });
        // 开始下载
        InitIntentService.startFileDown(context, info.getPath(), info.getUrl());

        ToastUtil.toast(context, "开始下载...");
    }

    /**
     * Values are View visibility constants, 0 for VISIBLE and 8 for GONE. The two-argument form
     * always shows the progress views.
     */
    private void setVisibility(int negativeVisibility, int positiveVisibility) {
        setVisibility(0, negativeVisibility, positiveVisibility);
    }

    private void setVisibility(int progressVisibility, int negativeVisibility, int positiveVisibility) {
        progress_bar.setVisibility(progressVisibility);
        progress_tv.setVisibility(progressVisibility);
        // Example: (8, 0) shows only the positive button and keeps the divider; (8, 8) hides both
        // buttons and the divider.
        if(negativeVisibility != 0 && positiveVisibility != 0) {
            dividr.setVisibility(View.GONE);
        } else {
            dividr.setVisibility(View.VISIBLE);
        }
        negative.setVisibility(negativeVisibility);
        positive.setVisibility(positiveVisibility);
    }
}

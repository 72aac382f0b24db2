/*
 * Decides whether to offer an app update, then drives the download and install through one dialog
 * whose text and buttons follow the download state. showUpdate() compares the offered version with
 * the constant 316, limits optional prompts to once a day per version, and then either resumes a
 * recorded download or offers a fresh one. The download record is kept through AppDownInfoHelper
 * with status 0 when created, 1 while progressing, 2 on success and 3 on failure. Every download
 * callback calls showProgress(), which redraws the dialog from that record. A forced update makes
 * each state non-cancelable and hides the negative button.
 */
package com.renvenia.jiaozie.dialog;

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
     * True when isUpdate() is set or getUpdateVersion() is greater than 316. It is read again by
     * showProgress() on every redraw.
     */
    private boolean coerce;

    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.progress)
    ProgressBar progress_bar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;

    @BindView(R.id.btn_negative)
    TextView negative;
    @BindView(R.id.btn_positive)
    TextView positive;
    @BindView(R.id.dividr)
    View dividr;
    @BindView(R.id.retry)
    TextView retry;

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
     * auto marks a prompt the user did not ask for, and only those are limited per day. Example:
     * for versionCode 317 and a non-forced update, the first automatic call on a day stores
     * today's date under update_317 and shows the dialog; a second automatic call that day returns
     * at once.
     */
    public void showUpdate(UpdateInfo updateInfo, boolean auto) {
        final int versionCode = updateInfo.getVersion();
        final String url = updateInfo.getDownloadUrl();
        int updateVersion = updateInfo.getUpdateVersion();
        // Assigned before the version check, so it is updated even when the method returns early.
        coerce = updateInfo.isUpdate() || 316 < updateVersion;
        // A version of 316 or lower closes any dialog that is showing and stops.
        if (316 >= versionCode) {
            if(isShowing()) {
                dismiss();
            }
            return;
        }
        if(!coerce && auto) {
            String key = "update_" + versionCode;
            String current = (String) PreferenceUtils.getInstance().get(key, "");
            String today = DateUtil.LongToString(System.currentTimeMillis(), "yyyy-MM-dd");
            if(current.equals(today)) { //当天已展示过更新弹窗了
                return;
            }
            PreferenceUtils.getInstance().put(key, today);
        }
        // A stored record for this version means a download was started before. Its status decides
        // whether to re-attach to it and what the dialog shows.
        final AppDownloadInfo info = AppDownInfoHelper.getInstance().query(versionCode);

        if (info != null) {
            // Statuses 2 and 3 only redraw the dialog; 0 and 1 also re-attach callbacks and
            // request the file again.
            if (info.getStatus() == 0 || info.getStatus() == 1) { //之前的还在下载
                download(info);
            }
            showProgress(info);
        } else {
            if (316 >= versionCode) {
                return;
            } else {
                if (coerce) {
                    msg.setText("有重大更新，请更新");
                    setVisibility(View.GONE, View.VISIBLE);
                    // The negative button is hidden and cancel is disabled, so the dialog closes
                    // only from code. When it does, termilate() on AppManager runs.
                    setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            AppManager.getInstance().termilate();
                        }
                    });
                    setCancelable(false);
                } else {
                    msg.setText("有新版本更新，请更新");
                    setVisibility(View.VISIBLE, View.VISIBLE);
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    // Removes a dismiss listener left on this instance by an earlier forced
                    // prompt, so that closing an optional prompt does not run termilate().
                    setOnDismissListener(null);
                    setCancelable(true);
                }
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download(versionCode, url);
                    }
                });
                // Reset so that a reused dialog does not show a previous download's percentage.
                progress_bar.setProgress(0);
                progress_tv.setText("0%");
            }
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Draws one download record: the progress bar and percentage every time, then the text,
     * buttons and cancelability by status. Status 2 offers install plus a retry that starts a new
     * download. Status 3 hides the progress row and offers to download again. Any other status,
     * including 0, shows only the progress and no buttons. It is called again on every callback,
     * so each call resets the listeners it uses.
     */
    private void showProgress(final AppDownloadInfo info) {
        progress_bar.setProgress(info.getProgress());
        progress_tv.setText(info.getProgress() + "%");
        // Hidden first so that only the completed state shows the retry button.
        retry.setVisibility(View.GONE);
        if (info.getStatus() == 2) {//完成
            if (coerce) {
                msg.setText("版本过低，请安装");
                setVisibility(View.GONE, View.VISIBLE);
                setCancelable(false);
            } else {
                msg.setText("下载完成，请安装");
                setVisibility(View.VISIBLE, View.VISIBLE);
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
                    download(info.getVersion(), info.getUrl());
                }
            });
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    install(info.getVersion());
                }
            });
        } else if (info.getStatus() == 3) { //失败
            msg.setText("下载错误，请重新下载");
            if (coerce) {
                // The three-argument form also hides the progress bar and percentage for the
                // failure state.
                setVisibility(View.GONE, View.GONE, View.VISIBLE);
                setCancelable(false);
            } else {
                setVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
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
        } else { //进行中
            msg.setText("正在更新，请稍等");
            setVisibility(View.GONE, View.GONE);
            if (coerce) {
                setCancelable(false);
            } else {
                setCancelable(true);
            }
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Looks for the APK at the fixed path that download() writes to. If the file is missing,
     * clearUpdateData() runs so the user must download again.
     */
    public void install(int version) {
        ToastUtil.toast(context, "开始安装...");
        File apkFile = new File(FileUtils.getStringFileDir(context) + File.separator + "update" + File.separator + context.getResources().getString(R.string.app_name) + ".apk");
        if (apkFile.exists()) {
            context.startActivity(configIntent(apkFile));
        } else {
            ToastUtil.toast(context, "文件不存在，请重新下载");
            MyApplication.getInstance().clearUpdateData();
        }
    }

    public void install(File file) {
        ToastUtil.toast(context, "开始安装...");
        if (file.exists()) {
            context.startActivity(configIntent(file));
        } else {
            ToastUtil.toast(context, "文件不存在，请重新下载");
            MyApplication.getInstance().clearUpdateData();
        }
    }

    /**
     * From API 24 the APK is shared through a content Uri from getFileProviderUri, and the read
     * grant lets the installer open it. Below 24 the default category is added instead.
     */
    public Intent configIntent(File apkFile) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = MyApplication.getInstance().getFileProviderUri(context, apkFile);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * Starts a fresh download. It clears earlier update data, stores a status-0 record for this
     * version, draws it, registers callbacks keyed by URL, and only then asks InitIntentService to
     * fetch the file, so the callbacks are in place before the download begins.
     */
    private void download(int version, String url) {
        MyApplication.getInstance().clearUpdateData();
        String path = FileUtils.getStringFileDir(context) + File.separator + "update" + File.separator + context.getResources().getString(R.string.app_name) + ".apk";
        final AppDownloadInfo info = new AppDownloadInfo();
        info.setVersion(version);
        info.setUrl(url);
        info.setPath(path);
        info.setStatus(0);
        AppDownInfoHelper.getInstance().insert(info);
        showProgress(info);
        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), new DownloadCallListener() {
            @Override
            public void download(long totalOffset, long totalLength, int progress) {
                // Skips the status change, storage write and redraw when the reported percentage
                // equals info.getProgress().
                if (info.getProgress() != progress) {
                    info.setStatus(1);
                    AppDownInfoHelper.getInstance().update(info, progress);
                    showProgress(info);
                }
            }

            @Override
            public void success(String path) {
                info.setStatus(2);
                AppDownInfoHelper.getInstance().update(info, 100);
                showProgress(info);
                // Installs from the path the downloader reports rather than the one stored in
                // info.
                install(new File(path));
            }

            @Override
            public void fail(String error) {
                info.setStatus(3);
                AppDownInfoHelper.getInstance().update(info);
                showProgress(info);
            }
        });
        InitIntentService.startFileDown(context, info.getPath(), info.getUrl());
        ToastUtil.toast(context, "开始下载...");
    }

    /*恢复下载*/
    private void download(final AppDownloadInfo info) {
        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), new DownloadCallListener() {
            @Override
            public void download(long totalOffset, long totalLength, int progress) {
                if (info.getProgress() != progress) {
                    info.setStatus(1);
                    AppDownInfoHelper.getInstance().update(info, progress);
                    showProgress(info);
                }
            }

            @Override
            public void success(String path) {
                info.setStatus(2);
                AppDownInfoHelper.getInstance().update(info, 100);
                showProgress(info);
                install(new File(path));
            }

            @Override
            public void fail(String error) {
                info.setStatus(3);
                AppDownInfoHelper.getInstance().update(info);
                showProgress(info);
            }
        });
        InitIntentService.startFileDown(context, info.getPath(), info.getUrl());
        ToastUtil.toast(context, "开始下载...");
    }

    /**
     * The two-argument form always shows the progress bar and percentage.
     */
    private void setVisibility(int negativeVisibility, int positiveVisibility) {
        setVisibility(View.VISIBLE, negativeVisibility, positiveVisibility);
    }

    private void setVisibility(int progressVisibility, int negativeVisibility, int positiveVisibility) {
        progress_bar.setVisibility(progressVisibility);
        progress_tv.setVisibility(progressVisibility);

        // The divider shows whenever at least one button is visible. For example, (GONE, VISIBLE)
        // shows it and (GONE, GONE) hides it.
        if (negativeVisibility == View.VISIBLE || positiveVisibility == View.VISIBLE) {
            dividr.setVisibility(View.VISIBLE);
        } else {
            dividr.setVisibility(View.GONE);
        }

        negative.setVisibility(negativeVisibility);
        positive.setVisibility(positiveVisibility);
    }
}

/*
 * Offers a download of a separate app package and installs it when done, after presenter calls
 * decide whether to offer it. The static isShow checks login, then student status, then asks for
 * an update entry of type "two", falling back to an empty type. Only when a download URL comes
 * back does it build the dialog and call show(url). Tapping the study button deletes any earlier
 * file, restarts the transfer through RetrofitDownLoad and InitIntentService, and mirrors progress
 * in the bar. On success the file goes to the system package installer through a FileProvider URI.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.UpdateInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;

import java.io.File;

public class DownLoadMainAppDialog extends BaseDialog {

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.study_tv)
    TextView study_tv;

    /**
     * Download address set by show(String); while it is empty the study button does nothing.
     */
    String url;

    public DownLoadMainAppDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_download_main_app;
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.study_tv, R.id.cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.study_tv:
                if (!TextUtils.isEmpty(url)) {
                    // Stops any transfer for this URL and deletes the old file, so every tap
                    // starts again from zero.
                    RetrofitDownLoad.getInstance().stop(url);
                    // Resolves to the files dir plus /update/mainapp.apk; the same path is handed
                    // to the service below.
                    String path = FileUtils.getStringFileDir(context) + File.separator + "update" + File.separator + "mainapp.apk";
                    FileUtils.deleteDir(new File(path));

                    study_tv.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    progress_tv.setVisibility(View.VISIBLE);
                    progress_tv.setText("0%");
                    progressBar.setProgress(0);
                    // Progress is reported under the URL key, the same key the service is started
                    // with just after.
                    RetrofitDownLoad.getInstance().addDownloadCallListener(url, new DownloadCallListener() {
                        @Override
                        public void download(long bytesRead, long contentLength, int progress) {
                            progress_tv.setText(progress + "%");
                            progressBar.setProgress(progress);
                        }

                        @Override
                        public void success(String filePath) {
                            // Restores the start text so the button can be tapped again, then
                            // starts installation at once.
                            study_tv.setText("立即下载学习");
                            study_tv.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            progress_tv.setVisibility(View.GONE);
                            install(new File(filePath));
                        }

                        @Override
                        public void fail(String url) {
                            // Hides the progress views and shows the failure text on the button;
                            // tapping it again repeats the whole restart.
                            study_tv.setText("下载失败");
                            study_tv.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            progress_tv.setVisibility(View.GONE);
                        }
                    });
                    InitIntentService.startFileDown(context, path, url);
                    ToastUtil.toast(context, "开始下载...");
                }
                break;
        }
    }

    /**
     * Opens the installer when the file exists; otherwise it tells the user and clears the app's
     * stored update data.
     */
    public void install(File file) {
        ToastUtil.toast(context, "开始安装...");
        if (file.exists()) {
            context.startActivity(configIntent(file));
        } else {
            ToastUtil.toast(context, "文件不存在，请重新下载");
            MyApplication.getInstance().clearUpdateData();
        }
    }


    public Intent configIntent(File file) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the dialog only holds a Context, which need not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = MyApplication.getInstance().getFileProviderUri(context, file);
        // From Android N on, the read grant lets the installer open the content URI; older
        // versions add the default category instead. Both branches use the package-archive MIME
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }


    /**
     * Resets the views to the idle state before showing, so a reused dialog shows no old progress.
     */
    public void show(String url) {
        this.url = url;
        study_tv.setText("立即下载学习");
        study_tv.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progress_tv.setVisibility(View.GONE);
        super.show();
    }

    /**
     * Uses Constant.SUBJECT_CODE as the subject.
     */
    public static void isShow(Context context, MainPresenter mainPresenter, DataCallBack<Boolean> callBack) {
        isShow(context, Constant.SUBJECT_CODE, mainPresenter, callBack);
    }


    /**
     * The callback gets true only when a dialog is shown. It gets false when the user is not
     * logged in, is not a student, or neither update query returns a URL; errors pass through
     * unchanged. Example: logged in, answer "Y", the "two" entry has an empty URL and the "" entry
     * has one, so the dialog appears and true is sent.
     */
    public static void isShow(Context context, String subject, MainPresenter mainPresenter, DataCallBack<Boolean> callBack) {
        if (MyApplication.getInstance().isLogin()) {
            mainPresenter.isStudent(subject, new DataCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Any answer other than exactly "Y" counts as not a student.
                    if (result.equals("Y")) {
                        mainPresenter.updateApp("two", new DataCallBack<UpdateInfo>() {
                            @Override
                            public void onSuccess(UpdateInfo result) {
                                if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                                    callBack.onSuccess(true);
                                    new DownLoadMainAppDialog(context).show(result.getDownloadUrl());
                                } else {
                                    // Falls back to querying with an empty type when the "two"
                                    // entry gives no URL.
                                    mainPresenter.updateApp("", new DataCallBack<UpdateInfo>() {
                                        @Override
                                        public void onSuccess(UpdateInfo result) {
                                            if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                                                callBack.onSuccess(true);
                                                new DownLoadMainAppDialog(context).show(result.getDownloadUrl());
                                            } else {
                                                callBack.onSuccess(false);
                                            }
                                        }

                                        @Override
                                        public void onError(String msgId, String msg) {
                                            callBack.onError(msgId, msg);
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onError(String msgId, String msg) {
                                callBack.onError(msgId, msg);
                            }
                        });
                    } else {
                        callBack.onSuccess(false);
                    }
                }

                @Override
                public void onError(String msgId, String msg) {
                    callBack.onError(msgId, msg);
                }
            });
        } else {
            callBack.onSuccess(false);
        }
    }


}

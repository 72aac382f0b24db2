/*
 * Fills one recommendation list row from a RecommendInfo. The first type check that matches, in
 * the order written, picks the category label for textTitle, the action label for textView and the
 * click handler for itemView. Every typed branch first reports the click through
 * presenter.maiDianTongJi with source "3" and the current Constant.SUBJECT_CHILD_CODE. It then
 * opens the matching screen through Jump, TorlevoParameterUtils or TopicTool. The material branch
 * also reads and writes DownLoadInfoHelper records keyed by the link URL, so its label follows any
 * download already tracked. The paper branch loads the paper details asynchronously before
 * choosing an action.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.FileUtils;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.RecommendInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;

import java.io.File;

/**
 * Holds only static code and no state. Each call rebinds the views it is given, and
 * setOnClickListener replaces whatever listener itemView had before, so a reused row gets the
 * handler for its current data.
 */
public class RecommendTools {

    /**
     * data must be non-null. Because the checks run in order, the first true one wins: if both
     * isOldgongkaike and isGongkaike are true, the row uses the 121 path. textView is final
     * because the download listener below keeps writing into it after this method has returned.
     */
    public static void setRecommendContent(final Context context, final MainPresenter presenter, final FileReaderUtil fileReaderUtil, final RecommendInfo data, View itemView, TextView textTitle, final TextView textView) {
        if (data.isWaibu()) {
            textTitle.setText("网站");
            textView.setText("立即查看");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking call comes before navigation in every typed branch, with the
                    // same five arguments, so a click is counted even if the target screen fails
                    // to open.
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    Jump.jumpWebUrlActivity(context, data.getTitle(), data.getLinkUrl());
                }
            });
        } else if (data.isXuexibao()) {
            textTitle.setText("学习包");
            textView.setText("立即查看");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    Jump.jumpLearningPackageActivity(context, data.getId(),Constant.SUBJECT_CHILD_CODE);
                }
            });
        } else if (data.isShipin()) {
            textTitle.setText("视频");
            textView.setText("立即查看");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType() , data.getTitle(),data.getLinkUrl());
                    TorlevoParameterUtils.courseTo(context,data.getId());
                }
            });
        } else if (data.isZhibozuhe()) {
            textTitle.setText("直播组合");
            textView.setText("进班学习");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    // The three live-style branches and both open-class branches call the same
                    // Jump method and differ only in this third argument, which is passed through
                    // unchanged.
                    Jump.jumpLiveDetailsActivity(context, data.getId(), 2);
                }
            });
        } else if (data.isZhibo()) {
            textTitle.setText("直播");
            textView.setText("进班学习");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    Jump.jumpLiveDetailsActivity(context, data.getId(), 13);
                }
            });
        } else if (data.isOldgongkaike()) {
            textTitle.setText("公开课");
            textView.setText("立即预约");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType() , data.getTitle(),data.getLinkUrl());
                    Jump.jumpLiveDetailsActivity(context, data.getId(), 121);
                }
            });
        } else if (data.isGongkaike()) {
            // Same labels as the branch above, but a different third argument is passed to the
            // details screen.
            textTitle.setText("公开课");
            textView.setText("立即预约");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    Jump.jumpLiveDetailsActivity(context, data.getId(), 204028);
                }
            });
        } else if (data.isZixun()) {
            textTitle.setText("资讯");
            textView.setText("立即查看");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    Jump.jumpWenZhangDetail(context, data.getId());
                }
            });
        } else if (data.isZiliao()) {
            textTitle.setText("资料下载");
            final String linkUrl = data.getLinkUrl();
            // A null or empty link means there is nothing to download, so the row is deselected.
            // Any non-empty link marks the row selected, whatever its download state.
            if (TextUtils.isEmpty(linkUrl)) {
                textView.setText("未上传");
                textView.setSelected(false);
            } else {
                // A record stored by an earlier click on this URL, even from another row or
                // screen, decides the label here instead of the default download prompt.
                DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(linkUrl);
                if (downLoadInfo == null) {
                    textView.setText("立即下载");
                } else {
                    // status: 0 waiting, 1 downloading, 2 done, 3 failed
                    String text = "";
                    // An unlisted status leaves text empty, so the label is cleared. For example,
                    // status 1 with progress 42 shows "42 %".
                    switch (downLoadInfo.getStatus()) {
                        case 1:
                            text = downLoadInfo.getProgress() + " %";
                            break;
                        case 2:
                            text = "打开";
                            break;
                        case 3:
                            text = "下载错误";
                            break;
                        case 0:
                            text = "等待下载";
                            break;
                    }
                    textView.setText(text);
                }
                textView.setSelected(true);
            }
            // The URL is kept on the view and read back with getTag at click time. When the link
            // is empty, a click still sends the tracking call and the login check, but the
            // download block is skipped.
            itemView.setTag(linkUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    // Logged-out users go to login before any download record is created or
                    // changed.
                    if (!MyApplication.getInstance().isLogin()) {
                        Jump.jumpLoginActivity(context);
                        return;
                    }
                    DownLoadInfo downLoadInfo;
                    String tag = (String) v.getTag();
                    // The save path is the app file directory, a separator, then "FreeData"
                    // followed by the name that FileUtils.getUrlFileName returns for the URL.
                    String savePath = FileUtils.getStringFileDir(context) + File.separator + "FreeData" + FileUtils.getUrlFileName(tag);

                    if (!TextUtils.isEmpty(tag)) {
                        downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                        // On the first click for this URL, a record with status 0 (waiting) and
                        // progress 0 is inserted before the download starts.
                        if (downLoadInfo == null) {
                            downLoadInfo = new DownLoadInfo(data.getTitle(), tag, savePath, 2);
                            downLoadInfo.setProgress(0);
                            downLoadInfo.setStatus(0);
                            DownLoadInfoHelper.getInstance().insert(downLoadInfo);
                        } else {
                            File file = new File(downLoadInfo.getPath());
                            // Only a finished record (status 2) whose file is still on disk opens
                            // the file. Every other case, including a finished record whose file
                            // was deleted, is reset to waiting and downloaded again.
                            if (file.exists() && downLoadInfo.getStatus() == 2) {
                                fileReaderUtil.openFileReader(downLoadInfo.getPath());
                                return;
                            } else {
                                downLoadInfo.setProgress(0);
                                downLoadInfo.setStatus(0);
                                DownLoadInfoHelper.getInstance().update(downLoadInfo);
                            }
                        }
                        // Shown at once. The listener later replaces it with progress text, the
                        // open label or the error label.
                        textView.setText("等待下载");
                        if (!TextUtils.isEmpty(downLoadInfo.getUrl())) {
                            // The listener is registered for this URL before
                            // InitIntentService.startFileDown is called. Each callback queries the
                            // stored record by tag again instead of reusing the local
                            // downLoadInfo, so it updates the record's latest stored state.
                            RetrofitDownLoad.getInstance().addDownloadCallListener(downLoadInfo.getUrl(), new DownloadCallListener() {
                                @Override
                                public void download(long current, long total, int progress) {
                                    DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                                    downLoadInfo.setStatus(1);
                                    // Marks the record as downloading (status 1) and stores
                                    // progress through the two-argument update. The label shows,
                                    // for example, "37 %".
                                    DownLoadInfoHelper.getInstance().update(downLoadInfo, progress);
                                    textView.setText(progress + " %");
                                }

                                @Override
                                public void success(String path) {
                                    textView.setText("打开");
                                    DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                                    // On success, progress is set to 100 and status to 2. That is
                                    // the state that makes the next click open the file instead of
                                    // downloading it.
                                    downLoadInfo.setProgress(100);
                                    downLoadInfo.setStatus(2);
                                    DownLoadInfoHelper.getInstance().update(downLoadInfo);
                                }

                                @Override
                                public void fail(String errorMsg) {
                                    DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                                    textView.setText("下载错误");
                                    downLoadInfo.setProgress(0);
                                    downLoadInfo.setStatus(3);
                                    DownLoadInfoHelper.getInstance().update(downLoadInfo);
                                }
                            });
                            InitIntentService.startFileDown(context, savePath, tag);
                        }
                        // Runs on each click with a non-empty tag that does not open a finished
                        // file, so every re-download is saved again.
                        presenter.saveZiliao(data.getId());
                    }
                }
            });
        } else if (data.isPaper()) {
            textTitle.setText("试卷");
            textView.setText("开始做题");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.maiDianTongJi("3", Constant.SUBJECT_CHILD_CODE, data.getType(), data.getTitle(), data.getLinkUrl());
                    // The action is chosen only after the paper details arrive. On error, the
                    // message from the callback is shown as a short toast.
                    presenter.loadPaperDetails(data.getId(), new DataCallBack<ExamPaperInfo>() {
                        @Override
                        public void onSuccess(final ExamPaperInfo info) {

                            // For a paper marked "Y", a dialog offers a retake or the analysis.
                            // Any other value starts the exam straight after the permission check.
                            if (info.getWorked().equals("Y")) {
                                new TitleDialog(context)
                                        .setMessage("是否重新做题")
                                        .setPositiveButton("重新做题", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // All three paths go through getExamPermission. Only
                                                // yes() continues, and no() does nothing.
                                                TopicTool.getInstance().getExamPermission(context, presenter, info, new PermissionUtil.OnIsListener() {
                                                    @Override
                                                    public void yes() {
                                                        TopicTool.getInstance().startExam(context, presenter, info.getId(), info.isOpenAnalysis(), info.getPaperType().getNameDescp());
                                                    }

                                                    @Override
                                                    public void no() {

                                                    }
                                                });

                                            }
                                        })
                                        .setNegativeButton("查看解析", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                TopicTool.getInstance().getExamPermission(context, presenter, info, new PermissionUtil.OnIsListener() {
                                                    @Override
                                                    public void yes() {
                                                        // Opens the exam screen with the flags false and
                                                        // true, passing info.getTestPaperLogId() along with
                                                        // the paper id. The retake paths call startExam
                                                        // instead.
                                                        TopicTool.getInstance().startExamActivity(context, false, true, info.isOpenAnalysis(), info.getId(), info.getTestPaperLogId(), info.getPaperType().getNameDescp());
                                                    }

                                                    @Override
                                                    public void no() {

                                                    }
                                                });

                                            }
                                        })
                                        .show();
                            } else {
                                TopicTool.getInstance().getExamPermission(context, presenter, info, new PermissionUtil.OnIsListener() {
                                    @Override
                                    public void yes() {
                                        TopicTool.getInstance().startExam(context, presenter, info.getId(), info.isOpenAnalysis(), info.getPaperType().getNameDescp());
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });

                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            // Any type not matched above becomes a generic link row. Jump.jumpBanner receives the
            // whole RecommendInfo with source "3" and the subject code, and this branch makes no
            // tracking call of its own.
            textTitle.setText("链接");
            textView.setText("立即查看");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jump.jumpBanner(context, presenter, data, "3", Constant.SUBJECT_CHILD_CODE);
                }
            });
        }
    }
}

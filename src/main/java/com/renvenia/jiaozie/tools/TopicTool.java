/*
 * Coordinates question and exam actions for screens that hold a MainPresenter: login-gated collect
 * and flag requests, question fragments chosen by a numeric type code, and the path into
 * PaperPracticeActivity. An exam normally runs toExamFromPaperId, then getExamPermission, then the
 * first startExam overloads, which look for an unfinished attempt, then the mode dialog in
 * startExamModel, then presenter.startExam, and finally startExamActivity. Each step after a
 * network call runs inside its DataCallBack, so a failed call shows a toast and opens nothing.
 * Callers share one lazily created instance that holds no state of its own.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.dialog.BuyDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.fragment.ChoiceQuestionFragment;
import com.renvenia.jiaozie.fragment.SubjectivityFragment;
import com.renvenia.jiaozie.fragment.ThesisFragment;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.RecordDetailInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class TopicTool {
    private static TopicTool topicTool;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static TopicTool getInstance() {
        if (topicTool == null) {
            topicTool = new TopicTool();
        }
        return topicTool;
    }

    /**
     * When nobody is logged in this calls Jump.jumpLoginActivity and returns without calling the
     * presenter, so callBack never fires. Adding sends the subject code and tcId as well;
     * cancelling needs only the id and data type.
     */
    public void collect(Context context, MainPresenter presenter, boolean isCollect, int dataId, String subjectCode,
                        int tcId, String dataType, DataCallBack<Object> callBack) {
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(context);
            return;
        }
        if (isCollect) {
            presenter.collect(dataId, dataType, subjectCode, tcId, callBack);
        } else {
            presenter.cancelCollect(dataId, dataType, callBack);
        }
    }

    /**
     * Same login gate as collect; the flag is set or cleared for one question (stId) within one
     * attempt log (paperLogId).
     */
    public void mark(Context context, MainPresenter presenter, boolean isMark, int paperLogId, int stId, DataCallBack<Object> callBack) {
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(context);
            return;
        }
        if (isMark) {
            presenter.flagShiti(paperLogId, stId, callBack);
        } else {
            presenter.cancelShitiFlag(paperLogId, stId, callBack);
        }
    }


    public void loadShiti(MainPresenter presenter, int stId, DataCallBack<ShiTiInfo> callBack) {
        presenter.loadShitiInfo(stId, callBack);
    }

    /**
     * Writes the shared arguments into the caller's bundle, which is changed in place, then hands
     * it to the type dispatch. Key names differ from parameter names: isUnlockAnalysisLook goes
     * under isOpenAnalysis, isShowAnalysis under isAnalysis, unlockAnalysisLookType under source.
     */
    public Fragment getSubjectFragment(Bundle bundle, int stId, int csId, int stType,
                                       boolean isShowAnalysis, boolean isUnlockAnalysisLook, int unlockAnalysisLookType) {
        bundle.putBoolean("isOpenAnalysis", isUnlockAnalysisLook);
        bundle.putBoolean("isAnalysis", isShowAnalysis);
        bundle.putInt("stId", stId);
        bundle.putInt("source", unlockAnalysisLookType);
        bundle.putInt("csId", csId);
        return getSubjectFragment(bundle, stType);
    }

    /**
     * Type 99 gets a ThesisFragment, types 95, 96, 97 and 105 a ChoiceQuestionFragment, and every
     * other value, unknown ones included, a SubjectivityFragment; all three receive the same
     * bundle.
     */
    public Fragment getSubjectFragment(Bundle bundle, int stType) {
        Fragment fragment = null;
        switch (stType) {
            case 99:
                fragment = new ThesisFragment();
                fragment.setArguments(bundle);
                break;
            case 95:
            case 96:
            case 97:
            case 105:
                fragment = new ChoiceQuestionFragment();
                fragment.setArguments(bundle);
                break;
            default:
                fragment = new SubjectivityFragment();
                fragment.setArguments(bundle);
        }
        return fragment;
    }

    public Fragment getSubjectFragment(ScantronDetailsInfo info, boolean isUnlock, int csId,
                                       boolean workAnswer,
                                       boolean isShowAnalysis, boolean isUnlockAnalysisLook, int unlockAnalysisLookType) {
        Bundle bundle = new Bundle();
        // The same four type codes as the dispatch decide the answer format: choice types store
        // the answer array under workAnswer, others store four strings. With workAnswer false the
        // array is null and the strings are empty, so no earlier answer is passed.
        switch (info.getStType()) {
            case 95:
            case 96:
            case 97:
            case 105:
                bundle.putSerializable("workAnswer",
                        workAnswer ? info.getMyAnswerArray() : null);
                break;
            default:
                bundle.putString("subjectiveAnswer", workAnswer ? info.getSubjectiveAnswer() : "");
                bundle.putString("subjectiveAnswerImg", workAnswer ? info.getSubjectiveAnswerImg() : "");
                bundle.putString("introduction", workAnswer ? info.getIntroduction() : "");
                bundle.putString("introductionImg", workAnswer ? info.getIntroductionImg() : "");
                break;
        }
        // Id and type come from the scantron entry, so the dispatch sees the same type that chose
        // the answer format above.
        return getSubjectFragment(bundle, info.getStId(), csId, info.getStType(), isShowAnalysis, isUnlockAnalysisLook, unlockAnalysisLookType);
    }

    public Fragment getSubjectFragment(ShiTiInfo info, int csId, boolean isShowAnalysis,
                                       boolean isUnlockAnalysisLook, int unlockAnalysisLookType
    ) {
        Bundle bundle = new Bundle();
        // The whole question object travels as the parcelable data; its nested getShiti() supplies
        // id and type, so it must not be null.
        bundle.putParcelable("data", info);
        return getSubjectFragment(bundle, info.getShiti().getId(), csId, info.getShiti().getStType(), isShowAnalysis, isUnlockAnalysisLook, unlockAnalysisLookType);
    }

    public void startExam(Context context, MainPresenter presenter,
                          int tcId, boolean isOpenAnalysis, String paperCode) {
        // Delegates with isShowAnalysis set to false.
        startExam(context, presenter, tcId, false, isOpenAnalysis, paperCode);
    }

    /**
     * Looks for an unfinished attempt first. A null record or id 0 means none, so the mode picker
     * opens. Otherwise the user chooses between restarting (mode picker, new attempt) and resuming
     * with the record's own id and isExam. Load errors are only shown as a toast, so nothing opens.
     */
    public void startExam(Context context, MainPresenter presenter, int tcId, boolean isShowAnalysis,
                          boolean isOpenAnalysis, String paperCode) {
        presenter.loadNotEndTestLog(tcId, new DataCallBack<RecordDetailInfo>() {
            @Override
            public void onSuccess(RecordDetailInfo data) {
                if (data == null || data.getId() == 0) {
                    startExamModel(context, presenter, isShowAnalysis, isOpenAnalysis, tcId, paperCode);
                } else {
                    TitleDialog dialog = new TitleDialog(context);
                    dialog.setMessage("有未完成的测试，是否继续！")
                            .setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startExamModel(context, presenter, isShowAnalysis, isOpenAnalysis, tcId, paperCode);
                                }
                            }).setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Resuming skips the mode dialog: the stored attempt's isExam is
                            // reused and its id is passed as tlId, which startExamActivity sends
                            // as the csId extra, with restTime 0.
                            startExamActivity(context, data.isExam(), isShowAnalysis, isOpenAnalysis, tcId, data.getId(), paperCode);
                        }
                    }).show();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.toast(context, errorMsg);
            }
        });
    }

    public void startExam(Context context, MainPresenter presenter, boolean isExam, boolean isShowAnalysis,
                          boolean isOpenAnalysis, int tcId, String paperCode) {
        // The presenter returns the id of the newly started attempt, which becomes tlId; the
        // local_question preference is emptied before each new attempt opens.
        presenter.startExam(tcId, isExam, paperCode, new DataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                PreferenceUtils.getInstance().put("local_question", "");
                startExamActivity(context, isExam, isShowAnalysis, isOpenAnalysis, tcId, data, paperCode);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.toast(context, errorMsg);
            }
        });
    }

    public void startExam(Context context, MainPresenter presenter, boolean isExam, boolean isShowAnalysis,
                          boolean isOpenAnalysis, int tcId, int restTime, String paperCode) {
        // Same as the overload above except that restTime is forwarded to the activity instead of
        // 0.
        presenter.startExam(tcId, isExam, paperCode, new DataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                PreferenceUtils.getInstance().put("local_question", "");
                startExamActivity(context, isExam, isShowAnalysis, isOpenAnalysis, tcId, data, restTime, paperCode);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.toast(context, errorMsg);
            }
        });
    }

    private void startExamModel(Context context, MainPresenter presenter,
                                boolean isShowAnalysis, boolean isOpenAnalysis,
                                int tcId, String paperCode) {
        // The negative button starts test mode (isExam true) and the positive one practice mode
        // (isExam false); both go through presenter.startExam, so each choice begins a new
        // attempt.
        TitleDialog titleDialog = new TitleDialog(context);
        titleDialog.setMessage("请选择题目模式")
                .setNegativeButton(context.getString(R.string.test_mode), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startExam(context, presenter, true, isShowAnalysis, isOpenAnalysis, tcId, paperCode);
                    }
                }).setPositiveButton(context.getString(R.string.practice_mode), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startExam(context, presenter, false, isShowAnalysis, isOpenAnalysis, tcId, paperCode);
            }
        }).show();
    }

    public void startExamActivity(Context context, boolean isExam, boolean isShowAnalysis, boolean isOpenAnalysis,
                                  int tcId, int tlId, int restTime, String paperCode) {
        // Fixes workAnswer to true and keeps the given restTime.
        startExamActivity(context, isExam, isShowAnalysis, true, isOpenAnalysis, tcId, tlId, restTime, paperCode);
    }

    public void startExamActivity(Context context, boolean isExam, boolean isShowAnalysis, boolean isOpenAnalysis,
                                  int tcId, int tlId, String paperCode) {
        // Fixes workAnswer to true and restTime to 0.
        startExamActivity(context, isExam, isShowAnalysis, true, isOpenAnalysis, tcId, tlId, 0, paperCode);
    }

    public void startExamActivity(Context context, boolean isExam, boolean isShowAnalysis, boolean workAnswer,
                                  boolean isOpenAnalysis, int tcId, int tlId, int restTime, String paperCode) {
        // Extra keys differ from parameter names: isShowAnalysis is sent as toAnalysis, tlId as
        // csId and paperCode as paperType. The context is used as given, with no intent flags
        // added.
        Intent intent = new Intent(context, PaperPracticeActivity.class);
        intent.putExtra("isOpenAnalysis", isOpenAnalysis);
        intent.putExtra("toAnalysis", isShowAnalysis);
        intent.putExtra("isExam", isExam);
        intent.putExtra("csId", tlId);
        intent.putExtra("tcId", tcId);
        intent.putExtra("workAnswer", workAnswer);
        intent.putExtra("restTime", restTime);
        intent.putExtra("paperType", paperCode);
        context.startActivity(intent);
    }

    public void getExamPermission(Context context, MainPresenter presenter, ExamPaperInfo data,
                                  PermissionUtil.OnIsListener onIsListener) {
        // Checks run in order and stop at the first that passes: login plus free access, then a
        // bought student package for this subject and paper type, then, for student-only papers,
        // student status. Each pass calls onIsListener.yes(); the caller's no() is never called
        // here, because a refusal ends in a dialog instead.
        PermissionUtil.isLoginAndIsFree(context, presenter, data.getAccessId(), new PermissionUtil.OnIsListener() {
            @Override
            public void yes() {
                onIsListener.yes();
            }

            @Override
            public void no() {
                PermissionUtil.isPayStudentPackage(context, presenter, data.getSubjectCode(), data.getPaperType().getNameDescp(), new PermissionUtil.OnIsListener() {
                    @Override
                    public void yes() {
                        onIsListener.yes();
                    }

                    @Override
                    public void no() {
                        // Student-only papers that fail the student check show XueYuanDialog;
                        // other papers go to the purchase dialog, whose message is the discounted
                        // price after a yuan sign.
                        if (data.isStudent()) {
                            PermissionUtil.isLoginAndStudent(context, presenter, data.getSubjectCode(), new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    onIsListener.yes();
                                }

                                @Override
                                public void no() {
                                    new XueYuanDialog(context, presenter, data.getSubjectCode())
                                            .setTitleMsg("小主，很抱歉此试卷仅为学员专用").show();
                                }
                            });
                        } else {
                            BuyDialog buyDialog = new BuyDialog(context);
                            buyDialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setBuyButton("立即购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The string returned by buyPaper is handed to
                                    // Jump.jumpOrderPayActivity; an error only shows a toast.
                                    presenter.buyPaper(data.getId(), new DataCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            Jump.jumpOrderPayActivity(context, data);
                                        }

                                        @Override
                                        public void onError(String errorCode, String errorMsg) {
                                            ToastUtil.toast(context, errorMsg);
                                        }
                                    });
                                }
                            }).setMessage("￥" + data.getCourseDiscountPriceYuanStr()).show();
                        }
                    }
                });
            }
        });
    }

    public void toExamFromPaperId(Context context, MainPresenter presenter, int paperId) {
        presenter.loadPaperDetails(paperId, new DataCallBack<ExamPaperInfo>() {
            @Override
            public void onSuccess(ExamPaperInfo data) {
                // An id of 0 in the loaded details means no paper, so a toast is shown and nothing
                // opens.
                if (data.getId() == 0) {
                    ToastUtil.toast(context, "暂无试卷");
                    return;
                }
                // A worked paper (Y) offers a choice: redoing goes through the unfinished-attempt
                // check in startExam, while viewing analysis opens the activity directly in
                // non-exam mode with analysis shown and the paper's testPaperLogId as tlId. Both
                // paths run the permission check first.
                if (data.getWorked().equals("Y")) {
                    new TitleDialog(context).setMessage("是否重新做题")
                            .setPositiveButton("重新做题", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TopicTool.getInstance().getExamPermission(context, presenter, data, new PermissionUtil.OnIsListener() {
                                        @Override
                                        public void yes() {
                                            TopicTool.getInstance().startExam(context, presenter,
                                                    data.getId(), data.isOpenAnalysis(), data.getPaperType().getNameDescp());
                                        }

                                        @Override
                                        public void no() {

                                        }
                                    });


                                }
                            }).setNegativeButton("查看解析", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            TopicTool.getInstance().getExamPermission(context, presenter, data, new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    TopicTool.getInstance().startExamActivity(context, false,
                                            true, data.isOpenAnalysis(),
                                            data.getId(), data.getTestPaperLogId(), data.getPaperType().getNameDescp());
                                }

                                @Override
                                public void no() {

                                }
                            });


                        }
                    }).show();
                } else {
                    // An unworked paper goes straight to the permission check and, if allowed, to
                    // startExam with the paper id as tcId; the empty no() is enough because
                    // getExamPermission shows its own dialog on refusal.
                    TopicTool.getInstance().getExamPermission(context, presenter, data, new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExam(context, presenter,
                                    data.getId(), data.isOpenAnalysis(), data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });

                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failed load only shows the error message.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }


}

/*
 * Queues answer submissions as JSON strings and sends them to the presenter one at a time,
 * choosing the endpoint from each answer's type and source. submit appends to submitInfos and
 * starts submitAnswer, which runs one request under the isSubmit flag and re-invokes itself from
 * each callback until both queues drain. An entry that fails moves to errorInfos and is retried
 * once new entries are exhausted, and a retry is dropped whether it succeeds or fails.
 * Image-bearing answers upload their pictures first and send the joined URLs.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.text.TextUtils;

import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.info.AnswerSubmitInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:作业提交管理工具
 **/
public class AnswerSubmitTools {
    /**
     * True while one request is in flight. submitAnswer returns early while it is set, and each
     * callback clears it before moving on.
     */
    private boolean isSubmit = false;
    private Context context;
    /**
     * Ids of questions whose latest sent answer was non-empty. An id is added on every non-empty
     * send, so it can appear more than once.
     */
    private List<Integer> workIds = new ArrayList<>();
    /**
     * Pending submissions as JSON, with the head being the one sent. Equal JSON strings count as
     * the same submission.
     */
    private ArrayList<String> submitInfos = new ArrayList<>();
    /**
     * Entries that failed once and are waiting for their single retry.
     */
    private ArrayList<String> errorInfos = new ArrayList<>();
    private MainPresenter presenter;

    public AnswerSubmitTools(Context context, MainPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    //是否正在提交中
    public boolean isSubmitIng() {
        // True while either queue holds anything, including failed entries awaiting retry, even
        // when no request is running.
        if (submitInfos.size() == 0 && errorInfos.size() == 0) {
            return false;
        }
        return true;
    }

    public ArrayList<String> getsubmitInfos() {
        if (submitInfos == null) {
            submitInfos = new ArrayList<>();
        }
        return submitInfos;
    }

    public ArrayList<String> getErrorInfos() {
        if (errorInfos == null) {
            errorInfos = new ArrayList<>();
        }
        return errorInfos;
    }

    public List<Integer> getWorkIds() {
        if (workIds == null) {
            workIds = new ArrayList<>();
        }
        return workIds;
    }

    /**
     * Empties both queues and the ids. A request already in flight still completes, and its
     * callback then finds empty queues and stops.
     */
    public void clear() {
        getsubmitInfos().clear();
        getErrorInfos().clear();
        getWorkIds().clear();
    }

    /**
     * 作用:提交答案
     */
    public void submit(AnswerSubmitInfo info) {
        if (info == null) {
            return;
        }
        String json = GsonUtils.getInstance().toJson(info);
        // The duplicate check looks only at the pending queue, so an identical answer sitting in
        // errorInfos can be queued again.
        if (submitInfos.contains(json)) {
            return;
        }
        submitInfos.add(json);
        // Returns at once if a request is already running. This entry is picked up when that
        // request's callback calls submitAnswer.
        submitAnswer();
    }

    //提交答案
    private void submitAnswer() {
        if ((submitInfos.size() == 0 && errorInfos.size() == 0) || isSubmit) {
            return;
        }
        isSubmit = true;
        // Whether this is a retry from errorInfos; its answer decides which list the callbacks pop.
        final boolean retry = submitInfos.size() == 0;
        final AnswerSubmitInfo bean;
        if (retry) {
            // The entry stays at the head of its list until a callback removes it. A submit
            // arriving during the request only appends behind it.
            bean = GsonUtils.getInstance().fromJsonToClass(errorInfos.get(0), AnswerSubmitInfo.class);
        } else {
            bean = GsonUtils.getInstance().fromJsonToClass(submitInfos.get(0), AnswerSubmitInfo.class);
        }
        // Runs before the send, so workIds reflects the latest attempt whatever the server
        // replies.
        toWork(bean);
        DataCallBack<Object> callBack = new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object obj) {
                isSubmit = false;
                if (retry || submitInfos.size() == 0) {
                    if (errorInfos.size() == 0) {
                        return;
                    }
                    // A successful retry leaves errorInfos, while a successful new entry leaves
                    // submitInfos.
                    errorInfos.remove(0);
                } else {
                    submitInfos.remove(0);
                }
                submitAnswer();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                isSubmit = false;
                // Only types 1 and 2, the kinds that upload images, show the server message as a
                // toast. Other types fail without one.
                if (bean.getType() == 1 || bean.getType() == 2) {
                    ToastUtil.toast(context, errorMsg);
                }
                if (retry || submitInfos.size() == 0) {
                    if (errorInfos.size() == 0) {
                        return;
                    }
                    // A retry that fails again is discarded, so each entry gets at most two
                    // attempts.
                    errorInfos.remove(0);
                } else {
                    // A first failure moves the head to the back of errorInfos, keeping failures
                    // in their original order for retry.
                    errorInfos.add(submitInfos.get(0));
                    submitInfos.remove(0);
                }
                submitAnswer();
            }
        };
        switch (bean.getType()) {
            case 0:
                // For type 0, source 0 goes to the knowledge endpoint, and sources 2 and 3 go to
                // the paper endpoint with rest time. Any other source goes to the endpoint that
                // takes no rest time.
                switch (bean.getSource()) {
                    case 0:
                        submitChoiceKnowledgeAnswer(bean, callBack);
                        break;
                    case 2:
                    case 3:
                        submitChoicePaperAnswer(bean, callBack);
                        break;
                    default:
                        submitChoiceQuestionAnswer(bean, callBack);
                        break;
                }
                break;
            case 1:
                submitSubjectiveAnswer(bean, callBack);
                break;
            case 2:
                submitThesisAnswer(bean, callBack);
                break;
            default:
                // Unknown types fail synchronously. The entry moves to errorInfos, or is dropped
                // if it was a retry, and the queue continues inside this same call.
                callBack.onError("", "");
                break;
        }
    }

    //试卷中行测选择题提交答案
    private void submitChoicePaperAnswer(final AnswerSubmitInfo submitBean, DataCallBack<Object> listener) {
        presenter.submitAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getAnswer(), submitBean.getRestTime(), listener);
    }


    //除了知识点,其他模块选择题提交答案
    private void submitChoiceQuestionAnswer(final AnswerSubmitInfo submitBean, DataCallBack<Object> listener) {
        presenter.submitOtherAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getAnswer(), listener);
    }


    //知识点提交行测选择题答案
    private void submitChoiceKnowledgeAnswer(final AnswerSubmitInfo submitBean, DataCallBack<Object> listener) {
        presenter.knowledgeSubmitAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getAnswer(), submitBean.getRestTime(), listener);
    }


    //提交策论答案
    private void submitSubjectiveAnswer(final AnswerSubmitInfo submitBean, final DataCallBack<Object> listener) {
        uploadImg(submitBean.getSubjectiveAnswerImg(), new UploadListener() {
            @Override
            public void complete(ArrayList<String> imgUrl) {
                StringBuilder photoStr = new StringBuilder();
                if (imgUrl != null) {
                    for (int i = 0; i < imgUrl.size(); i++) {
                        if (i == 0) {
                            photoStr.append(imgUrl.get(0));
                        } else {
                            photoStr.append(",");
                            photoStr.append(imgUrl.get(i));
                        }
                    }
                }
                // URLs join with commas, so [a, b, c] gives "a,b,c" and no images gives "". The
                // two empty strings leave the introduction fields blank.
                presenter.submitSubjectiveAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getSubjectiveAnswer(), photoStr.toString(), submitBean.getRestTime(), "", "", listener);
            }

            @Override
            public void error(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }


    //提交申论答案
    public void submitThesisAnswer(final AnswerSubmitInfo submitBean, final DataCallBack<Object> listener) {
        // Final builders let the nested callbacks fill them. The answer URLs are complete before
        // the second upload starts.
        final StringBuilder photoStr = new StringBuilder();
        final StringBuilder introductionPhotoStr = new StringBuilder();
        // Two uploads run in sequence, answer images and then introduction images. A failure in
        // either fails the whole submission through the same listener.
        uploadImg(submitBean.getSubjectiveAnswerImg(), new UploadListener() {
            @Override
            public void complete(ArrayList<String> imgUrl) {
                if (imgUrl != null) {
                    for (int i = 0; i < imgUrl.size(); i++) {
                        if (i == 0) {
                            photoStr.append(imgUrl.get(0));
                        } else {
                            photoStr.append(",").append(imgUrl.get(i));
                        }
                    }
                }
                uploadImg(submitBean.getIntroductionImg(), new UploadListener() {
                    @Override
                    public void complete(ArrayList<String> imgUrl) {
                        if (imgUrl != null) {
                            for (int i = 0; i < imgUrl.size(); i++) {
                                if (i == 0) {
                                    introductionPhotoStr.append(imgUrl.get(0));
                                } else {
                                    introductionPhotoStr.append(",").append(imgUrl.get(i));
                                }
                            }
                        }
                        presenter.submitSubjectiveAnswer(submitBean.getPaperLogId(), submitBean.getStId(), submitBean.getSubjectiveAnswer(), photoStr.toString(), submitBean.getRestTime(), submitBean.getIntroduction(), introductionPhotoStr.toString(), listener);
                    }

                    @Override
                    public void error(String errorCode, String errorMsg) {
                        listener.onError(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void error(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }


    private interface UploadListener {
        void complete(ArrayList<String> imgUrl);

        void error(String errorCode, String errorMsg);
    }


    //上传图片
    private void uploadImg(ArrayList<String> imgPath, final UploadListener listener) {
        // An empty path list completes at once with null and makes no network call. The list
        // itself must be non-null.
        if (imgPath.size() == 0) {
            listener.complete(null);
            return;
        }
        // Uploads under a fixed tag string and hands the presenter's URL list straight to the
        // listener.
        presenter.uploadImgList(imgPath, "shitifeed", new DataCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                listener.complete(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                listener.error(errorCode, errorMsg);
            }
        }, null);
    }

    //当前这题是否在做题
    private void toWork(AnswerSubmitInfo bean) {
        // Type 0 counts as empty without a choice, and type 1 without text or answer images. Type
        // 2 counts as empty only when answer text, introduction text and both image lists are all
        // empty. Any other type always counts as working.
        switch (bean.getType()) {
            case 0:
                if (TextUtils.isEmpty(bean.getAnswer())) {
                    setWork(false, bean);
                    return;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(bean.getSubjectiveAnswer()) && bean.getSubjectiveAnswerImg().size() == 0) {
                    setWork(false, bean);
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(bean.getSubjectiveAnswer()) && TextUtils.isEmpty(bean.getIntroduction()) && bean.getSubjectiveAnswerImg().size() == 0 && bean.getIntroductionImg().size() == 0) {
                    setWork(false, bean);
                    return;
                }
                break;
        }
        setWork(true, bean);
    }

    //设置工作状态
    private void setWork(boolean mode, AnswerSubmitInfo bean) {
        if (mode) {
            workIds.add(bean.getStId());
        } else {
            // Integer.valueOf selects remove(Object), deleting one occurrence of the id. A plain
            // int would call remove(int) and treat the id as a list index.
            workIds.remove(Integer.valueOf(bean.getStId()));
        }
    }
}

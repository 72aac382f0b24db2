/*
 * Runs the shared question-practice screen over the user's error-book questions and adds a control
 * that removes one question or all of them. loadData loads the error book through the presenter.
 * When nothing comes back it closes behind a dialog; otherwise it stores the returned count in
 * totalSize and starts the session with startExam. The removal popup's callbacks call the
 * presenter: clearing all closes the screen on success, and clearing the current question removes
 * its page, or closes when it was the last one. The remaining overrides fix the mode values the
 * base class reads.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.view.View;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopClearError;

/**
 * 错题本：practice over the user's wrong answers ("num" questions, 0 = all). The "移除" button
 * opens PopClearError to drop the current question or empty the whole book.
 */
public class ErrorTopicRecordActivity extends QuestionPracticeActivity {

    /**
     * Created once in init and reused for every tap on the clear button.
     */
    private PopClearError popClearError;

    @Override
    public int getContentView() {
        return R.layout.activity_question_practice;
    }

    @Override
    public void init() {
        super.init();
        popClearError = new PopClearError(this, new PopClearError.OnClearLinstener() {
            @Override
            public void clearAll() {
                presenter.clearAllError(new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        toast("错题已清空");
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }

            @Override
            public void clearPresent() {
                // Takes the paper log id and the question id of the question currently held in
                // scantronBean.
                ScantronDetailsInfo info = scantronBean.getScantronDetailsInfo();
                presenter.clearError(info.getPaperLogId(), info.getStId(), new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // With one question or fewer left there is no other page to show, so the
                        // screen closes. For example, a total of 1 finishes the activity, while a
                        // total of 3 calls removePager.
                        if (scantronBean.getTotalSize() <= 1) {
                            finish();
                        } else {
                            removePager();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }
        });
        View clear = findViewById(R.id.clear_error);
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popClearError.show();
            }
        });
    }

    @Override
    void loadData() {
        // The count comes from the "num" extra and goes to the presenter unchanged.
        int num = getIntent().getIntExtra("num", 0);
        presenter.loadErrBook(num, new DataCallBack<QuestionScantronInfo>() {
            @Override
            public void onSuccess(QuestionScantronInfo info) {
                // The empty-book dialog cannot be dismissed by tapping outside, and its button
                // finishes the activity instead of starting an empty session.
                if (info.getVirtScantron().size() == 0) {
                    new TitleDialog(activity).setMessage("错题本暂无错题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                } else {
                    // totalSize takes the number of questions actually returned, which may differ
                    // from the requested num.
                    totalSize = info.getVirtScantron().size();
                    startExam(info);
                }
            }

            @Override
            public void onError(String code, String message) {
                toast(message);
            }
        });
    }

    @Override
    String dataMark() {
        return "E";
    }

    @Override
    int getSoure() {
        return Constant.QUESTION_EXAM;
    }

    @Override
    boolean getIsExam() {
        return false;
    }

    @Override
    boolean getWorkAnswer() {
        return false;
    }

    @Override
    boolean getAnalysis() {
        return false;
    }
}

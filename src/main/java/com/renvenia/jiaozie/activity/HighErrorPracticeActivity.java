/*
 * Runs the shared question-practice screen over the high-error questions of one section of the
 * current subject. loadData asks the presenter for them using the subject code and the section
 * code from the intent. When none are returned it closes behind a dialog; otherwise it sets
 * totalSize to the returned count and starts the session. The other overrides return the same data
 * mark, source and mode flags as the error-book screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * 高频错题练习：the high-error questions of one section ("sectionCode") of the current subject.
 */
public class HighErrorPracticeActivity extends QuestionPracticeActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_question_practice;
    }

    @Override
    void loadData() {
        String sectionCode = getIntent().getStringExtra("sectionCode");
        presenter.loadHighlyErrorScantron(Constant.SUBJECT_CHILD_CODE, sectionCode, new DataCallBack<QuestionScantronInfo>() {
            @Override
            public void onSuccess(QuestionScantronInfo info) {
                // The no-questions dialog cannot be dismissed by tapping outside, and its only
                // button finishes the activity.
                if (info.getVirtScantron().size() == 0) {
                    new TitleDialog(activity).setMessage("暂无错题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                } else {
                    // totalSize is the number of questions actually returned by the presenter.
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

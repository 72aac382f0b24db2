/*
 * Requests a question set from the presenter's startHighlyError call and hands it to the practice
 * screen inherited from QuestionPracticeActivity. The number of questions to ask for comes from
 * the launching intent's "num" extra. The returned QuestionScantronInfo either starts the session,
 * after the size of its virtual scantron list is stored in the inherited totalSize, or, when that
 * list is empty, shows a dialog whose OK button closes the screen. The remaining overrides return
 * fixed values (layout, data mark, source number and three false flags) to the inherited practice
 * flow, and none of them depends on the loaded data. Presenter errors only produce a toast.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * Declares no fields of its own, so every piece of state it reads or writes (presenter, activity,
 * totalSize) is inherited; a change to how the base class creates or uses those members changes
 * this screen's behaviour directly.
 */
public class HighErrorTopicActivity extends QuestionPracticeActivity {

    /**
     * Overrides the base class hook that fills the screen; all work after the request is started
     * happens later inside the anonymous DataCallBack, so this method returns before any question
     * data exists.
     */
    @Override
    void loadData() {
        // Falls back to 0 when the intent carries no "num" extra; the value is passed through
        // unchecked, so a caller that wants a specific count must put an int under exactly this
        // key.
        int num = getIntent().getIntExtra("num", 0);
        // The subject is fixed by Constant.SUBJECT_CHILD_CODE, so only the count varies between
        // launches; the anonymous callback keeps a reference to this activity and uses its dialog,
        // finish, toast and startExam members once the result arrives.
        presenter.startHighlyError(Constant.SUBJECT_CHILD_CODE, num, new DataCallBack<QuestionScantronInfo>() {
            @Override
            public void onSuccess(QuestionScantronInfo questionScantronInfo) {
                // The branch depends only on the size of getVirtScantron(): a list of 0 entries
                // takes the dialog path and startExam is never called, while any positive size
                // starts the session.
                if (questionScantronInfo.getVirtScantron().size() == 0){
                    // Builds the empty-result dialog with the message "暂无错题" and an "确定" button;
                    // setCancelableOutside(false) is part of the chain, and the positive button
                    // listener is the only place this method ends the activity in the empty case.
                    new TitleDialog(activity).setMessage("暂无错题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes the screen once the user confirms, since with no questions
                            // there is nothing for the inherited practice view to show.
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                }else {
                    // Stored before startExam runs so the inherited totalSize already holds the
                    // count during that call; for example, a scantron list of 12 entries sets
                    // totalSize to 12 and then starts the session with the same info object.
                    totalSize = questionScantronInfo.getVirtScantron().size();
                    // Passes the whole QuestionScantronInfo on unchanged; this subclass does no
                    // filtering or reordering of the questions itself.
                    startExam(questionScantronInfo);
                }
            }

            // The error code argument is ignored and only the message text reaches the user; the
            // screen stays open with no session started and nothing here retries the request.
            @Override
            public void onError(String code, String message) {
                toast(message);
            }
        });
    }

    /**
     * Supplies the layout resource for this screen, so views that the inherited code looks up must
     * exist in activity_high_error_topic.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_high_error_topic;
    }


    /**
     * Returns the constant marker "E" to the inherited flow; it is the same on every call and is
     * not derived from the loaded questions.
     */
    @Override
    String dataMark() {
        return "E";
    }

    /**
     * Always returns 3 for the inherited getSoure query, independent of the intent extras and of
     * the presenter result.
     */
    @Override
    int getSoure() {
        return 3;
    }

    /**
     * Returns false on every call, for this screen and for any session started from loadData.
     */
    @Override
    boolean getIsExam() {
        return false;
    }
    /**
     * Constant false, like getIsExam and getAnalysis, so these three flags cannot differ between
     * the empty and non-empty results.
     */
    @Override
    boolean getWorkAnswer() {
        return false;
    }
    /**
     * Also fixed at false; changing it affects every session this screen starts, since nothing
     * here switches it per question.
     */
    @Override
    boolean getAnalysis() {
        return false;
    }

    /**
     * Implements the inherited lajidaima hook by making ten consecutive LogManager.e calls and
     * nothing else; it reads and changes no state of the activity.
     */
    @Override
    void lajidaima() {
        // Each of the ten calls logs one string joined from 36 literals, the first 21 of one form
        // and the last 15 with a leading "--"; all ten messages are identical.
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
        // Last of the ten identical log calls; after it the method returns with no other effect.
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*" +
                "--com.jiaoshizige.jiaoshizige*-*-*");
    }
}

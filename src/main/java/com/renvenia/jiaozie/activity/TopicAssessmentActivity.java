/*
 * Shows the score report after a hand-in. It loads either a knowledge-test log by code or an exam
 * result by paper log id, and writes both through one show method into a fixed set of text views.
 * The answer-card button opens the card screen that matches the source. The analysis, redo and
 * back actions post events for the screen below and then close this one.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamKnowledgeResultInfo;
import com.renvenia.jiaozie.info.ExamResultInfo;
import com.renvenia.jiaozie.info.TestPaperLog;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * 测评报告 after a hand-in. "soure" 0 = knowledge test (by "code"), 2 = paper, 3 = question
 * practice (both by the paper log "csId"). Its buttons drive the practice screen still open
 * below it through the questions_* events.
 */
public class TopicAssessmentActivity extends BaseActivity implements View.OnClickListener {

    private int soure;
    private int csId;
    private String code;

    @Override
    public int getContentView() {
        return R.layout.activity_topic_assessment;
    }

    @Override
    public void init() {
        // A missing "soure" defaults to 2. On the card button, any value other than 0 and 2 (for
        // example 3) takes the question-practice path.
        soure = getIntent().getIntExtra("soure", 2);
        csId = getIntent().getIntExtra("csId", 0);
        code = getIntent().getStringExtra("code");
        getBaseToolBar().setTitle("测评报告");
        findViewById(R.id.assess_card).setOnClickListener(this);
        findViewById(R.id.assess_analysis).setOnClickListener(this);
        findViewById(R.id.assess_renewal).setOnClickListener(this);
        // Only source 0 is loaded by code. Every other source loads the exam result by csId.
        if (soure == 0) {
            presenter.loadKnowledgeTestLog(code, new DataCallBack<ExamKnowledgeResultInfo>() {
                @Override
                public void onSuccess(ExamKnowledgeResultInfo r) {
                    // The knowledge result's pass rate gets a "%" appended here. The exam result's
                    // pass rate is shown as given.
                    show(r.getTestName(), r.getMyScore(), r.getTotalScore(), r.getTotalNum(), r.getRightNum(), r.getErrorNum(),
                            r.getUnworkedNum(), r.getRightNumRate(), r.getAverageScore(), r.getExaminer(), r.getPassRate() + "%", r.getUseTime());
                }

                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        } else {
            presenter.loadExamResult(csId, new DataCallBack<ExamResultInfo>() {
                @Override
                public void onSuccess(ExamResultInfo r) {
                    TestPaperLog log = r.getTestPaperLog();
                    // Question count from the practice screen, 0 when it was not passed.
                    int total = getIntent().getIntExtra("total", 0);
                    // Without a count from the practice screen, the log's question count is used.
                    if (total == 0 && log.getTotalNum().matches("\\d+")) {
                        total = Integer.parseInt(log.getTotalNum());
                    }
                    // This is the last fallback, used when the log count is not all digits or is
                    // 0. The total becomes right plus wrong plus unanswered, for example 7 + 2 + 1
                    // gives 共10题.
                    if (total == 0) {
                        total = r.getRightNum() + r.getErrorNum() + r.getUnworkedNum();
                    }
                    show(log.getTcName(), log.getMyScore(), log.getPaperScore(), total, r.getRightNum(), r.getErrorNum(),
                            r.getUnworkedNum(), r.getRightNumRate(), r.getAverageScore(), r.getExaminer(), r.getPassRate(), r.getUseTime());
                }

                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        }
    }

    /**
     * Counts are ints and scores are strings. The "%%" in the rate format prints a literal percent
     * sign, so a rate of 85 shows as 正确率：85%.
     */
    private void show(String name, String score, String totalScore, int total, int right, int error, int unworked,
                      int rate, String average, int examiner, String pass, String useTime) {
        text(R.id.assess_name, name);
        text(R.id.assess_score, score);
        text(R.id.assess_total_score, String.format("总分：%1$s分", totalScore));
        text(R.id.assess_total, String.format("共%1$d题", total));
        text(R.id.assess_right, String.format("答对：%1$d题", right));
        text(R.id.assess_error, String.format("答错：%1$d题", error));
        text(R.id.assess_unworked, String.format("未答：%1$d题", unworked));
        text(R.id.assess_rate, String.format("正确率：%1$d%%", rate));
        text(R.id.assess_average, String.format("平均分：%1$s", average));
        text(R.id.assess_examiner, String.format("参考人数：%1$d", examiner));
        text(R.id.assess_pass, String.format("及格率：%1$s", pass));
        text(R.id.assess_time, String.format("用时：%1$s", useTime));
    }

    /**
     * Every id passed here must name a TextView in the layout, because the view is cast without a
     * check.
     */
    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.assess_card:
                if (soure == 0) {
                    Jump.jumpKnowledgeAnswerCardActivity(this, code, 0);
                } else if (soure == 2) {
                    Jump.jumpPaperAnswerCardActivity(this, csId, 0);
                } else {
                    Jump.jumpQuestionAnswerCardActivity(this, csId, 0, soure, null);
                }
                break;
            case R.id.assess_analysis:
                // The event is posted before finishing, so the screen below switches to its
                // analysis as this one closes.
                busPost("questions_analysis");
                finish();
                break;
            case R.id.assess_renewal:
                // The redo event goes to the screen below, and this report closes.
                busPost("questions_renewal");
                finish();
                break;
        }
    }

    /**
     * Leaving the report leaves the finished practice as well.
     */
    @Override
    public void toolBack() {
        busPost("questions_close");
        finish();
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // A question picked on the answer card opens in the analysis of the practice screen: the
        // pick is posted again after the switch to analysis, which starts from question one.
        if (evenBusInfo.isTag("practice_answer") && !isFinishing()) {
            // Finish is called first. If the reposted pick reaches this handler again, isFinishing
            // is then true and the pick is not handled a second time.
            finish();
            busPost("questions_analysis");
            busPost("practice_answer", evenBusInfo.getData());
        }
    }
}

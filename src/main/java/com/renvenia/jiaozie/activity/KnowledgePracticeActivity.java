/*
 * Adapts the shared paper player to a section's knowledge test by overriding its hooks. readExtras
 * copies the intent and sets the player flags, and loadData picks how to fetch. The remaining
 * overrides route marking, submitting and the answer card to the knowledge-test endpoints. Every
 * fetch path ends in loadKnowledge, which wraps the returned question list as a single titled
 * group and hands it to start. csId comes from that response and identifies the test log for later
 * submit and mark calls.
 */
package com.renvenia.jiaozie.activity;

import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.KnowledgeScantronInfo;
import com.renvenia.jiaozie.info.PaperDati;
import com.renvenia.jiaozie.info.PaperScantronInfo;
import com.renvenia.jiaozie.info.ScantronDataInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * 知识点测试：the paper player fed by the knowledge-point test of one section. "status" 0 starts
 * again, 1 continues the open test, 2 shows the analysis of the last test.
 */
public class KnowledgePracticeActivity extends PaperPracticeActivity {

    private String title;
    private String code;
    private String markType;
    private int status;

    @Override
    void readExtras() {
        title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        markType = getIntent().getStringExtra("dataMark");
        status = getIntent().getIntExtra("status", 0);
        isExam = true;
        workAnswer = true;
        isOpenAnalysis = true;
        // Only the analysis mode (status 2) sets toAnalysis, and in that mode submitPaper does
        // nothing.
        toAnalysis = status == 2;
    }

    @Override
    void loadData() {
        // Status 1 and 2 reuse the existing test; only status 0 first asks the server, through
        // restart, to start afresh.
        if (status == 0) {
            restart();
        } else {
            loadKnowledge();
        }
    }

    private void loadKnowledge() {
        presenter.knowledgeStartExam(code, new DataCallBack<KnowledgeScantronInfo>() {
            @Override
            public void onSuccess(KnowledgeScantronInfo data) {
                csId = data.getTestLogId();
                // The section's questions form one group of the answer sheet.
                PaperDati dati = new PaperDati();
                dati.setStTypeName(title);
                ScantronDataInfo group = new ScantronDataInfo();
                group.setPaperDati(dati);
                group.setShitiLogList(data.getVirtScantron());
                ArrayList<ScantronDataInfo> groups = new ArrayList<>();
                groups.add(group);
                PaperScantronInfo info = new PaperScantronInfo();
                info.setData(groups);
                info.setRestTime(data.getRestTime());
                // Only when continuing does the player open at the furthest worked question; a
                // fresh start or the analysis opens at position 0.
                start(info, status == 1 ? data.getMaxWorkedStId() : 0);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    void restart() {
        presenter.knowledgeStartExamBefore(code, new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Resetting status makes loadKnowledge start from position 0, even if this screen
                // was opened to continue.
                status = 0;
                loadKnowledge();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    void submitPaper() {
        if (toAnalysis) {
            return;
        }
        // Submitting is refused while answer uploads are still pending; the user is asked to wait
        // and has to submit again.
        if (submitUtils.isSubmitIng()) {
            toast("正在上传题目作答,请稍等...");
            return;
        }
        presenter.knowledgeSubmitExam(code, csId, scantron.getRestTime(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Jump.jumpKnowledgeAssessmentActivity(activity, code);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    void markShiti(boolean isMark, ScantronDetailsInfo info) {
        DataCallBack<Boolean> callBack = new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The mark state changes only after the server confirms the flag or its removal;
                // on error it stays as it was.
                setMark(isMark);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        };
        if (isMark) {
            presenter.knowledgeFlagSt(csId, info.getStId(), callBack);
        } else {
            presenter.knowledgeCancelStFlag(csId, info.getStId(), callBack);
        }
    }

    @Override
    void toAnswerCard(int stId) {
        Jump.jumpKnowledgeAnswerCardActivity(this, code, stId);
    }

    @Override
    int getSource() {
        return Constant.KNOWLEDGE_EXAM;
    }

    @Override
    String dataMark() {
        // A missing dataMark extra falls back to "N".
        return markType == null ? "N" : markType;
    }

    /**
     * A knowledge test has no time limit; its clock counts the time used.
     */
    @Override
    boolean isCountDown() {
        return false;
    }
}

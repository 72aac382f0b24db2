/*
 * Shows a subjective question whose answer is a text box plus a photo grid. initAnswer fills both
 * from the arguments, showAnalysis locks both before the base class draws the analysis, and submit
 * reads the current text and photos into one AnswerSubmitInfo that it posts on the event bus.
 */
package com.renvenia.jiaozie.fragment;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.customview.WordImgEditText;
import com.renvenia.jiaozie.info.AnswerSubmitInfo;
import com.renvenia.jiaozie.info.ShiTiDetailsInfo;

/**
 * Subjective question answered with text and photos (submitted as type 1). Earlier answers come
 * from the arguments "subjectiveAnswer" and "subjectiveAnswerImg".
 */
public class SubjectivityFragment extends SubjectBaseFragment {
    @BindView(R.id.subjective_answer)
    WordImgEditText answer;
    @BindView(R.id.photo)
    PhotoGridView photo;

    @Override
    public int getContentView() {
        return R.layout.frag_subjectivity;
    }

    @Override
    void initAnswer() {
        // Missing arguments fall back to "", so a first attempt opens with an empty box and grid.
        answer.setText(getArguments().getString("subjectiveAnswer", ""));
        initPhoto(photo, getArguments().getString("subjectiveAnswerImg", ""));
        answer.setEnabled(!isAnalysis);
    }

    @Override
    void showQuestion(ShiTiDetailsInfo details) {
    }

    @Override
    protected void showAnalysis() {
        answer.setEnabled(false);
        photo.setIsClick(false);
        super.showAnalysis();
    }

    @Override
    void submit() {
        AnswerSubmitInfo info = new AnswerSubmitInfo();
        // Type 1 goes with text and photos only; ThesisFragment sends 2 with extra introduction
        // fields. source, csId and stId are inherited fields, and csId is sent as the paper log
        // id.
        info.setType(1);
        info.setSource(source);
        info.setPaperLogId(csId);
        info.setStId(stId);
        info.setSubjectiveAnswer(answer.getText().toString());
        info.setSubjectiveAnswerImg(photo.getDatas());
        // Receivers of "submit_answered" get the whole info object, not single fields.
        busPost("submit_answered", info);
    }
}

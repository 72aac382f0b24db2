/*
 * Shows an essay question answered in two editable text-and-photo parts, plus a line saying
 * whether anything is answered. initAnswer restores both parts and that line; setEditable switches
 * the inputs and the save button (iswork_do) together; a save click runs submit, which posts both
 * parts as one AnswerSubmitInfo on the event bus.
 */
package com.renvenia.jiaozie.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.customview.WordImgEditText;
import com.renvenia.jiaozie.info.AnswerSubmitInfo;
import com.renvenia.jiaozie.info.ShiTiDetailsInfo;

/**
 * Essay (申论) question, answered in two parts with text and photos: the abstract (sent as
 * introduction) and the body (sent as subjectiveAnswer). Earlier answers come from the arguments
 * "introduction", "introductionImg", "subjectiveAnswer" and "subjectiveAnswerImg".
 */
public class ThesisFragment extends SubjectBaseFragment {
    @BindView(R.id.parentView)
    View parentView;
    @BindView(R.id.abstracttitle)
    TextView abstracttitle;
    @BindView(R.id.abstract_answer)
    WordImgEditText abstract_answer;
    @BindView(R.id.abstract_photo)
    PhotoGridView abstract_photo;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.body_answer)
    WordImgEditText body_answer;
    @BindView(R.id.body_photo)
    PhotoGridView body_photo;
    @BindView(R.id.iswork_title)
    TextView iswork_title;
    @BindView(R.id.iswork_do)
    TextView iswork_do;

    @Override
    public int getContentView() {
        return R.layout.frag_thesis;
    }

    @Override
    void initAnswer() {
        String introduction = getArguments().getString("introduction", "");
        String answer = getArguments().getString("subjectiveAnswer", "");
        abstract_answer.setText(introduction);
        body_answer.setText(answer);
        initPhoto(abstract_photo, getArguments().getString("introductionImg", ""));
        initPhoto(body_photo, getArguments().getString("subjectiveAnswerImg", ""));
        // Runs after initPhoto, so restored photos count. With both texts empty but one body
        // photo, the last test is true and the line reads 已作答 (answered).
        boolean worked = !TextUtils.isEmpty(introduction) || !TextUtils.isEmpty(answer)
                || abstract_photo.getDatas().size() > 0 || body_photo.getDatas().size() > 0;
        iswork_title.setText(worked ? "已作答" : "未作答");
        // In analysis mode this also hides the save button, not only the inputs.
        setEditable(!isAnalysis);
    }

    @Override
    void showQuestion(ShiTiDetailsInfo details) {
    }

    @Override
    protected void showAnalysis() {
        setEditable(false);
        super.showAnalysis();
    }

    /**
     * The one shown place that switches all four inputs and the save button, keeping them in step.
     */
    private void setEditable(boolean editable) {
        abstract_answer.setEnabled(editable);
        body_answer.setEnabled(editable);
        abstract_photo.setIsClick(editable);
        body_photo.setIsClick(editable);
        iswork_do.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iswork_do})
    public void OnClick(View v) {
        if (v.getId() == R.id.iswork_do) {
            submit();
            // The line is set to answered after any save, even when both parts are empty.
            iswork_title.setText("已作答");
            toast("作答已保存");
        }
    }

    @Override
    void submit() {
        AnswerSubmitInfo info = new AnswerSubmitInfo();
        // Type 2, against 1 in SubjectivityFragment, goes with the introduction fields set below.
        info.setType(2);
        info.setSource(source);
        info.setPaperLogId(csId);
        info.setStId(stId);
        info.setIntroduction(abstract_answer.getText().toString());
        info.setIntroductionImg(abstract_photo.getDatas());
        info.setSubjectiveAnswer(body_answer.getText().toString());
        info.setSubjectiveAnswerImg(body_photo.getDatas());
        busPost("submit_answered", info);
    }
}

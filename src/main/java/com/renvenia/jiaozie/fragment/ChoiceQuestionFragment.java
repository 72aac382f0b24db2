/*
 * Turns a choice question into one flat list of option rows and keeps the chosen letters in
 * answers, with one list per sub-question. initAnswer restores earlier answers and builds the
 * adapter that showQuestion fills, so it must run first. Each tap goes through choose, which edits
 * answers, redraws the rows and calls submit. The row holder, submit and showAnalysis all read
 * that same answers list.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.customview.ChoiceView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.GsonUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.AnswerSubmitInfo;
import com.renvenia.jiaozie.info.ShiTiDetailsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Choice question (stType 95 single, 96 multiple, 97 indefinite, 105). Each entry of
 * getQuestionMap() is one sub-question, mapping option letter to option text; the answer is the
 * chosen letters per sub-question, sent as JSON with type 0 on every change. Earlier answers come
 * from the argument "workAnswer". A single-choice question with one sub-question moves on once
 * answered.
 */
public class ChoiceQuestionFragment extends SubjectBaseFragment {
    private final ArrayList<Option> options = new ArrayList<>();
    /**
     * The outer index is the sub-question number, and each inner list holds the chosen letters.
     */
    private ArrayList<ArrayList<String>> answers = new ArrayList<>();
    private BaseNormalAdapter<Option> adapter;
    /**
     * True only for stType 96 and 97; 95 and 105 take one letter per sub-question.
     */
    private boolean multiple;

    @Override
    public int getContentView() {
        return R.layout.frag_choice_question;
    }

    @Override
    @SuppressWarnings("unchecked")
    void initAnswer() {
        ArrayList<ArrayList<String>> work = (ArrayList<ArrayList<String>>) getArguments().getSerializable("workAnswer");
        // A restored list is used as it is, and answerList pads it when it has fewer entries than
        // there are sub-questions.
        if (work != null) answers = work;
        adapter = new BaseNormalAdapter<Option>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new OptionHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_choice_option;
            }
        };
        adapter.setOnItemClickListener((view, option, position, id) -> choose(option));
        recycler.setAdapter(adapter);
    }

    @Override
    void showQuestion(ShiTiDetailsInfo details) {
        multiple = details.getStType() == 96 || details.getStType() == 97;
        // Clearing first means that showing the question again does not duplicate the rows.
        options.clear();
        List<Map<String, String>> maps = details.getQuestionMap();
        for (int i = 0; i < maps.size(); i++) {
            List<String> keys = new ArrayList<>(maps.get(i).keySet());
            // Sorting makes the rows follow key order whatever order the map gives, so keys B, A,
            // C show as A, B, C.
            Collections.sort(keys);
            for (int k = 0; k < keys.size(); k++) {
                // Only the first row of each sub-question gets a header, and only when there are
                // two or more sub-questions. With two sub-questions of four options each, rows 0
                // and 4 carry headers.
                options.add(new Option(i, keys.get(k), maps.get(i).get(keys.get(k)), k == 0 && maps.size() > 1));
            }
            // Gives answers a slot for every sub-question, so the submitted JSON holds one list
            // for each, even an untouched one.
            answerList(i);
        }
        adapter.setNewDatas(options);
    }

    private ArrayList<String> answerList(int question) {
        while (answers.size() <= question) answers.add(new ArrayList<>());
        return answers.get(question);
    }

    private void choose(Option option) {
        if (isAnalysis) return;
        ArrayList<String> list = answerList(option.question);
        if (multiple) {
            // remove returns false when the letter was absent, so each tap toggles it. Sorting
            // keeps the order fixed, so taps on C and then A give [A, C].
            if (!list.remove(option.key)) list.add(option.key);
            Collections.sort(list);
        } else {
            list.clear();
            list.add(option.key);
        }
        // All rows are redrawn, because in single choice the previously chosen row changes too.
        adapter.notifyDataSetChanged();
        submit();
        // Moves on only for single choice with exactly one answer slot; multiple choice waits for
        // more taps.
        if (!multiple && answers.size() == 1) busPost("pagerarrowScroll");
    }

    @Override
    void submit() {
        AnswerSubmitInfo info = new AnswerSubmitInfo();
        info.setType(0);
        info.setSource(source);
        info.setPaperLogId(csId);
        info.setStId(stId);
        // Nothing chosen is no answer: the card shows the question as not done.
        boolean chosen = false;
        // For example, [[], [B]] has a choice and is sent as the JSON [[],["B"]], while [[], []]
        // is sent as an empty string.
        for (ArrayList<String> a : answers) chosen |= a.size() > 0;
        info.setAnswer(chosen ? GsonUtils.getInstance().toJson(answers) : "");
        busPost("submit_answered", info);
    }

    @Override
    protected void showAnalysis() {
        if (details == null) return;
        answer_analysis.setVisibility(View.VISIBLE);
        // Only sub-questions with a choice go in, keyed by index, so [[A], []] gives {0=[A]}.
        Map<Integer, ArrayList<String>> userAnswers = new HashMap<>();
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).size() > 0) userAnswers.put(i, answers.get(i));
        }
        answer_analysis.openAnalysis(isOpenAnalysis, details.getAnalysis(), details.getAnswerArray(), details.getAnswer(), userAnswers);
        adapter.notifyDataSetChanged();
    }

    /**
     * One option row; header marks the first option of a sub-question when there are several.
     */
    static class Option {
        final int question;
        final String key;
        final String text;
        final boolean header;

        Option(int question, String key, String text, boolean header) {
            this.question = question;
            this.key = key;
            this.text = text;
            this.header = header;
        }
    }

    class OptionHolder extends BaseViewHolder<Option> {
        @BindView(R.id.choice_header)
        TextView header;
        @BindView(R.id.question_choice)
        ChoiceView choice;
        @BindView(R.id.question_answer)
        TextView answer;

        public OptionHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(Option option, int position) {
            header.setVisibility(option.header ? View.VISIBLE : View.GONE);
            // Numbering starts at 1, so question 0 shows as 问题1.
            header.setText("问题" + (option.question + 1));
            choice.setText(option.key);
            tx(answer, option.text);
            boolean chosen = answerList(option.question).contains(option.key);
            choice.setBackgroundResource(chosen ? R.drawable.choice_question_work : R.drawable.choice_question_unwork);
            // In the analysis the right options are shown in green.
            boolean right = isAnalysis && isOpenAnalysis && details != null
                    && details.getAnswerArray().size() > option.question
                    && details.getAnswerArray().get(option.question).contains(option.key);
            // An answer array shorter than the sub-question count leaves the remaining rows
            // black_3 instead of failing.
            answer.setTextColor(getResources().getColor(right ? R.color.green : R.color.black_3));
        }
    }
}

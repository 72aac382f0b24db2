/*
 * Shows a question's answers and its analysis as HTML in two WordImgTextView children, which
 * ButterKnife binds after view_answer_analysis is inflated during construction. openAnalysis
 * either builds one block per question with the reference answers and, where present, the user's
 * answers, joined with &nbsp; and <br>, or shows the raw answers text. When isOpen is false it
 * hides the analysis and shows a fixed message instead.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.jiaozie.R;

import java.util.ArrayList;
import java.util.Map;

public class AnswerAnalysisView extends LinearLayout {

    /**
     * Set by ButterKnife in init. Null before binding and after unbind.
     */
    @BindView(R.id.answer)
    WordImgTextView answer;
    @BindView(R.id.analysis)
    WordImgTextView analysis;

    public AnswerAnalysisView(Context context) {
        this(context, null);
    }

    public AnswerAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain into this one, so init runs exactly once per instance.
     */
    public AnswerAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.view_answer_analysis, this);
        ButterKnife.bind(this, view);
    }

    /**
     * When isOpen is false, all data arguments are ignored and only a fixed message is shown. When
     * answersList is null or empty, the raw answers HTML is shown instead of the per-question
     * list. userAnswerMap is keyed by the 0-based question index. Example: [["A","B"]] with
     * {0:["A"]} gives "问题1：<br>&nbsp;&nbsp;&nbsp;参考答案：A&nbsp;B<br>&nbsp;&nbsp;&nbsp;你的答案：A<br>".
     */
    public void openAnalysis(boolean isOpen, String analysisStr,
                             ArrayList<ArrayList<String>> answersList,
                             String answers,
                             Map<Integer, ArrayList<String>> userAnswerMap) {
        if (isOpen) {
            answer.setVisibility(VISIBLE);
            analysis.setVisibility(VISIBLE);

            if (null != answersList && 0 < answersList.size()) {
                //循环答案
                StringBuilder answerStr = new StringBuilder();
                for (int i = 0; i < answersList.size(); i++) {
                    // Inner lists are not checked for null, so every entry of answersList must be
                    // a non-null list.
                    ArrayList<String> answerList = answersList.get(i);
                    answerStr.append("问题" + (i + 1) + "：");
                    answerStr.append("<br>");
                    answerStr.append("&nbsp;");
                    answerStr.append("&nbsp;");
                    answerStr.append("&nbsp;参考答案：");
                    for (int j = 0; j < answerList.size(); j++) {
                        String str = answerList.get(j);
                        if (0 != j) {
                            answerStr.append("&nbsp;");
                        }
                        answerStr.append(str);
                    }

                    // With no map, or an empty one, the user-answer line is left out for every
                    // question.
                    if (null != userAnswerMap && 0 < userAnswerMap.size()) {
                        ArrayList<String> userList = new ArrayList<>();
                        // userList is always empty at this point, so the check always passes and
                        // the list is replaced by the map entry for i. That entry is null when
                        // question i has no user answer.
                        if (0 == userList.size()) {
                            userList = userAnswerMap.get(i);
                        }
                        // Only questions with a non-empty entry get a "你的答案" line.
                        if (null != userList && 0 != userList.size()) {
                            answerStr.append("<br>");
                            answerStr.append("&nbsp;");
                            answerStr.append("&nbsp;");
                            answerStr.append("&nbsp;你的答案：");
                            for (int j = 0; j < userList.size(); j++) {
                                String str = userList.get(j);
                                if (0 != j) {
                                    answerStr.append("&nbsp;");
                                }
                                answerStr.append(str);
                            }
                        }
                    }
                    // Closes each question's block so that the next "问题" label starts on a new
                    // line.
                    answerStr.append("<br>");
                }

                answer.setHtmlFromString(answerStr.toString());
            } else {
                // The answers text is shown as given, without the per-question formatting.
                answer.setHtmlFromString(answers);
            }

            // analysisStr is shown whichever branch built the answer text.
            analysis.setHtmlFromString(analysisStr);
        } else {
            // answer stays visible to carry the fixed message, while analysis is removed from the
            // layout.
            answer.setVisibility(VISIBLE);
            analysis.setVisibility(GONE);
            answer.setHtmlFromString("该试题无解析");
        }
    }

}

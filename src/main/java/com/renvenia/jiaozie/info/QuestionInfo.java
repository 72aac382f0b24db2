/*
 * Holds one question's text, images, subjective answer and option map. Null strings are stored and
 * read as empty strings. The list and map getters create and keep an empty instance on first
 * access, so callers can add to the result directly.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class QuestionInfo {
    // 选项信息
    private Map<Integer, ArrayList<String>> choiceAnswers;

    // 题目id
    private int id;
    // 题目信息
    private String introduction;
    // 题目图片信息
    private ArrayList<String> introductionImg;
    // 主观题答案
    private String subjectiveAnswer;
    // 主观题答案图片信息
    private ArrayList<String> subjectiveAnswerImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer == null ? "" : subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        // Null is normalized to an empty string on set, so the field stays non-null after any
        // setter call.
        this.subjectiveAnswer = subjectiveAnswer == null ? "" : subjectiveAnswer;
    }

    public ArrayList<String> getSubjectiveAnswerImg() {
        if (subjectiveAnswerImg == null) {
            subjectiveAnswerImg = new ArrayList<>();
        }
        return subjectiveAnswerImg;
    }

    public void setSubjectiveAnswerImg(ArrayList<String> subjectiveAnswerImg) {
        this.subjectiveAnswerImg = subjectiveAnswerImg;
    }

    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction == null ? "" : introduction;
    }

    public ArrayList<String> getIntroductionImg() {
        if (introductionImg == null) {
            introductionImg = new ArrayList<>();
        }
        return introductionImg;
    }

    public void setIntroductionImg(ArrayList<String> introductionImg) {
        this.introductionImg = introductionImg;
    }

    public Map<Integer, ArrayList<String>> getChoiceAnswers() {
        if (choiceAnswers == null) {
            // The lazily created map is a TreeMap ordered by ascending integer key, matching
            // Integer's natural order. Iteration therefore lists options by key, e.g. keys
            // inserted as 3, 1, 2 come back as 1, 2, 3.
            choiceAnswers = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs.compareTo(rhs);
                }
            });
        }
        return choiceAnswers;
    }

    /**
     * A map passed here replaces the sorted default and keeps whatever ordering that map has;
     * passing null makes the getter create a new sorted map.
     */
    public void setChoiceAnswers( Map<Integer, ArrayList<String>> choiceAnswers) {
        this.choiceAnswers = choiceAnswers;
    }
}

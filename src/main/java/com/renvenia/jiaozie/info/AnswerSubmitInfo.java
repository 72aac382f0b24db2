/*
 * Holds one question's pending answer, which is cached as JSON before submission. The field notes
 * pair answer with objective questions (type 0), and pair the subjective text and its local image
 * paths with types 1 and 2; introduction and its images are the extra part noted for type 2.
 * source and paperLogId record where the question came from, and restTime keeps the remaining
 * time. Every string getter returns an empty string for null.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 待提交的一道题的答案，以json形式缓存
 */
public class AnswerSubmitInfo {
    private int type;//0:选择题 1:策论 2:申论
    /**
     * Values 2 and 3 both denote papers, so any check for a paper answer must accept either value.
     */
    private int source;//0:知识点 2、3:试卷
    private int paperLogId;
    private int stId;//试题id
    private int restTime;//剩余时间
    private String answer;//选择题答案
    private String subjectiveAnswer;//主观题答案
    private ArrayList<String> subjectiveAnswerImg;//主观题答案图片(本地路径)
    private String introduction;//申论说明
    private ArrayList<String> introductionImg;//申论说明图片(本地路径)

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getPaperLogId() {
        return paperLogId;
    }

    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }

    public int getStId() {
        return stId;
    }

    public void setStId(int stId) {
        this.stId = stId;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer == null ? "" : subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    /**
     * Creates and keeps an empty list on the first read, so callers can append local image paths
     * directly. A list passed to the setter is held by reference, so later edits to it show
     * through.
     */
    public ArrayList<String> getSubjectiveAnswerImg() {
        if (subjectiveAnswerImg == null)
            subjectiveAnswerImg = new ArrayList<>();
        return subjectiveAnswerImg;
    }

    public void setSubjectiveAnswerImg(ArrayList<String> subjectiveAnswerImg) {
        this.subjectiveAnswerImg = subjectiveAnswerImg;
    }

    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public ArrayList<String> getIntroductionImg() {
        if (introductionImg == null)
            introductionImg = new ArrayList<>();
        return introductionImg;
    }

    public void setIntroductionImg(ArrayList<String> introductionImg) {
        this.introductionImg = introductionImg;
    }
}

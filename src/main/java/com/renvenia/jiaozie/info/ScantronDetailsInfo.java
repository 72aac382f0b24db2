/*
 * Holds one answer-sheet entry for a single question: ids, scores, the user's answer and several
 * yes/no flags. The flags marked, worked and isRight are kept as "Y"/"N" strings; each has a
 * boolean setter that writes those strings, and a boolean reader that compares the field with "Y",
 * so the String and boolean accessors share one field. Most String getters return "" in place of
 * null, and getMyAnswerArray creates and keeps an empty list on first read, so callers can chain
 * calls without null checks.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * Description:答题卡详情
 */
public class ScantronDetailsInfo {
    private int id;
    private int paperLogId;
    private int uid;
    private String realName;
    private int tcId;
    private int stId;
    private String score;
    private String myScore;
    private String myAnswer;
    private String createTime;
    private int tccId; // 答题卡id
    private String subjectCode; // 科目编号
    private String sectionCode; // 章节编号
    private String marked; // 是否标记
    private int stType;
    private String worked;
    private boolean collection;
    private int ordNum;
    private String subjectiveAnswer; // 主观题文字答案
    private String subjectiveAnswerImg; // 主观题图片答案
    private String introduction; // 试题简介
    private String introductionImg; // 试题简图
    private ArrayList<ArrayList<String>> myAnswerArray;
    private String subjectName;
    private String isRight;
    private boolean isAnalysis = false; // 是否解析

    private boolean isSynchronization;  //判断是否同步过
    private String stTypeName; // 题型名称

    /**
     * Sets marked and worked to "N" so isMarked() and isWorked() report false on a new object;
     * isRight gets no default here, but isRight() still returns false because getIsRight() turns
     * null into "".
     */
    public ScantronDetailsInfo() {
        marked = "N";
        worked = "N";
    }

    // 试题是否标记
    public boolean isMarked() {
        // Goes through the null-safe getter, so a null field counts as not marked rather than
        // throwing; the match is case sensitive, so only exactly "Y" counts, and "y" or "" both
        // give false.
        return getMarked().equals("Y");
    }

    // 试题是否已做
    public boolean isWorked(){
        // Same rule as isMarked: only an exact "Y" counts as done, so setWorked("yes") followed by
        // isWorked() gives false.
        return getWorked().equals("Y");
    }

    // 设置标记
    public void setMarked(boolean mark) {
        // Overloads setMarked(String): this version can only store "Y" or "N", while the String
        // version stores any value as given, null included.
        this.marked = mark ? "Y" : "N";
    }

    // 设置已做状态
    public void setWorked(boolean worked) {
        this.worked = worked ? "Y" : "N";
    }

    // 解析中判断试题答对还是答错
    public boolean isRight() {
        // Before any setIsRight call the field is null, getIsRight() yields "" and this returns
        // false, so "not yet judged" and "wrong" look the same here.
        return getIsRight().equals("Y");
    }

    /**
     * Writes the same field as setIsRight(String), so whichever overload ran last decides what
     * isRight() returns.
     */
    public void setIsRight(boolean right) {
        this.isRight = right ? "Y" : "N";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaperLogId() {
        return paperLogId;
    }

    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRealName() {
        // The null-to-"" swap happens only on read; the field itself stays null, and the String
        // getters in this class follow the same pattern.
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getStId() {
        return stId;
    }

    public void setStId(int stId) {
        this.stId = stId;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMyAnswer() {
        return myAnswer == null ? "" : myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getMarked() {
        return marked == null ? "" : marked;
    }

    /**
     * Accepts any value; e.g. setMarked("N ") or setMarked(null) both make isMarked() return
     * false.
     */
    public void setMarked(String marked) {
        this.marked = marked;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public String getWorked() {
        return worked == null ? "" : worked;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer == null ? "" : subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    public String getSubjectiveAnswerImg() {
        return subjectiveAnswerImg == null ? "" : subjectiveAnswerImg;
    }

    public void setSubjectiveAnswerImg(String subjectiveAnswerImg) {
        this.subjectiveAnswerImg = subjectiveAnswerImg;
    }

    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroductionImg() {
        return introductionImg == null ? "" : introductionImg;
    }

    public void setIntroductionImg(String introductionImg) {
        this.introductionImg = introductionImg;
    }

    public ArrayList<ArrayList<String>> getMyAnswerArray() {
        // On a null field, the assignment inside the conditional stores the new empty list, so
        // later calls return that same list and items added to it are kept; setMyAnswerArray(null)
        // clears it, and the next read creates a fresh list.
        return myAnswerArray == null ? myAnswerArray = new ArrayList<>() : myAnswerArray;
    }

    public void setMyAnswerArray(ArrayList<ArrayList<String>> myAnswers) {
        this.myAnswerArray = myAnswers;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getIsRight() {
        return isRight == null ? "" : isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    public boolean isSynchronization() {
        return isSynchronization;
    }

    public void setSynchronization(boolean synchronization) {
        isSynchronization = synchronization;
    }

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public void setStTypeName(String stTypeName) {
        // Unlike the other setters in this class, this one turns null into "" on write, so after
        // any call the field itself is never null.
        this.stTypeName = stTypeName == null ? "" : stTypeName;
    }
}

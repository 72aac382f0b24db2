/*
 * Holds one answered question inside a mock-exam record, tied to its parent by the record id, with
 * the user's answer, marking results and the question text. String getters replace null with an
 * empty string, while setters store values as given, and int fields read 0 until set. The nested
 * answer list is created on first read and kept, so callers can fill it in place. One helper turns
 * the review-state flag into a boolean.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

//模拟考试试题记录
public class TestShitiLog {
    private int id;
    /**
     * Links this question to the exam record with the matching id; nothing here checks that such a
     * record exists.
     */
    private int paperLogId;//记录id

    private int uid;//用户id

    private String realName;//用户姓名

    private int tcId;//培训课id

    private int stId;
    private int stType;//试题类型 (1=base_choice_question(单选),2=base_choice_question_multi(多选),3=base_judge_question(是非),4=base_fill_blank_question(填空),5=base_sort_question(排序),6=base_case_question(问答))

    /**
     * Score is an int while the per-question and earned scores are strings, so combining them
     * needs parsing, and an unset string reads as empty.
     */
    private int score;//分数
    private String singleScore;//每题分数

    private String myScore;//每题最后得分 得分 （只有最后1次得分）

    private String remark;//评语

    private int teacherId;//老师id（批卷老师id）

    /**
     * Times are plain strings; no format is imposed here.
     */
    private String remarkTime;//评卷时间

    private String createTime;//创建时间
    //question的字段
    private String introduction;//试题介绍

    private String myAnswer;//用户答案

    private int tccId;
    private String subjectCode;

    private String sectionCode;//(arg=司法考试,cpa=注册会计师,coa=证券业,doc=医师证,edu=教师证)

    /**
     * Y/N flags are kept as text; only remarkState gets a boolean helper below.
     */
    private String marked;//是否做标记(Y,N)

    private String worked;//是否已做(Y,N)

    private int ordNum;

    private String uname;//学生账号

    /**
     * Nested list of answer strings; null until first read or set.
     */
    private ArrayList<ArrayList<String>> myAnswerArray;

    private String remarkState;//是否已批阅（Y N）

    private String tigan;//(试卷 ：主观的 问答题 提干有HTML5代码 需要自己解析，其他为制作规范)

    private String subjectiveAnswer;
    private String subjectiveAnswerImg;
    private String introductionImg;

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
        // An unset name comes back as an empty string; the setter keeps null as given.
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

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSingleScore() {
        return singleScore == null ? "" : singleScore;
    }

    public void setSingleScore(String singleScore) {
        this.singleScore = singleScore;
    }

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getRemarkTime() {
        return remarkTime == null ? "" : remarkTime;
    }

    public void setRemarkTime(String remarkTime) {
        this.remarkTime = remarkTime;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public void setMarked(String marked) {
        this.marked = marked;
    }

    public String getWorked() {
        return worked == null ? "" : worked;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    /**
     * Lazily creates and stores an empty list, so later calls return the same object and additions
     * to it persist; after setMyAnswerArray(null), the next read makes a fresh empty list.
     */
    public ArrayList<ArrayList<String>> getMyAnswerArray() {
        if (myAnswerArray == null) {
            myAnswerArray = new ArrayList<>();
        }
        return myAnswerArray;
    }

    public void setMyAnswerArray(ArrayList<ArrayList<String>> myAnswerArray) {
        this.myAnswerArray = myAnswerArray;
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

    public String getIntroductionImg() {
        return introductionImg == null ? "" : introductionImg;
    }

    public void setIntroductionImg(String introductionImg) {
        this.introductionImg = introductionImg;
    }

    public String getUname() {
        return uname == null ? "" : uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTigan() {
        return tigan == null ? "" : tigan;
    }

    public void setTigan(String tigan) {
        this.tigan = tigan;
    }

    public String getRemarkState() {
        return remarkState == null ? "" : remarkState;
    }

    public void setRemarkState(String remarkState) {
        this.remarkState = remarkState;
    }

    /**
     * True only for the exact text "Y". Null, "N" or a lowercase "y" all give false, because the
     * null-safe getter turns null into an empty string before the comparison.
     */
    public boolean isRemark() {

        return getRemarkState().equals("Y");
    }
}

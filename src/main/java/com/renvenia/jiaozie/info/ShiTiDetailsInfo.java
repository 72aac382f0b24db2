/*
 * Holds the full record of one question: classification codes and names, scores, stem, answer and
 * analysis text, media ids and URLs, sub-question maps with their answers, and a selection flag
 * for list screens. It implements SelectDeleteListener through isSelect/setSelect and
 * Serializable, which lets ShiTiInfo write it into a Parcel with writeSerializable. String getters
 * return "" for null fields, and the two list getters create and keep an empty list; setters store
 * values as given, except setAudioUrl. No serialVersionUID is declared, so the serialization id is
 * computed from the class structure, and adding or removing fields changes it.
 */
package com.renvenia.jiaozie.info;

import com.lordebex.interfaces.SelectDeleteListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Description:试题详情
 */
public class ShiTiDetailsInfo implements SelectDeleteListener,Serializable {
    private int id; // 取题号
    private String stProp; // 属性编号
    private String stPropName;  // 属性名称
    private int stType; // 题型（编号）
    private String stTypeName; // 题型名称
    private String zhuanyong; // 是否为专用题
    private String score; // 大题分数
    private String singleScore; // 小题分数
    private String examMonth; // 考试时间，如 201712
    private String kword; // 关键词
    private String difficulty; // 难度
    private String difficultyName; // 难度名称
    private String stVideoId; // 试题视频ID
    private String pointVideoId; // 考点视频ID
    private String subjectCode; // 科目编号
    private String sectionCode; // 章节编号
    private String inPaper; // 是否被组入试卷
    private String highErr; // 是否高频错题
    private int editorId; // 编辑者id
    private String editorName; // 编辑者名
    private int viewNum; // 查阅人数
    private int virtViewNum; // 虚拟查阅人数
    private String checkState; // 检查状态（Y为审核通过）
    private String createTime; // 创建时间
    private String lastUptime; // 最近更改时间
    private String tigan; // 题干（主观题文字题干）
    private String question; // 试题（主观题图片题干）
    private String answer; // 试题（参考答案）
    private String analysis; // 试题（解析说明）
    /**
     * Map is an interface, so for Java serialization to succeed, each map placed here must be of a
     * serializable type such as HashMap.
     */
    private ArrayList<Map<String,String>> questionMap; // 存放小题的数组
    private ArrayList<ArrayList<String>> answerArray; // 存放小题的答案
    /**
     * Set on its own; nothing in this class ties it to the sizes of questionMap or answerArray.
     */
    private int questionNum; // 存放小题数量
    private int tcId; // 套卷id
    private String subjectName; // 科目名称
    private String sectionName; // 章节名称
    private String audioUrl; // 音频地址

    /**
     * Not transient, so the selection state is serialized with the object and survives a trip
     * through a Parcel.
     */
    private boolean select; // 是否选中


    private String bannerUrl; // 考试头图
    /**
     * Applied whenever the object is built with new, including the empty object that
     * ShiTiInfo.getShiti returns for a null field; deserialization restores the written value
     * instead.
     */
    private boolean isExam = true; // 默认是模考进来的

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSingleScore() {
        return singleScore == null ? "" : singleScore;
    }

    public void setSingleScore(String singleScore) {
        this.singleScore = singleScore;
    }

    public String getStProp() {
        return stProp == null ? "" : stProp;
    }

    public void setStProp(String stProp) {
        this.stProp = stProp;
    }

    public String getZhuanyong() {
        return zhuanyong == null ? "" : zhuanyong;
    }

    public void setZhuanyong(String zhuanyong) {
        this.zhuanyong = zhuanyong;
    }

    public String getExamMonth() {
        return examMonth == null ? "" : examMonth;
    }

    public void setExamMonth(String examMonth) {
        this.examMonth = examMonth;
    }

    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getDifficulty() {
        return difficulty == null ? "" : difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getStVideoId() {
        return stVideoId == null ? "" : stVideoId;
    }

    public void setStVideoId(String stVideoId) {
        this.stVideoId = stVideoId;
    }

    public String getPointVideoId() {
        return pointVideoId == null ? "" : pointVideoId;
    }

    public void setPointVideoId(String pointVideoId) {
        this.pointVideoId = pointVideoId;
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

    public String getInPaper() {
        return inPaper == null ? "" : inPaper;
    }

    public void setInPaper(String inPaper) {
        this.inPaper = inPaper;
    }

    public String getHighErr() {
        return highErr == null ? "" : highErr;
    }

    public void setHighErr(String highErr) {
        this.highErr = highErr;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVirtViewNum() {
        return virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getTigan() {
        return tigan == null ? "" : tigan;
    }

    public void setTigan(String tigan) {
        this.tigan = tigan;
    }

    public String getQuestion() {
        return question == null ? "" : question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis == null ? "" : analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public ArrayList<Map<String, String>> getQuestionMap() {
        // Creates the list once and stores it, so sub-questions added to the returned list stay on
        // this object.
        if (null == questionMap) questionMap = new ArrayList<>();
        return questionMap;
    }

    public void setQuestionMap(ArrayList<Map<String, String>> questionMap) {
        this.questionMap = questionMap;
    }

    public ArrayList<ArrayList<String>> getAnswerArray() {
        // Same lazy creation as getQuestionMap; answers added to the returned list are kept.
        if (null == answerArray) answerArray = new ArrayList<>();
        return answerArray;
    }

    public void setAnswerArray(ArrayList<ArrayList<String>> answerArray) {
        this.answerArray = answerArray;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getDifficultyName() {
        return difficultyName == null ? "" : difficultyName;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public void setStTypeName(String stTypeName) {
        // Stores null as given, unlike ScantronDetailsInfo.setStTypeName; the getter still returns
        // "" in that case.
        this.stTypeName = stTypeName;
    }

    public String getStPropName() {
        return stPropName == null ? "" : stPropName;
    }

    public void setStPropName(String stPropName) {
        this.stPropName = stPropName;
    }

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getAudioUrl() {
        return audioUrl == null ? "" : audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        // Turns null into "" on write, so after this call the field is never null.
        this.audioUrl = audioUrl == null ? "" : audioUrl;
    }
}

/*
 * Holds a student record card: major and level strings, an education code with its display name,
 * study time, contact and record times, plus two lists of study and exam experience entries. Each
 * String getter returns "" for a null field, and both list getters create and keep an empty list
 * on first read, so display code can read any property without null checks. Setters store values
 * as given with no checks.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * Description:学籍卡
 */
public class SchoolCardInfo {
    private String uid;
    private String zhuanye; // 专业方向
    private String zhuanyeLevel;
    private String englishLevel;

    /**
     * The code and the display name in xueliName are set independently; nothing here keeps the two
     * consistent.
     */
    private String xueli;

    private String xueliName;
    private String studyTime; // 学习时间
    /**
     * Both list fields start as null and stay so until set or first read through their getter.
     */
    private ArrayList<StudyExprInfo> studyExprList;
    private ArrayList<ExamExprInfo> examExprList;
    private String practiceExpr;
    private String createTime;
    private String updateTime;
    private String phone;

    /**
     * These two values are stored and returned like any other string; this class does no
     * decryption of its own.
     */
    private String decryptRealName;
    private String decryptIdentityCard;


    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getZhuanye() {
        return zhuanye == null ? "" : zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public String getZhuanyeLevel() {
        return zhuanyeLevel == null ? "" : zhuanyeLevel;
    }

    public void setZhuanyeLevel(String zhuanyeLevel) {
        this.zhuanyeLevel = zhuanyeLevel;
    }

    public String getEnglishLevel() {
        return englishLevel == null ? "" : englishLevel;
    }

    public void setEnglishLevel(String englishLevel) {
        this.englishLevel = englishLevel;
    }

    public String getXueli() {
        return xueli == null ? "" : xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getStudyTime() {
        return studyTime == null ? "" : studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public ArrayList<StudyExprInfo> getStudyExprList() {
        // The assignment inside the conditional caches the new list in the field, so adding to the
        // returned list changes this card.
        return studyExprList == null ? studyExprList = new ArrayList<>() : studyExprList;
    }

    /**
     * Stores the passed reference, so later changes to the caller's list show up here; passing
     * null means the next getter call builds a new empty list.
     */
    public void setStudyExprList(ArrayList<StudyExprInfo> studyExpr) {
        this.studyExprList = studyExpr;
    }

    public ArrayList<ExamExprInfo> getExamExprList() {
        // Same lazy creation as getStudyExprList: the first read on a null field stores and
        // returns an empty list.
        return examExprList == null ? examExprList = new ArrayList<>() : examExprList;
    }

    public void setExamExprList(ArrayList<ExamExprInfo> examExpr) {
        this.examExprList = examExpr;
    }

    public String getPracticeExpr() {
        return practiceExpr == null ? "" : practiceExpr;
    }

    public void setPracticeExpr(String practiceExpr) {
        this.practiceExpr = practiceExpr;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getXueliName() {
        return xueliName == null ? "" : xueliName;
    }

    public void setXueliName(String xueliName) {
        this.xueliName = xueliName;
    }

    public String getDecryptRealName() {
        return decryptRealName == null ? "" : decryptRealName;
    }

    public void setDecryptRealName(String decryptRealName) {
        this.decryptRealName = decryptRealName;
    }

    public String getDecryptIdentityCard() {
        return decryptIdentityCard == null ? "" : decryptIdentityCard;
    }

    public void setDecryptIdentityCard(String decryptIdentityCard) {
        this.decryptIdentityCard = decryptIdentityCard;
    }
}

/*
 * Describes one exam or practice record of a user: paper and subject labels, course references,
 * score strings, start and end times, remaining time and flags. Every String getter turns null
 * into an empty string. The string-flag helpers read through those getters, so they never meet a
 * null. Such flags count as true only for the exact value "Y". The selection state is kept here
 * for SelectDeleteListener.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.lordebex.interfaces.SelectDeleteListener;

/**
 * *********************************
 * 项目: JiaoZieEdu
 * 包名: com.renvenia.jiaozie.info
 * *********************************
 */
public class RecordDetailInfo implements SelectDeleteListener {
    private String paperTypeName;//试卷大类名称
    /**
     * paperTypeNameStr is stored separately from paperTypeName; nothing here builds one from the
     * other.
     */
    private String paperTypeNameStr;//试卷大类名称拼接的字符串
    private String paperTypeDescp;//试卷小类名称
    private String checkStateName;//批改状态名称
    private String subjectCodeName;//科目名称
    private String paperShitiTypeName;//试题类型(A卷/B卷)名称
    /**
     * Numeric fields such as id, tcId and paperShitiType read as 0 when never set, unlike the
     * string fields, whose getters fall back to an empty string.
     */
    private int id;
    private String uid;//用户id
    private String realName;//用户名
    private int tcId;//课程id
    private String tcName;//课程名称
    private String sectionCode;//课程大类编号
    private String subjectCode;//课程小类编号
    private int paperShitiType;//试卷A/B类型编号
    /**
     * Start, end, creation and update times are strings as received; nothing here parses or
     * compares them.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Scores are kept as strings, so any number parsing or formatting is up to the caller.
     */
    private String paperScore;//试卷总分
    private String myScore;//我的成绩
    private String checkState;//批改状态编号
    private String createTime;//创建时间
    private String lastUptime;//最后更新时间
    /**
     * tccId is a string while tcId is an int, so the two cannot be used interchangeably.
     */
    private String tccId;//课程计划Id
    /**
     * restTime and duration are plain ints with no unit check or clamping here.
     */
    private int restTime;//剩余时间
    private String isEnd;//是否结束(Y,N)
    private int duration;//考试时间
    private boolean isSelect;//是否选中
    private String paperOpenAnalysis;//是否打开解析
    private String necessary;//是否是及时响应卷
    private String model;//是否是随堂考(Exam是随堂考,Practice是练习)
    /**
     * usedTime is a string, whereas restTime and duration are ints.
     */
    private String usedTime;//使用的时间


    /**
     * A missing or empty model counts as an exam, so only a set value other than "Exam" makes this
     * false. Null gives true, "Practice" gives false, and lower-case "exam" also gives false.
     */
    public boolean isExam() {
        return TextUtils.isEmpty(getModel()) || getModel().equals("Exam");//是否是随堂考
    }

    /**
     * Only the exact string "Y" counts, so "N", "y", an empty value or null all give false. The
     * method shares its name with the field isEnd, which holds the raw string read through
     * getIsEnd.
     */
    public boolean isEnd() {
        return getIsEnd().equals("Y");//是否结束
    }

    /**
     * Selection state lives only in this object and starts false; it is the state exposed through
     * SelectDeleteListener.
     */
    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same "Y"-only rule as isEnd, applied to paperOpenAnalysis.
     */
    public boolean isOpenAnalysis() {
        return getPaperOpenAnalysis().equals("Y");    //是否打开解析
    }

    /**
     * Same "Y"-only rule, applied to necessary; a null field gives false.
     */
    public boolean isNecessary() {
        return getNecessary().equals("Y");    //是否是及时响应卷
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealName() {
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

    public String getTcName() {
        return tcName == null ? "" : tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPaperScore() {
        return paperScore == null ? "" : paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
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

    public String getTccId() {
        return tccId == null ? "" : tccId;
    }

    public void setTccId(String tccId) {
        this.tccId = tccId;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    /**
     * Returns the raw Y/N string, which isEnd turns into a boolean.
     */
    public String getIsEnd() {
        return isEnd == null ? "" : isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public String getPaperTypeName() {
        return paperTypeName == null ? "" : paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public String getPaperTypeNameStr() {
        return paperTypeNameStr == null ? "" : paperTypeNameStr;
    }

    public void setPaperTypeNameStr(String paperTypeNameStr) {
        this.paperTypeNameStr = paperTypeNameStr;
    }

    public String getPaperTypeDescp() {
        return paperTypeDescp == null ? "" : paperTypeDescp;
    }

    public void setPaperTypeDescp(String paperTypeDescp) {
        this.paperTypeDescp = paperTypeDescp;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getSubjectCodeName() {
        return subjectCodeName == null ? "" : subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public String getPaperShitiTypeName() {
        return paperShitiTypeName == null ? "" : paperShitiTypeName;
    }

    public void setPaperShitiTypeName(String paperShitiTypeName) {
        this.paperShitiTypeName = paperShitiTypeName;
    }

    public String getUsedTime() {
        return usedTime == null ? "" : usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * An empty string here is what isExam treats as an exam.
     */
    public String getModel() {
        return model == null ? "" : model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPaperOpenAnalysis() {
        return paperOpenAnalysis == null ? "" : paperOpenAnalysis;
    }

    public void setPaperOpenAnalysis(String paperOpenAnalysis) {
        this.paperOpenAnalysis = paperOpenAnalysis;
    }

    public String getNecessary() {
        return necessary == null ? "" : necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }
}

/*
 * Holds one mock-exam attempt record as plain fields with getters and setters, with no logic
 * linking one field to another. Every String getter returns an empty string in place of null, so
 * callers can compare or display values without null checks. Setters store whatever they are
 * given, null included. Int fields read back as 0 until set. The exam-type getter follows the same
 * idea but builds a fresh default object on each read when none is stored.
 */
package com.renvenia.jiaozie.info;

//模拟考试 记录
public class TestPaperLog {
    /**
     * Record key; stays 0 until set, like every int field here.
     */
    private int id;
    private int uid;//用户id

    private String realName;//用户姓名

    private int tcId;//培训课id
    private String tcName;//培训课名称
    private String subjectCode;
    private String subjectCodeName;
    private String sectionCode;
    private int paperShitiType;//试题类型（固定按照选择题、判断题、问答题、排序、填空题顺序排列 数据字典值1~5表示）
    private String paperShitiTypeName;
    /**
     * Scores and counts are kept as text, not numbers, so any arithmetic must parse them first and
     * cope with the empty string the getters return when a value is unset.
     */
    private String paperScore;//试题总分
    private String totalNum;//试题条数
    private String myScore;//我的分数
    /**
     * Held as an int, so a fractional rate cannot be stored, and 0 is both the unset value and a
     * real zero rate.
     */
    private int rightScoreRate;//正确率
    private String workedNum;//做题量
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String createTime;//创建时间
    private String lastUptime;//最后更新时间

    private String checkUser;//审核的人
    private String checkState;//审核状态
    private String checkStateName;

    private String emerge;//是否能查看 问题解析

    private String duration;//(1=专项模拟试卷,2=综合模拟试卷(全部知识点))
    /**
     * Status, submit flag and mode are free strings; nothing in this class checks them against the
     * values listed beside them.
     */
    private String status;   //记录状态(Unchecked=未批阅,Checked=已批阅)
    private String isEnd; //是否交卷(Y,N)
    private String model;  //(模式 assess=评估 study=学习)
    private int tccId;

    /**
     * Reads 0 when unset, which looks the same as no time left.
     */
    private int restTime;//试卷剩余时间（试卷模拟结束剩余时间 单位：秒）

    private int usedTime;//用时 (单位：秒)

    private String accessId;
    /**
     * May stay null; getPaperType hides that from callers by handing back a default object.
     */
    private ExamPaperType paperType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Null-safe read: a record with no name yields an empty string, so a label built from it shows
     * nothing rather than the text null.
     */
    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        // Stores null as given; only the getter maps it to an empty string.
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

    public String getPaperScore() {
        return paperScore == null ? "" : paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public String getTotalNum() {
        return totalNum == null ? "" : totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getWorkedNum() {
        return workedNum == null ? "" : workedNum;
    }

    public void setWorkedNum(String workedNum) {
        this.workedNum = workedNum;
    }

    public String getCheckUser() {
        return checkUser == null ? "" : checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getEmerge() {
        return emerge == null ? "" : emerge;
    }

    public void setEmerge(String emerge) {
        this.emerge = emerge;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the raw int; an unset rate and a true zero cannot be told apart.
     */
    public int getRightScoreRate() {
        return rightScoreRate;
    }

    public void setRightScoreRate(int rightScoreRate) {
        this.rightScoreRate = rightScoreRate;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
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

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    /**
     * Returns the raw flag text with no boolean helper, so callers compare the string themselves.
     */
    public String getIsEnd() {
        return isEnd == null ? "" : isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getPaperTypeName() {
        return paperTypeName == null ? "" : paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    /**
     * Declared below its accessors, which Java allows; the getter maps null to an empty string as
     * the others do.
     */
    private String paperTypeName;

    public String getPaperShitiTypeName() {
        return paperShitiTypeName == null ? "" : paperShitiTypeName;
    }

    public void setPaperShitiTypeName(String paperShitiTypeName) {
        this.paperShitiTypeName = paperShitiTypeName;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public String getSubjectCodeName() {
        return subjectCodeName == null ? "" : subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public ExamPaperType getPaperType() {
        // When nothing was set, this returns a new default object that is not stored, so edits
        // made to it are lost and two such calls return different instances.
        return paperType == null ? (new ExamPaperType()) : paperType;
    }

    public void setPaperType(ExamPaperType paperType) {
        this.paperType = paperType;
    }
}

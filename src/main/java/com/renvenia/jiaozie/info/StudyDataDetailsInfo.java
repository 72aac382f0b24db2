/*
 * Holds one study-data record as plain mutable fields with a getter and setter for each and no
 * other logic. Every String getter returns an empty string in place of null, while int fields read
 * as 0 until set, so no getter ever returns null. A second group of String fields sits beside the
 * codes and ids above it. Nothing in this class derives one group from the other.
 */
package com.renvenia.jiaozie.info;

public class StudyDataDetailsInfo {
    /**
     * The numeric ids start at 0, so reading 0 cannot tell an unset id from one set to 0.
     */
    private int id;
    private String name;
    private int tcId;
    private int cpId;
    private int tccId;
    /**
     * The times, state and course-hour id are kept as raw strings with no parsing or format check,
     * so any text passes through unchanged.
     */
    private String type;
    private String subjectCode;
    private String dataUrl;
    private String createTime;
    private String lastUptime;
    private String state;
    private String startTime;
    private String endTime;
    private String courseHourId;
    private String checkState;
    private int teacherId;
    private int operId;

    /**
     * These sit beside subjectCode, tcId, teacherId, operId and type, but no setter updates its
     * partner. A caller that changes one side must set the other to keep them in step.
     */
    private String subjectCodeName;
    private String tcIdName;
    private String teacherName;
    private String operIdName;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setting null and setting an empty string give the same result here, so this getter cannot
     * tell an unset name from a blank one.
     */
    public String getName() {
        return name != null ? name : "";
    }

    /**
     * Stores the value as given, null included; the empty-string fallback happens only on read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getCpId() {
        return cpId;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public String getType() {
        return type != null ? type : "";
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectCode() {
        return subjectCode != null ? subjectCode : "";
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Returns the stored text without checking its form. An unset value yields an empty string, so
     * test for emptiness before using it.
     */
    public String getDataUrl() {
        return dataUrl != null ? dataUrl : "";
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    /**
     * Like the other int ids, teacherId reads as 0 both when unset and when set to 0.
     */
    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getOperId() {
        return operId;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }

    public String getCreateTime() {
        return createTime != null ? createTime : "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime != null ? lastUptime : "";
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getState() {
        return state != null ? state : "";
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime != null ? startTime : "";
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime != null ? endTime : "";
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Unlike the int ids, courseHourId is a String, so compare it as text. When unset it reads as
     * an empty string, not 0.
     */
    public String getCourseHourId() {
        return courseHourId != null ? courseHourId : "";
    }

    public void setCourseHourId(String courseHourId) {
        this.courseHourId = courseHourId;
    }

    /**
     * checkState is a separate field from state, and setting one leaves the other unchanged.
     */
    public String getCheckState() {
        return checkState != null ? checkState : "";
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getSubjectCodeName() {
        return subjectCodeName != null ? subjectCodeName : "";
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public String getTcIdName() {
        return tcIdName != null ? tcIdName : "";
    }

    public void setTcIdName(String tcIdName) {
        this.tcIdName = tcIdName;
    }

    public String getTeacherName() {
        return teacherName != null ? teacherName : "";
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOperIdName() {
        return operIdName != null ? operIdName : "";
    }

    public void setOperIdName(String operIdName) {
        this.operIdName = operIdName;
    }

    public String getTypeName() {
        return typeName != null ? typeName : "";
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

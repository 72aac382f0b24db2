/*
 * Holds one live course entry in a second shape, with int class and plan ids, start and end time
 * strings, teacher and lesson lists and a study log. The boolean checks classify the entry by
 * exact trainType codes and by exact liveStatus and appoint strings, reading through the getters
 * so unset Strings compare as "". String getters and setters map null to "", the list getters
 * create and keep an empty list, and the two single-object getters return a fresh object without
 * storing it. Fields have package access, so code in the same package can read them directly and
 * bypass these null rules.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class LiveNewInfo {
    int tcId;
    /**
     * An int here, whereas LiveInfo keeps planId as a String, so moving values between the two
     * classes needs a conversion.
     */
    int planId;
    String courseName;
    String courseShortName;
    String startTime;
    String startTimeStr;
    String endTime;
    /**
     * Teacher ids arrive as one String, not a list; teacherInfos holds per-teacher objects and
     * this class does not link the two.
     */
    String teacherIds;
    String subjectCode;
    String subscribeNum;
    int trainType;
    long price;
    long discountPrice;
    TeacherNewInfo teacherInfo;
    ArrayList<TeacherNewInfo> teacherInfos;
    ArrayList<CourseHourInfo> courseHours;
    String courseHourIds;
    String subjectName;
    String trainTypeName;
    String appoint;
    String startTimeToWeek;
    String liveStatus;
    String priceStr;
    String discountPriceStr;
    String bannerUrl;
    StuViewLogInfo stuStudyLog;

    /**
     * Each trainType check is an exact int match: isComb for 2, isOpen for 121 or 204028, isLive
     * for 13. With trainType 13, isLive is true and the other two are false; a value matching none
     * of them, including the default 0, makes all three false.
     */
    public boolean isComb() {
        return getTrainType() == 2;
    }

    /**
     * Either of two codes counts; recognising another code means extending this OR.
     */
    public boolean isOpen() {
        return getTrainType() == 121 || getTrainType() == 204028;
    }

    public boolean isLive() {
        return getTrainType() == 13;
    }

    /**
     * Reads liveStatus, not trainType, so isLive and isLiving answer different questions:
     * trainType 13 with liveStatus "Completed" gives isLive true and isLiving false.
     */
    public boolean isLiving() {
        return getLiveStatus().equals("Living");
    }

    public boolean isCompleted() {
        return getLiveStatus().equals("Completed");
    }

    /**
     * Exact, case-sensitive match; an unset status reads as "" and fails all three status checks.
     */
    public boolean isExpect() {
        return getLiveStatus().equals("Expect");
    }

    /**
     * Only the exact value "Y" counts as booked by this user.
     */
    public boolean isAppoint() {
        // The getter maps null to "", so equals cannot throw here.
        return getAppoint().equals("Y");
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName == null ? "" : courseName;
    }

    public String getCourseShortName() {
        return courseShortName == null ? "" : courseShortName;
    }

    public void setCourseShortName(String courseShortName) {
        this.courseShortName = courseShortName == null ? "" : courseShortName;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr == null ? "" : startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr == null ? "" : startTimeStr;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public String getTeacherIds() {
        return teacherIds == null ? "" : teacherIds;
    }

    public void setTeacherIds(String teacherIds) {
        this.teacherIds = teacherIds == null ? "" : teacherIds;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSubscribeNum() {
        return subscribeNum == null ? "" : subscribeNum;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum == null ? "" : subscribeNum;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * While the field is null this returns a new TeacherNewInfo on each call without storing it,
     * so changes made to the returned object are not kept and two calls give different instances;
     * after setTeacherInfo with an object, that same stored instance comes back.
     */
    public TeacherNewInfo getTeacherInfo() {
        return teacherInfo == null ? new TeacherNewInfo() : teacherInfo;
    }

    public void setTeacherInfo(TeacherNewInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    /**
     * Unlike getTeacherInfo, the fallback list is stored, so items added to it stay with this
     * object.
     */
    public ArrayList<TeacherNewInfo> getTeacherInfos() {
        if (teacherInfos == null) {
            teacherInfos = new ArrayList<>();
        }
        return teacherInfos;
    }

    public void setTeacherInfos(ArrayList<TeacherNewInfo> teacherInfos) {
        this.teacherInfos = teacherInfos;
    }

    /**
     * Same stored empty-list fallback as getTeacherInfos.
     */
    public ArrayList<CourseHourInfo> getCourseHours() {
        if (courseHours == null) {
            courseHours = new ArrayList<>();
        }
        return courseHours;
    }

    public void setCourseHours(ArrayList<CourseHourInfo> courseHours) {
        this.courseHours = courseHours;
    }

    public String getCourseHourIds() {
        return courseHourIds == null ? "" : courseHourIds;
    }

    public void setCourseHourIds(String courseHourIds) {
        this.courseHourIds = courseHourIds == null ? "" : courseHourIds;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName == null ? "" : trainTypeName;
    }

    public String getAppoint() {
        return appoint == null ? "" : appoint;
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint == null ? "" : appoint;
    }

    public String getStartTimeToWeek() {
        return startTimeToWeek == null ? "" : startTimeToWeek;
    }

    public void setStartTimeToWeek(String startTimeToWeek) {
        this.startTimeToWeek = startTimeToWeek == null ? "" : startTimeToWeek;
    }

    public String getLiveStatus() {
        return liveStatus == null ? "" : liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus == null ? "" : liveStatus;
    }

    public String getPriceStr() {
        return priceStr == null ? "" : priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr == null ? "" : priceStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr == null ? "" : discountPriceStr;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl == null ? "" : bannerUrl;
    }

    /**
     * Same unstored fallback as getTeacherInfo: a new StuViewLogInfo per call while the field is
     * null.
     */
    public StuViewLogInfo getStuStudyLog() {
        return stuStudyLog == null ? new StuViewLogInfo() : stuStudyLog;
    }

    public void setStuStudyLog(StuViewLogInfo stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }
}

/*
 * Carries one viewing record: numeric identifiers as ints that default to 0, and timing and status
 * values as strings. String setters replace null with an empty string, and getters do the same for
 * a field never set, so the bean never hands out null text. No field is computed from another.
 */
package com.renvenia.jiaozie.info;

public class WatchLogInfo {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Zero is what an unset id reads as, since int fields cannot be null, so callers cannot tell
     * an unset id from one explicitly set to 0.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        if (realName == null)
            realName = "";
        this.realName = realName;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getSignType() {
        return signType == null ? "" : signType;
    }

    public void setSignType(String signType) {
        if (signType == null)
            signType = "";
        this.signType = signType;
    }

    /**
     * Kept as raw text with no boolean conversion here. Compare the returned string yourself, and
     * note that an unset value reads as an empty string.
     */
    public String getViewOver() {
        return viewOver == null ? "" : viewOver;
    }

    public void setViewOver(String viewOver) {
        if (viewOver == null)
            viewOver = "";
        this.viewOver = viewOver;
    }

    /**
     * Durations are strings, not numbers. This class does not build durationStr from duration or
     * totalDuration, so each must be set separately, and any arithmetic needs parsing by the
     * caller.
     */
    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        if (duration == null)
            duration = "";
        this.duration = duration;
    }

    public String getTotalDuration() {
        return totalDuration == null ? "" : totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        if (totalDuration == null)
            totalDuration = "";
        this.totalDuration = totalDuration;
    }

    public String getDurationStr() {
        return durationStr == null ? "" : durationStr;
    }

    public void setDurationStr(String durationStr) {
        if (durationStr == null)
            durationStr = "";
        this.durationStr = durationStr;
    }

    public String getSubjectCodeName() {
        return subjectCodeName == null ? "" : subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        if (subjectCodeName == null)
            subjectCodeName = "";
        this.subjectCodeName = subjectCodeName;
    }

    public String getTcIdSubjectCode() {
        return tcIdSubjectCode == null ? "" : tcIdSubjectCode;
    }

    public void setTcIdSubjectCode(String tcIdSubjectCode) {
        if (tcIdSubjectCode == null)
            tcIdSubjectCode = "";
        this.tcIdSubjectCode = tcIdSubjectCode;
    }

    /**
     * All fields are private, so writes go through the setters, and the String fields can only be
     * null before their first set.
     */
    private int id;
    private int uid;
    private String realName;
    private int tcId;
    private int tccId;
    private int videoId;
    private int coursePlanId;
    private String signType;
    private String viewOver;
    private String duration;
    private String totalDuration;
    private String durationStr;
    private String subjectCodeName;
    private String tcIdSubjectCode;
}

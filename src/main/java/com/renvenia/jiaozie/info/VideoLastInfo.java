/*
 * Holds a single viewing record: several ids, a watched duration and a total duration as longs
 * plus a display string, and timestamps kept as text. Every String setter turns null into "", and
 * every String getter also returns "" for null, because the package-private fields can be left
 * unset or assigned directly from elsewhere in the package. Numeric fields default to 0 and are
 * not range-checked.
 */
package com.renvenia.jiaozie.info;

public class VideoLastInfo {
    String createTime;
    /**
     * Stored separately from totalDuration and durationStr; nothing here keeps duration within
     * totalDuration or keeps the string in step with the number.
     */
    long duration;
    String durationStr;
    /**
     * A long, while videoId and tcId are int; each setter takes the matching type, so no narrowing
     * happens inside this class.
     */
    long id;
    String lastUptime;
    String signType;
    String subjectCodeName;
    int tcId;
    String tcIdSubjectCode;
    int tccId;
    long totalDuration;
    long uid;
    int videoId;
    String videoName;
    /**
     * Text flag returned as "" when unset; no boolean helper is provided, so callers compare the
     * string themselves.
     */
    String viewOver;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTcId() {
        return this.tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTccId() {
        return this.tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public int getVideoId() {
        return this.videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCoursePlanId() {
        return this.coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getSignType() {
        return this.signType == null ? "" : this.signType;
    }

    public void setSignType(String signType) {
        this.signType = signType == null ? "" : signType;
    }

    public String getViewOver() {
        return this.viewOver == null ? "" : this.viewOver;
    }

    public void setViewOver(String viewOver) {
        this.viewOver = viewOver == null ? "" : viewOver;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTotalDuration() {
        return this.totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getLastUptime() {
        return this.lastUptime == null ? "" : this.lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime == null ? "" : lastUptime;
    }

    public String getVideoName() {
        return this.videoName == null ? "" : this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName == null ? "" : videoName;
    }

    public String getSubjectCodeName() {
        return this.subjectCodeName == null ? "" : this.subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName == null ? "" : subjectCodeName;
    }

    public String getTcIdSubjectCode() {
        return this.tcIdSubjectCode == null ? "" : this.tcIdSubjectCode;
    }

    public void setTcIdSubjectCode(String tcIdSubjectCode) {
        this.tcIdSubjectCode = tcIdSubjectCode == null ? "" : tcIdSubjectCode;
    }

    public String getDurationStr() {
        return this.durationStr == null ? "" : this.durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr == null ? "" : durationStr;
    }

    /**
     * Declared after its accessors, which Java permits; it defaults to 0 until setCoursePlanId
     * runs.
     */
    int coursePlanId;
}

/*
 * Describes one stretch of video watching: the user, course, opening, plan and video it belongs
 * to, the start and end times both as text and as long values, and a watch point. The class is a
 * plain holder with no logic between fields. Only the three String setters and getters change
 * values, turning null into "", while the numeric fields keep whatever they are given and default
 * to 0.
 */
package com.renvenia.jiaozie.info;

public class LiveFlowWaterInfo {
    public LiveFlowWaterInfo() {

    }

    /**
     * Assigns all twelve fields directly, bypassing the setters, so null strings passed here stay
     * null in the fields until a getter reports them as "".
     */
    public LiveFlowWaterInfo(Long _id, long uid, int tcId, int tccId, int coursePlanId, int videoId, String videoType,
                             String startTime, String endTime, long startTimeL, long endTimeL, int watchPoint) {
        this._id = _id;
        this.uid = uid;
        this.tcId = tcId;
        this.tccId = tccId;
        this.coursePlanId = coursePlanId;
        this.videoId = videoId;
        this.videoType = videoType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTimeL = startTimeL;
        this.endTimeL = endTimeL;
        this.watchPoint = watchPoint;
    }

    /**
     * A boxed Long, so it can hold null, which is what the no-argument constructor leaves. get_id
     * may therefore return null, unlike every other getter here.
     */
    private Long _id = null;
    private long uid;

    /***
     * 课程id
     */
    private int tcId;
    /***
     * 开课id
     */
    private int tccId;
    /***
     * 计划id
     */
    private int coursePlanId;

    /***
     * 视频id
     */
    private int videoId;

    /***
     * 视频类型
     */
    private String videoType;

    /***
     * 开始时间
     */
    private String startTime;
    /***
     * 结束时间
     */
    private String endTime;
    /***
     * 开始时间时间戳
     */
    private long startTimeL;
    /***
     * 结束时间时间戳
     */
    private long endTimeL;
    /***
     * 播放时间
     */
    private int watchPoint;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoType() {
        if (videoType == null) {
            return "";
        }
        return videoType;
    }

    public void setVideoType(String videoType) {
        if (videoType == null) {
            this.videoType = "";
        } else {
            this.videoType = videoType;
        }
    }

    public String getStartTime() {
        if (startTime == null) {
            return "";
        }
        return startTime;
    }

    public void setStartTime(String startTime) {
        if (startTime == null) {
            this.startTime = "";
        } else {
            this.startTime = startTime;
        }
    }

    public String getEndTime() {
        if (endTime == null) {
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {

        if (endTime == null) {
            this.endTime = "";
        } else {
            this.endTime = endTime;
        }
    }

    /**
     * Kept separately from startTime, and setting one never updates the other; the text and
     * numeric forms agree only if the caller sets both, and the same holds for the end time.
     */
    public long getStartTimeL() {
        return startTimeL;
    }

    public void setStartTimeL(long startTimeL) {
        this.startTimeL = startTimeL;
    }

    public long getEndTimeL() {
        return endTimeL;
    }

    public void setEndTimeL(long endTimeL) {
        this.endTimeL = endTimeL;
    }

    public int getWatchPoint() {
        return watchPoint;
    }

    public void setWatchPoint(int watchPoint) {
        this.watchPoint = watchPoint;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}

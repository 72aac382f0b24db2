/*
 * Packages one video's watch progress for upload, keyed by user, course, category, teaching plan
 * and video, along with a duration and a watch point. It can be built empty and filled through
 * setters, or filled in one call through the full constructor.
 */
package com.renvenia.jiaozie.info;

/**
 * 上传视频进度
 */
public class LogRefreshInfo {
    /**
     * A boxed Long so it can stay null until a record id is assigned. get_id can therefore return
     * null, while every other getter here returns a primitive.
     */
    private Long _id = null;
    private long uid;
    private int tcId;
    private int tccId;
    private int coursePlanId;//教学计划id
    private int videoId;
    private int duration;
    private int watchPoint;//观看进度


    public LogRefreshInfo() {
    }

    /**
     * Arguments are assigned by position. tcId, tccId, coursePlanId and videoId are adjacent ints,
     * as are duration and watchPoint, so swapping two of them still compiles without error.
     */
    public LogRefreshInfo(Long _id,long uid, int tcId,int tccId, int coursePlanId, int videoId,int duration,int watchPoint) {
        this._id=_id;
        this.uid = uid;
        this.tcId = tcId;
        this.tccId = tccId;
        this.coursePlanId = coursePlanId;
        this.videoId=videoId;
        this.duration=duration;
        this.watchPoint=watchPoint;
    }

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

/*
 * One viewing record of a recorded video, kept locally under the key _id together with the user id
 * uid. Start and end are stored twice, as display strings and as long timestamps, and watchPoint
 * holds the playback position. The string setters and getters both map null to "", so a record
 * filled through the setters holds no null string, whereas the full constructor stores its
 * arguments as given.
 */
package com.renvenia.jiaozie.info;

/**
 * 录播视频观看流水，离线保存后以 "logs" 上传。
 */
public class VideoFlowWaterInfo {
    public VideoFlowWaterInfo() {

    }

    /**
     * Sets every field, _id included, in one call and skips the null-to-"" mapping of the setters:
     * a null startTime passed here stays null in the field, though getStartTime still returns "".
     */
    public VideoFlowWaterInfo(Long _id, long uid, int tcId, int videoId, String videoType, String startTime,
                              String endTime, long startTimeL, long endTimeL, int watchPoint) {
        this._id = _id;
        this.uid = uid;
        this.tcId = tcId;
        this.videoId = videoId;
        this.videoType = videoType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTimeL = startTimeL;
        this.endTimeL = endTimeL;
        this.watchPoint = watchPoint;
    }

    /**
     * Boxed Long so the key can be absent; null until the full constructor or set_id supplies one.
     */
    private Long _id = null;
    private long uid;
    /***
     * 课程id
     */
    private int tcId;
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

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoType() {
        return videoType == null ? "" : videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType == null ? "" : videoType;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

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

/*
 * Carries one video viewing record: the user, course, category, video and teaching plan it belongs
 * to, a study-state flag, a finished flag, and playback progress against total length. Ids and
 * durations are primitives that read 0 when never set, while string fields read as empty strings
 * through their getters. isOver turns the string finished flag into a boolean.
 */
package com.renvenia.jiaozie.info;

/**
 * 视频播放记录
 */
public class LogInfo {
    private int id;
    private int uid;        //用户id
    private int tcId;       //课程id
    private int tccId;      //分类id
    private int videoId;    //视频id
    private int coursePlanId;//教学计划id
    private String signType;  //学习标志 0 未听  1看过未听完  2播放已结束 3可编写笔记
    private String viewOver;  //是否看完
    /**
     * duration and totalDuration are independent ints, and nothing here checks that duration stays
     * within totalDuration.
     */
    private int duration;     //进度
    private int totalDuration;//总时长
    private String createTime; //创建时间
    private String lastUptime; //最后更新时间

    /**
     * Returns true only for the exact value "Y". Because getViewOver maps null to an empty string,
     * an unset flag gives false instead of throwing, and "y", "N" or "1" also give false.
     */
    public boolean isOver(){
        return getViewOver().equals("Y");
    }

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
        return signType==null?"":signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getViewOver() {
        return viewOver==null?"":viewOver;
    }

    public void setViewOver(String viewOver) {
        this.viewOver = viewOver;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }
}

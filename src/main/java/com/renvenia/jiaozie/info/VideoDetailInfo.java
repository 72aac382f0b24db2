/*
 * One video's id, name, player vid, teacher, duration and the id of the course it belongs to.
 * String getters never return null, while an unset duration or id reads as 0.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 视频详情
 */
public class VideoDetailInfo {
    private int id;//视频id
    private String name;//视频名称
    private String videoUrl;//保利威视频vid
    private String teacherName;//老师
    private long duration;//时长
    private int tcId;//所属课程id

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public long getDuration() {
        return duration;
    }

    public int getTcId() {
        return tcId;
    }
}

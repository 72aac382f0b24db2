/*
 * A learner's last watched video as id and name; a missing name reads as an empty string.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 学员最近观看的视频
 */
public class StuViewLogInfo {
    private int videoId;
    private String videoName;

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName == null ? "" : videoName;
    }
}

/*
 * Bundles a video with its course and chapter for download or playback; none of the three getters
 * supplies a default, so each may return null.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 一个视频下载/播放所需的视频、课程、章节信息
 */
public class VideoDownLoadInfo {
    private VideoDetailInfo videoDetail;//视频
    private VideoCourseDetailsInfo course;//课程
    private VideoCatalogInfo res;//章节

    /**
     * 未返回时为null
     */
    public VideoDetailInfo getVideoDetail() {
        return videoDetail;
    }

    public VideoCourseDetailsInfo getCourse() {
        return course;
    }

    public VideoCatalogInfo getRes() {
        return res;
    }
}

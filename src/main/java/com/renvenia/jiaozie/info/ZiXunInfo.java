/*
 * One exam news item with title, link and publish time, all kept as strings and read back as ""
 * when missing.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 考试动态(资讯)
 */
public class ZiXunInfo {
    private String title;//标题
    private String linkUrl;//链接地址
    private String time;//发布时间

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public String getTime() {
        return time == null ? "" : time;
    }
}

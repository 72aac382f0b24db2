/*
 * Holds an event summary: id, name, banner image, time, place, a status code and its display name.
 * Every string getter turns null into an empty string, and HuoDongDetailInfo extends this class
 * with details.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 活动
 */
public class HuoDongInfo {
    private int id;
    private String name;//活动名称
    private String bannerUrl;//活动图片
    private String actTime;//活动时间
    private String address;//活动地点
    /**
     * This status is kept separate from statusName, and nothing in this class ties the two
     * together.
     */
    private String status;//活动状态
    private String statusName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public String getActTime() {
        return actTime == null ? "" : actTime;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }
}

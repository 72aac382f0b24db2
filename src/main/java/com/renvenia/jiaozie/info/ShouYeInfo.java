/*
 * Holds home page data in four lists: banners, recommendation entries, live sessions and course
 * tags. Each getter creates and stores an empty list on the first read, so the page can render an
 * absent section as empty without null checks.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 首页数据
 */
public class ShouYeInfo {
    private ArrayList<BannerInfo> banners;//轮播图
    private ArrayList<RecommendInfo> recommends;//推荐入口
    private ArrayList<LiveHomeInfo> lives;//直播
    private ArrayList<HomeTagInfo> tags;//课程分类

    public ArrayList<BannerInfo> getBanners() {
        if (banners == null)
            banners = new ArrayList<>();
        return banners;
    }

    public ArrayList<RecommendInfo> getRecommends() {
        if (recommends == null)
            recommends = new ArrayList<>();
        return recommends;
    }

    public ArrayList<LiveHomeInfo> getLives() {
        if (lives == null)
            lives = new ArrayList<>();
        return lives;
    }

    public ArrayList<HomeTagInfo> getTags() {
        if (tags == null)
            tags = new ArrayList<>();
        return tags;
    }
}

/*
 * A banner item with image, link, title, type and a numeric id, read through BannerInterface. The
 * is* checks compare the type string to tell item kinds apart.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.lordebex.customview.banner.BannerInterface;

/**
 * *********************************
 * 项目: JiaoZieEdu
 * 包名: com.renvenia.jiaozie.info
 * *********************************
 */
public class RecommendInfo implements BannerInterface {
    String dongTaiImgUrl;//动态图片url
    String linkUrl;//链接地址
    String type;//类型
    String title;//标题
    int id;//类型的id

    public boolean isPaper() {
        // Exact, case-sensitive match. Because getType never returns null, a missing type simply
        // makes every is* check false.
        return getType().equals("paper");//试卷详情
    }

    public boolean isZiliao() {
        return getType().equals("ziliao");//资料详情
    }

    public boolean isZixun() {
        return getType().equals("zixun");//资讯详情
    }

    public boolean isGongkaike() {
        return getType().equals("gongkaike");//最新课程详情
    }
    public boolean isOldgongkaike() {
        return getType().equals("oldgongkaike");//以前的课程详情
    }

    public boolean isZhibo() {
        return getType().equals("zhibo");//直播详情
    }


    public boolean isZhibozuhe() {
        return getType().equals("zhibozuhe");//直播组合详情
    }

    public boolean isShipin() {
        return getType().equals("shipin");//视频详情
    }
    public boolean isXuexibao() {
        return getType().equals("xuexibao");
    }

    public boolean isWaibu() {
        return getType().equals("waibu");//外部
    }

    public boolean isNeibu() {
        return getType().equals("neibu");//内部
    }

    @Override
    public String getImgUrl() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so each getter returns
        // an empty string in either case.
        return TextUtils.isEmpty(dongTaiImgUrl) ? "" : dongTaiImgUrl;
    }

    @Override
    public String getLinkUrl() {
        return TextUtils.isEmpty(linkUrl) ? "" : linkUrl;
    }

    @Override
    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    @Override
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * No field here has a setter, and an id that was never filled reads as 0.
     */
    public int getId() {
        return id;
    }

    @Override
    public String getAdId() {
        // This type carries no ad id, so the banner always receives an empty string.
        return "";
    }
}

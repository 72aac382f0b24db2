/*
 * Details of one recorded-video course: ids, subject and section codes, description, banner,
 * prices both in fen and as ready-made yuan strings, a learner-exclusive flag and the last watched
 * video. Every string getter maps null to "", unset numbers read as 0, and getStuViewLog is the
 * one getter that can return null.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 视频课程详情
 */
public class VideoCourseDetailsInfo {
    private int id;//课程id
    private String accessId;//权限id
    private String name;//课程名称
    private int trainType;
    private String subjectCode;
    private String sectionCode;
    private String remark;//课程介绍
    private String bannerUrl;
    private String virtSaleNum;//购买人数
    /**
     * price and discountPrice are kept in fen as long; the yuan strings below are separate fields
     * filled on their own and are not computed from these numbers here.
     */
    private long price;//原价(分)
    private long discountPrice;//优惠价(分)
    private String priceYuanStr;
    private String courseDiscountPriceYuanStr;
    private String stuSpecial;//Y:学员专享
    private StuViewLogInfo stuViewLog;//最近观看

    public boolean isStuSpecial() {
        // Only the exact string "Y" counts, so null, "y" or "N" all give false; the literal comes
        // first so a null field cannot throw.
        return "Y".equals(stuSpecial);
    }

    public int getId() {
        return id;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getTrainType() {
        return trainType;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public String getVirtSaleNum() {
        return virtSaleNum == null ? "" : virtSaleNum;
    }

    public long getPrice() {
        return price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    /**
     * 没有观看记录时为null
     */
    public StuViewLogInfo getStuViewLog() {
        return stuViewLog;
    }
}

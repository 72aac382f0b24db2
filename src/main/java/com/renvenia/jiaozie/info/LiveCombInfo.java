/*
 * Holds a live course combo's details: ids, name, subject, training type, banner, teacher ids and
 * prices. Each price comes both as a whole value in fen and as a ready string, and nothing here
 * keeps the two in step.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 直播组合详情
 */
public class LiveCombInfo {
    private int id;
    private String accessId;//权限id
    private String name;//名称
    private String subjectCode;
    private String subjectName;
    private int trainType;
    private String trainTypeName;//班型名称
    private String bannerUrl;
    /**
     * The teacher ids are one comma-separated string, so split it to get each id; expect an empty
     * string when none are set.
     */
    private String teacherIds;//老师id，逗号分隔
    /**
     * The price is stored in fen, so 1999 means 19.99 yuan; divide by 100 for display, as
     * ShopBookInfo does.
     */
    private long price;//原价(分)
    private String priceStr;
    private long discountPrice;//优惠价(分)
    private String discountPriceStr;

    public int getId() {
        return id;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public int getTrainType() {
        return trainType;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public String getTeacherIds() {
        return teacherIds == null ? "" : teacherIds;
    }

    public long getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr == null ? "" : priceStr;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }
}

/*
 * Describes one single-subject live class offer: class id, course id, a short name that never
 * reads as null, and the discounted price in fen as a long.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 单科套餐(单门直播课程)
 */
public class SingleSetMealInfo {
    private int id;//班级id
    private int tcId;//课程id
    private String shortName;//简称
    private long discountPrice;//优惠价(分)

    public int getId() {
        return id;
    }

    public int getTcId() {
        return tcId;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }
}

/*
 * One combined live-class offer: id, short name and a discount price already formatted as text,
 * not kept in fen like the single-subject offer.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 全科套餐(直播组合)
 */
public class WholeSetMealInfo {
    private int id;//组合id
    private String shortName;//简称
    private String discountPriceStr;//优惠价

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }
}

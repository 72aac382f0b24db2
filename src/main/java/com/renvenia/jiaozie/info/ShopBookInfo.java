/*
 * Holds a cart entry for a book: id, name, cover image, quantity and discount price in fen, with a
 * helper that formats the price in yuan.
 */
package com.renvenia.jiaozie.info;

import java.util.Locale;

/**
 * 描述: 图书商城的图书(购物车条目)
 */
public class ShopBookInfo {
    private int id;
    private String name;//书名
    private String logoOne;//封面图
    private int num;//购买数量
    private long discountPrice;//优惠价(分)

    /**
     * 优惠价，单位元，例如1250返回"￥12.50"
     */
    public String getDiscountPrice2Yuan() {
        return String.format(Locale.CHINA, "￥%.2f", discountPrice / 100d);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getLogoOne() {
        return logoOne == null ? "" : logoOne;
    }

    public int getNum() {
        return num;
    }

    /**
     * No bounds are checked, so a zero or negative quantity is stored as given.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }
}

/*
 * Holds one order option's data as a plain mutable bean with no validation and no derived values.
 * Each String setter turns null into an empty string, and each String getter maps a stored null to
 * an empty string, so callers can chain string calls without null checks. The int id defaults to 0
 * when never set.
 */
package com.renvenia.jiaozie.info;

public class VipOrderInfo {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // The null check repeats the one in setName because the field is package-private and can
        // still be null if never set or if assigned directly from this package.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        if (name == null)
            name = "";
        this.name = name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        if (shortName == null)
            shortName = "";
        this.shortName = shortName;
    }

    public String getTrainType() {
        return trainType == null ? "" : trainType;
    }

    public void setTrainType(String trainType) {
        if (trainType == null)
            trainType = "";
        this.trainType = trainType;
    }

    public String getDescStr() {
        return descStr == null ? "" : descStr;
    }

    public void setDescStr(String descStr) {
        if (descStr == null)
            descStr = "";
        this.descStr = descStr;
    }

    /**
     * Price is kept as text with no parsing or number check. An empty string comes back both for a
     * missing value and for one set to empty.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        if (price == null)
            price = "";
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice == null ? "" : discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        if (discountPrice == null)
            discountPrice = "";
        this.discountPrice = discountPrice;
    }

    public String getTimeLimit() {
        return timeLimit == null ? "" : timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        if (timeLimit == null)
            timeLimit = "";
        this.timeLimit = timeLimit;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        if (trainTypeName == null)
            trainTypeName = "";
        this.trainTypeName = trainTypeName;
    }

    /**
     * Stored independently of price. Nothing in this class derives one from the other, so whoever
     * fills the bean must set both.
     */
    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        if (priceYuanStr == null)
            priceYuanStr = "";
        this.priceYuanStr = priceYuanStr;
    }

    public String getTimeLimitStr() {
        return timeLimitStr == null ? "" : timeLimitStr;
    }

    public void setTimeLimitStr(String timeLimitStr) {
        if (timeLimitStr == null)
            timeLimitStr = "";
        this.timeLimitStr = timeLimitStr;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        if (courseDiscountPriceYuanStr == null)
            courseDiscountPriceYuanStr = "";
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
    }

    /**
     * Fields have package-private access, so same-package code can write them directly and skip
     * the setters' null normalization. The getters still guard against that.
     */
    int id;
    String name;
    String shortName;
    String trainType;
    String descStr;
    String price;
    String discountPrice;
    String timeLimit;
    String trainTypeName;
    String priceYuanStr;
    String timeLimitStr;
    String courseDiscountPriceYuanStr;
}

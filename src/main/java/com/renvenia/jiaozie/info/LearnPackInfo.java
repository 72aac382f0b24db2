/*
 * Carries the fields of one learning-pack listing: identity, names, training type, keyword,
 * subject and section codes, banner URL, view count, and prices. Prices are held both as long
 * numbers and as preformatted strings. Every String setter and getter replaces null with "", so no
 * String accessor returns null. The numeric prices and their string forms are separate fields, and
 * nothing here keeps them in step.
 */
package com.renvenia.jiaozie.info;

public class LearnPackInfo {

    /**
     * The fields are package-private, so classes in this package can assign them directly and skip
     * the setters. The getters still turn a null into "".
     */
    int id;
    /**
     * viewNum is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    String name,shortName,discountPriceStr,trainType,kword,priceYuanStr,courseDiscountPriceYuanStr,viewNum;
    /**
     * Both default to 0 when not set, and no check ties discountPrice to price.
     */
    long price,discountPrice;
    String subjectCode,subjectName,sectionCode,bannerUrl,trainTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName == null ? "" : shortName;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    /**
     * discountPriceStr and courseDiscountPriceYuanStr are two independent strings; neither is
     * computed from discountPrice.
     */
    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr == null ? "" : discountPriceStr;
    }

    public String getTrainType() {
        return trainType == null ? "" : trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType == null ? "" : trainType;
    }

    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        this.kword = kword == null ? "" : kword;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode == null ? "" : sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl == null ? "" : bannerUrl;
    }

    /**
     * priceYuanStr is not derived from price, so setting one leaves the other unchanged.
     */
    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr == null ? "" : priceYuanStr;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName == null ? "" : trainTypeName;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum == null ? "" : viewNum;
    }
}

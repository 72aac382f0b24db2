/*
 * Describes one pack in a learning-pack list and builds its display name from name and shortName.
 * getRealName uses defShortNames to decide whether name already carries a pack-type label. Getters
 * return "" for a null String, while setters store values as given.
 */
package com.renvenia.jiaozie.info;

public class LearningPackContent {

    private int id,price,discountPrice;
    private String accessId,name,shortName,subjectCode,subjectName,priceYuanStr,discountPriceStr,parentPinyin;
    /**
     * Entries are matched with contains, so "学习包" alone already matches any name containing
     * "学习包组合" or "学习包+视频". The order of entries does not change the result.
     */
    private String[] defShortNames = {"学习包","学习包组合","学习包+视频","题库","模拟题","视频+题库","视频+题库+官方教材"};

    /**
     * Returns name unchanged when it contains any listed label, and otherwise appends shortName. A
     * name ending in "题库" stays as it is. A name with no label and shortName "模拟题" becomes the
     * name followed by "模拟题". An empty name matches nothing and yields just shortName.
     */
    public String getRealName() {
        for (int i=0;i<defShortNames.length;i++) {
            if (getName().contains(defShortNames[i])){
                return getName();
            }
        }
        return getName() + getShortName();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr;
    }

    public String getParentPinyin() {
        return parentPinyin == null ? "" : parentPinyin;
    }

    public void setParentPinyin(String parentPinyin) {
        this.parentPinyin = parentPinyin;
    }

    public String[] getDefShortNames() {
        return defShortNames;
    }

    /**
     * The array is used as given. A null array makes getRealName throw when it reads the length,
     * and a null element throws inside contains.
     */
    public void setDefShortNames(String[] defShortNames) {
        this.defShortNames = defShortNames;
    }
}

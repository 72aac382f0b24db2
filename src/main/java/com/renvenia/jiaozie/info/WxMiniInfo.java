/*
 * Holds one record of identifiers, names, images and activity fields, with uneven null handling
 * that callers must respect. The fields from id to subjectName are returned exactly as stored and
 * may be null. bgImg is normalized on both set and get. actTitle, actImg, appId and actUrl store
 * whatever is passed but read back as an empty string when null. actType and actTagId are stored
 * and returned as they are.
 */
package com.renvenia.jiaozie.info;

public class WxMiniInfo {


    int id;
    String subjectCode;
    String name;
    String remark;
    String wxappId;
    String wxappImg;
    String wxappUrl;
    int perId;
    String subjectName;
    String bgImg;
    private String actTitle;
    private String actImg;

    private String appId;
    private String actUrl;
    private String actType;
    /**
     * A boxed Integer, so an absent tag can be null; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer actTagId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWxappId() {
        return wxappId;
    }

    public void setWxappId(String wxappId) {
        this.wxappId = wxappId;
    }

    public String getWxappImg() {
        return wxappImg;
    }

    public void setWxappImg(String wxappImg) {
        this.wxappImg = wxappImg;
    }

    public String getWxappUrl() {
        return wxappUrl;
    }

    public void setWxappUrl(String wxappUrl) {
        this.wxappUrl = wxappUrl;
    }

    public int getPerId() {
        return perId;
    }

    public void setPerId(int perId) {
        this.perId = perId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBgImg() {return bgImg==null?"":bgImg; }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg == null ? "" : bgImg;
    }

    public String getActTitle() {
        return actTitle==null?"":actTitle;
    }

    public void setActTitle(String actTitle) {
        // Stores null as given; only the getter substitutes an empty string, so the field itself
        // can still hold null.
        this.actTitle = actTitle;
    }

    public String getActImg() {
        return actImg==null?"":actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getAppId() {
        return appId==null?"":appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getActUrl() {
        return actUrl==null?"":actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    /**
     * Unlike the other activity getters this one may return null, so check for null or compare
     * with a literal on the left.
     */
    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public Integer getActTagId() {
        return actTagId;
    }

    public void setActTagId(Integer actTagId) {
        this.actTagId = actTagId;
    }
}

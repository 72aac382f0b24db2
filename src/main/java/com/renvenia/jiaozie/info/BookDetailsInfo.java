/*
 * Carries one textbook's catalogue and sales record. It holds int settings such as type, validity
 * and commission rate, and two prices as longs. It also keeps view and learner counts, each beside
 * a separate virtual count, and many text fields, including state codes alongside their display
 * names. Every String accessor maps null to "", so any text field reads as non-null text, while
 * int, long and boolean fields default to 0 or false. Codes and their names, such as checkState
 * and checkStateName, are stored side by side, and neither is derived from the other, so each must
 * be set on its own.
 */
package com.renvenia.jiaozie.info;

/**
 * 教材实体类
 */

public class BookDetailsInfo {
    private int id;//教材id
    private int trainType;//课程类型
    private int duration;//有效期(月)
    private int commRate;//佣金比例
    private int tcId;//课程类目主键
    /**
     * Real and virtual counts sit in separate fields and are never added together here, so a view
     * count of 3 with a virtual count of 100 stays as those two numbers.
     */
    private int viewNum;//浏览量
    private int virtViewNum;//虚拟浏览量
    private int signNum;//学习人数
    private int virtSignNum;//虚拟学习人数
    private int editorId;//最后修改人
    /**
     * No unit conversion happens in this class: price and discountPrice are returned exactly as
     * set, and priceYuanStr is a separate text field that changing either price does not update.
     */
    private long price;//原价
    private long discountPrice;//折扣价
    /**
     * The flag and topStateName are independent fields, so setting one leaves the other unchanged.
     */
    private boolean topState;
    private String subjectCode;//学科分类
    /**
     * Like the other text fields, an unset sectionCode reads as "" through its getter.
     */
    private String sectionCode;
    private String name,//教材名称
            bannerUrl,//课程封面
            src,//详情介绍
            remark,
            pdfUrl,//电子教材链接地址
            author,//作者
            presser;//出版社

    /**
     * Times are kept as strings and never parsed, so their format is whatever the setter received,
     * and an unset time reads as "".
     */
    private String createTime,//创建时间
            lastUptime,//最后更新时间
            trainTypeName,//课程类型名称
            editorName,//最后修改人名称
            sectionName,//学段名称
            subjectName,//学科名称
            topStateName,
            parentSubjectName,//上级学科名称
            keyword,//课程标签
            checkState,//审核状态
            onState,//上下架状态
            priceYuanStr,//元
            checkStateName,//审核状态
            onStateName;//上下架状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String value) {
        this.name = value == null ? "" : value;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    /**
     * Returns 0 when no validity period was set.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    /**
     * Stored as a plain int, and no calculation in this class uses it with either price.
     */
    public int getCommRate() {
        return commRate;
    }

    public void setCommRate(int commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String value) {
        this.subjectCode = value == null ? "" : value;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String value) {
        this.sectionCode = value == null ? "" : value;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String value) {
        this.bannerUrl = value == null ? "" : value;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String value) {
        this.src = value == null ? "" : value;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String value) {
        this.remark = value == null ? "" : value;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVirtViewNum() {
        return virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getVirtSignNum() {
        return virtSignNum;
    }

    public void setVirtSignNum(int virtSignNum) {
        this.virtSignNum = virtSignNum;
    }

    /**
     * The raw state code; the matching display text lives in checkStateName and is set separately.
     */
    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String value) {
        this.checkState = value == null ? "" : value;
    }

    /**
     * The raw shelf-state code; onStateName holds its display text and must be set on its own.
     */
    public String getOnState() {
        return onState == null ? "" : onState;
    }

    public void setOnState(String value) {
        this.onState = value == null ? "" : value;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String value) {
        this.createTime = value == null ? "" : value;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String value) {
        this.lastUptime = value == null ? "" : value;
    }

    /**
     * Returned as one string with no splitting into separate tags.
     */
    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String value) {
        this.keyword = value == null ? "" : value;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getPdfUrl() {
        return pdfUrl == null ? "" : pdfUrl;
    }

    public void setPdfUrl(String value) {
        this.pdfUrl = value == null ? "" : value;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String value) {
        this.author = value == null ? "" : value;
    }

    public String getPresser() {
        return presser == null ? "" : presser;
    }

    public void setPresser(String value) {
        this.presser = value == null ? "" : value;
    }

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String value) {
        this.parentSubjectName = value == null ? "" : value;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String value) {
        this.sectionName = value == null ? "" : value;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String value) {
        this.editorName = value == null ? "" : value;
    }

    public String getTopStateName() {
        return topStateName == null ? "" : topStateName;
    }

    public void setTopStateName(String value) {
        this.topStateName = value == null ? "" : value;
    }

    /**
     * Reads false when the flag was never set, whatever topStateName holds.
     */
    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getOnStateName() {
        return onStateName == null ? "" : onStateName;
    }

    public void setOnStateName(String value) {
        this.onStateName = value == null ? "" : value;
    }

    /**
     * Returns "" when unset rather than text built from price or discountPrice.
     */
    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String value) {
        this.priceYuanStr = value == null ? "" : value;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String value) {
        this.checkStateName = value == null ? "" : value;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String value) {
        this.subjectName = value == null ? "" : value;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String value) {
        this.trainTypeName = value == null ? "" : value;
    }
}

/*
 * Data holder for a topic or news item's details as plain fields. Each String getter returns an
 * empty string in place of null, while the setters store null unchanged, so the fields themselves
 * can still be null. The int fields default to 0 and topState defaults to false.
 */
package com.renvenia.jiaozie.info;

public class PresentSituationDetailsInfo {
    /**
     * A plain int that stays 0 until set, with none of the null-to-empty handling the string
     * fields get.
     */
    private int id;
    // 专题/新闻 名称
    private String name;
    // 作者
    private String author;
    // 价格
    private String price;
    /**
     * Kept as text like the other numeric-looking values here; nothing in this class parses it.
     */
    private String commRate;
    private String subjectCode;
    // 图片
    private String src;
    // 描述
    private String remark;
    // 浏览数
    private String viewNum;
    /**
     * Stored and read independently of viewNum; the two are never combined here.
     */
    private String virtViewNum;

    /**
     * checkState and onState hold raw state strings. Their readable forms are the separate
     * checkStateName and onStateName fields, which are set on their own, so nothing here keeps
     * each pair consistent.
     */
    private String checkState;
    private String onState;
    /**
     * Times are kept exactly as the strings that were set; no parsing or formatting happens here.
     */
    private String createTime;
    private String lastUptime;
    private int tcId;

    // 内容
    private String content;

    // 学科名称
    private String subjectName;

    /**
     * A second string form of a price beside price; the two are set separately and neither is
     * derived from the other.
     */
    private String priceYuanStr;

    // 上级学科名称
    private String parentSubjectName;
    private String sectionName;

    private String editorName;

    // 置顶状态描述
    private String topStateName;
    // 置顶状态
    private boolean topState;

    // 审核状态描述
    private String checkStateName;

    // 上架状态描述
    private String onStateName;

    // 类型描述
    private String trainTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // All String getters in this class follow this pattern: null reads as an empty string, but
        // the setter stores null as given.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommRate() {
        return commRate == null ? "" : commRate;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getVirtViewNum() {
        return virtViewNum == null ? "" : virtViewNum;
    }

    public void setVirtViewNum(String virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getOnState() {
        return onState == null ? "" : onState;
    }

    public void setOnState(String onState) {
        this.onState = onState;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author==null?"":author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSubjectName() {
        return subjectName==null?"":subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPriceYuanStr() {
        return priceYuanStr==null?"":priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }


    public String getParentSubjectName() {
        return parentSubjectName==null?"":parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getSectionName() {
        return sectionName==null?"":sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }


    public String getEditorName() {
        return editorName==null?"":editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getTopStateName() {
        return topStateName==null?"":topStateName;
    }

    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }

    /**
     * A plain boolean with no fallback; it stays false until set, independent of topStateName.
     */
    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getCheckStateName() {
        return checkStateName==null?"":checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getOnStateName() {
        return onStateName==null?"":onStateName;
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getTrainTypeName() {
        return trainTypeName==null?"":trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }
}

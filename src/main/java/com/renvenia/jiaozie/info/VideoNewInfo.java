/*
 * Holds a course summary: names and codes, prices and duration as numbers alongside preformatted
 * strings, two log records and group-buy data. Every String setter and getter maps null to "", so
 * text fields read back as "" when unset. The two log getters return a new empty StuViewLogInfo
 * when their field is null, but do not store it. isTuanGou derives the group-buy state from
 * tuangouNum alone.
 */
package com.renvenia.jiaozie.info;

public class VideoNewInfo {
    String bannerUrl;
    String courseName;
    /**
     * Numeric discount price, independent of discountPriceStr; setting one does not change the
     * other.
     */
    long discountPrice;
    String discountPriceStr;
    long duration;
    String durationStr;
    long price;
    String priceStr;
    /**
     * Both log fields share the type StuViewLogInfo and stay null until their setters run; the
     * getters hide the null.
     */
    StuViewLogInfo stuStudyLog;
    StuViewLogInfo stuViewLog;
    String subjectCode;
    String subjectName;
    /**
     * Text count that reads back as "" if never set, so it is not guaranteed to parse as a number.
     */
    String subscribeNum;
    int tcId;
    /**
     * Held as an int, apart from trainTypeName; changing the code does not refresh the name.
     */
    int trainType;
    String trainTypeName;
    private int tuangouNum;
    private long tuangouPrice;
    private String tuangouPriceStr;

    /**
     * True only when tuangouNum is exactly 1; the default 0 gives false.
     */
    public boolean isTuanGou(){
        return getTuangouNum()==1;
    }

    public int getTcId() {
        return this.tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getCourseName() {
        return this.courseName == null ? "" : this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName == null ? "" : courseName;
    }

    public String getSubjectCode() {
        return this.subjectCode == null ? "" : this.subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSubscribeNum() {
        return this.subscribeNum == null ? "" : this.subscribeNum;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum == null ? "" : subscribeNum;
    }

    public int getTrainType() {
        return this.trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public long getPrice() {
        return this.price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return this.discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSubjectName() {
        return this.subjectName == null ? "" : this.subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getTrainTypeName() {
        return this.trainTypeName == null ? "" : this.trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName == null ? "" : trainTypeName;
    }

    public String getDurationStr() {
        return this.durationStr == null ? "" : this.durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr == null ? "" : durationStr;
    }

    public StuViewLogInfo getStuStudyLog() {
        // A null field yields a new object on every call, so edits to the returned log are
        // discarded; call setStuStudyLog to keep one.
        return this.stuStudyLog == null ? new StuViewLogInfo() : this.stuStudyLog;
    }

    public void setStuStudyLog(StuViewLogInfo stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }

    public StuViewLogInfo getStuViewLog() {
        // Same fallback as getStuStudyLog: the result is never null, but the substitute is not
        // saved.
        return this.stuViewLog == null ? new StuViewLogInfo() : this.stuViewLog;
    }

    public void setStuViewLog(StuViewLogInfo stuViewLog) {
        this.stuViewLog = stuViewLog;
    }

    public String getPriceStr() {
        return this.priceStr == null ? "" : this.priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr == null ? "" : priceStr;
    }

    public String getDiscountPriceStr() {
        return this.discountPriceStr == null ? "" : this.discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr == null ? "" : discountPriceStr;
    }

    public String getBannerUrl() {
        return this.bannerUrl == null ? "" : this.bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl == null ? "" : bannerUrl;
    }

    public int getTuangouNum() {
        return tuangouNum;
    }

    public void setTuangouNum(int tuangouNum) {
        this.tuangouNum = tuangouNum;
    }

    public long getTuangouPrice() {
        return tuangouPrice;
    }

    public void setTuangouPrice(long tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

    public String getTuangouPriceStr() {
        return tuangouPriceStr==null?"":tuangouPriceStr;
    }

    public void setTuangouPriceStr(String tuangouPriceStr) {
        // Null becomes "", so the field and the getter agree.
        this.tuangouPriceStr = tuangouPriceStr==null?"":tuangouPriceStr;
    }
}

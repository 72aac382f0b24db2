/*
 * Holds one study record as mutable fields with a getter and setter for each and no other logic.
 * Ids and amounts are numbers that read as 0 until set, and every String getter returns an empty
 * string in place of null, so callers can use any text field without a null check. Many values
 * come in pairs, such as subjectCode with subjectName, status with statusName, and price with
 * priceYuanStr. The class never computes one side of a pair from the other, so whoever fills it
 * must keep each pair consistent.
 */
package com.renvenia.jiaozie.info;

public class StudyInfo {
    /**
     * Id fields default to 0, so an id of 0 cannot be told apart from one that was never set.
     */
    private int id;
    private int itemId;
    private int tcId;
    private int tccId;
    private int fcId;
    /**
     * price and discountPrice are long, while realPrice and the two refund amounts below are int.
     * Copying a long into them needs a cast, and a value above 2147483647 would not fit.
     */
    private long price;
    private long discountPrice;
    private int realPrice;
    private int yingRefundAmount;
    private int refundAmount;
    private int ordId;
    private int uid;
    private int saleUid;
    private int mediaUid;
    /**
     * uname, phone and decryptRealName are stored and returned exactly as given, with no masking
     * or format check in this class.
     */
    private String uname;
    private String phone;
    private String subjectCode;
    private String areaCode;
    private String sign;
    /**
     * sign, signFee and hege hold raw values, and their text forms live separately in signName,
     * signFeeName and hegeName further down.
     */
    private String signFee;
    private String hege;
    /**
     * Dates and times are kept as strings with no parsing here, so sorting or comparing them
     * depends on the format of whatever text was set.
     */
    private String deadlineTime;
    private String status;
    private String createTime;
    private String decryptRealName;
    /**
     * From here on the fields are text forms that match raw fields above, for example statusName
     * beside status. Each is set on its own.
     */
    private String areaName;
    private String statusName;
    private String priceYuanStr;
    private String subjectName;
    private String realPriceYuanStr;
    private String yingRefundYuanStr;
    private String refundYuanStr;
    private String taskName;
    private String startDateStr;
    private String endDateStr;
    private String signName;
    private String signFeeName;
    private String hegeName;
    private String saleUname;
    private String mediaUname;
    private String qaName;
    /**
     * studyPlan, studyPlanUrl and studyPlanStatus are three separate strings, and setting one
     * leaves the others unchanged.
     */
    private String studyPlan;
    private String studyPlanUrl;
    private String studyPlanStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public int getFcId() {
        return fcId;
    }

    public void setFcId(int fcId) {
        this.fcId = fcId;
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
     * realPrice is an int, so it holds at most 2147483647, and the refund getters below share that
     * range.
     */
    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public int getYingRefundAmount() {
        return yingRefundAmount;
    }

    public void setYingRefundAmount(int yingRefundAmount) {
        this.yingRefundAmount = yingRefundAmount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getOrdId() {
        return ordId;
    }

    public void setOrdId(int ordId) {
        this.ordId = ordId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * A null uname and an empty one both read as an empty string, so test for emptiness, not null,
     * to detect a missing name.
     */
    public String getUname() {
        return uname != null ? uname : "";
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPhone() {
        return phone != null ? phone : "";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSubjectCode() {
        return subjectCode != null ? subjectCode : "";
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getAreaCode() {
        return areaCode != null ? areaCode : "";
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSign() {
        return sign != null ? sign : "";
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * signFee is text rather than a number, so parse it before doing arithmetic, and expect an
     * empty string when unset.
     */
    public String getSignFee() {
        return signFee != null ? signFee : "";
    }

    public void setSignFee(String signFee) {
        this.signFee = signFee;
    }

    public String getHege() {
        return hege != null ? hege : "";
    }

    public void setHege(String hege) {
        this.hege = hege;
    }

    public int getSaleUid() {
        return saleUid;
    }

    public void setSaleUid(int saleUid) {
        this.saleUid = saleUid;
    }

    public int getMediaUid() {
        return mediaUid;
    }

    public void setMediaUid(int mediaUid) {
        this.mediaUid = mediaUid;
    }

    /**
     * Returns an empty string when unset, so code that parses this as a date should check for that
     * first.
     */
    public String getDeadlineTime() {
        return deadlineTime != null ? deadlineTime : "";
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getStatus() {
        return status != null ? status : "";
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime != null ? createTime : "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDecryptRealName() {
        return decryptRealName != null ? decryptRealName : "";
    }

    public void setDecryptRealName(String decryptRealName) {
        this.decryptRealName = decryptRealName;
    }

    public String getAreaName() {
        return areaName != null ? areaName : "";
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getStatusName() {
        return statusName != null ? statusName : "";
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returned exactly as set and never formatted from price. After setPrice(1500) alone, this
     * still returns an empty string.
     */
    public String getPriceYuanStr() {
        return priceYuanStr != null ? priceYuanStr : "";
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getSubjectName() {
        return subjectName != null ? subjectName : "";
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getRealPriceYuanStr() {
        return realPriceYuanStr != null ? realPriceYuanStr : "";
    }

    public void setRealPriceYuanStr(String realPriceYuanStr) {
        this.realPriceYuanStr = realPriceYuanStr;
    }

    public String getYingRefundYuanStr() {
        return yingRefundYuanStr != null ? yingRefundYuanStr : "";
    }

    public void setYingRefundYuanStr(String yingRefundYuanStr) {
        this.yingRefundYuanStr = yingRefundYuanStr;
    }

    public String getRefundYuanStr() {
        return refundYuanStr != null ? refundYuanStr : "";
    }

    public void setRefundYuanStr(String refundYuanStr) {
        this.refundYuanStr = refundYuanStr;
    }

    public String getTaskName() {
        return taskName != null ? taskName : "";
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartDateStr() {
        return startDateStr != null ? startDateStr : "";
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr != null ? endDateStr : "";
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getSignName() {
        return signName != null ? signName : "";
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignFeeName() {
        return signFeeName != null ? signFeeName : "";
    }

    public void setSignFeeName(String signFeeName) {
        this.signFeeName = signFeeName;
    }

    public String getHegeName() {
        return hegeName != null ? hegeName : "";
    }

    public void setHegeName(String hegeName) {
        this.hegeName = hegeName;
    }

    /**
     * saleUname and mediaUname are set apart from saleUid and mediaUid, so changing an id does not
     * refresh its name.
     */
    public String getSaleUname() {
        return saleUname != null ? saleUname : "";
    }

    public void setSaleUname(String saleUname) {
        this.saleUname = saleUname;
    }

    public String getMediaUname() {
        return mediaUname != null ? mediaUname : "";
    }

    public void setMediaUname(String mediaUname) {
        this.mediaUname = mediaUname;
    }

    public String getQaName() {
        return qaName != null ? qaName : "";
    }

    public void setQaName(String qaName) {
        this.qaName = qaName;
    }

    public String getStudyPlan() {
        return studyPlan != null ? studyPlan : "";
    }

    public void setStudyPlan(String studyPlan) {
        this.studyPlan = studyPlan;
    }

    /**
     * Returns the stored text without checking its form. An empty string means it was never set or
     * was set to null.
     */
    public String getStudyPlanUrl() {
        return studyPlanUrl != null ? studyPlanUrl : "";
    }

    public void setStudyPlanUrl(String studyPlanUrl) {
        this.studyPlanUrl = studyPlanUrl;
    }

    public String getStudyPlanStatus() {
        return studyPlanStatus != null ? studyPlanStatus : "";
    }

    /**
     * Accepts null, which getStudyPlanStatus then reports as an empty string.
     */
    public void setStudyPlanStatus(String studyPlanStatus) {
        this.studyPlanStatus = studyPlanStatus;
    }
}

/*
 * Carries one line item of an order as plain data with no logic beyond defaults: values go in
 * through setters and come back through getters. Every String getter turns a null field into "",
 * so readers never see null text, while the int, double and boolean fields read 0, 0.0 or false
 * until set. Raw values and their display forms (price and priceStr, realPrice and realPriceStr,
 * status and statusName, trainType and trainTypeName) are separate fields that nothing here keeps
 * in step.
 */
package com.renvenia.jiaozie.info;

/**
 * An item is tied to its main order only by the ordId value, not by an object reference.
 */
public class OrderChildInfo {

	private int tcId;//课程包id
	private int id;
	private int ordId;//主订单id
	private String tcName;//课程包名字
	/**
	 * A double, so sums over several items carry binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; the same holds for realPrice.
	 */
	private double price;//原价
	private double realPrice;//实际售价
	/**
	 * Kept as text, so a caller needing a count must parse it; getBuyNum returns "" when unset,
	 * and Integer.parseInt("") throws NumberFormatException.
	 */
	private String buyNum;
	private String createTime;
	private String subjectCode;
	private String subjectCodeName;
	private String classTypeName;
	private String status;
	/**
	 * Refund amounts are text, and an unset one reads back as "", not "0".
	 */
	private String yingRefundAmount;//应退款
	private String refundAmount;//实际退款
	private int tccId;//课程包商品id
	private String priceStr;
	private String statusName;
	/**
	 * trainType is an int code and trainTypeName its text; setting one leaves the other unchanged.
	 */
	private int trainType;
	private String termTypeName;
	private String trainTypeName;
	private String realPriceStr;
	private String bannerUrl;
	private String expireTimeStr;
	private String timeLimit;
	private String timeLimitStr;
	private boolean xueliOrder;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOrdId() {
		return ordId;
	}
	public void setOrdId(int ordId) {
		this.ordId = ordId;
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
	/**
	 * The null-to-empty mapping here and in the other String getters means an unset name and an
	 * explicitly empty one look the same to readers.
	 */
	public String getTcName() {
		return tcName == null ? "" : tcName;
	}
	public void setTcName(String tcName) {
		this.tcName = tcName;
	}
	public int getTrainType() {
		return trainType;
	}
	public void setTrainType(int trainType) {
		this.trainType = trainType;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public double getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}
	public String getYingRefundAmount() {
		return yingRefundAmount == null ? "" : yingRefundAmount;
	}
	public void setYingRefundAmount(String yingRefundAmount) {
		this.yingRefundAmount = yingRefundAmount;
	}
	public String getRefundAmount() {
		return refundAmount == null ? "" : refundAmount;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	public String getBuyNum() {
		return buyNum == null ? "" : buyNum;
	}
	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}
	public String getSubjectCode() {
		return subjectCode == null ? "" : subjectCode;
	}
	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}
	public String getStatus() {
		return status == null ? "" : status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getSubjectCodeName() {
		return subjectCodeName == null ? "" : subjectCodeName;
	}
	public void setSubjectCodeName(String subjectCodeName) {
		this.subjectCodeName = subjectCodeName;
	}
	public String getClassTypeName() {
		return classTypeName == null ? "" : classTypeName;
	}
	public void setClassTypeName(String classTypeName) {
		this.classTypeName = classTypeName;
	}
	public String getPriceStr() {
		return priceStr == null ? "" : priceStr;
	}
	public void setPriceStr(String priceStr) {
		this.priceStr = priceStr;
	}
	public String getStatusName() {
		return statusName == null ? "" : statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public String getTermTypeName() {
		return termTypeName == null ? "" : termTypeName;
	}
	public void setTermTypeName(String termTypeName) {
		this.termTypeName = termTypeName;
	}
	public String getTrainTypeName() {
		return trainTypeName == null ? "" : trainTypeName;
	}
	public void setTrainTypeName(String trainTypeName) {
		this.trainTypeName = trainTypeName;
	}
	public String getRealPriceStr() {
		return realPriceStr == null ? "" : realPriceStr;
	}
	public void setRealPriceStr(String realPriceStr) {
		this.realPriceStr = realPriceStr;
	}
	public String getBannerUrl() {
		return bannerUrl == null ? "" : bannerUrl;
	}
	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
	public String getExpireTimeStr() {
		return expireTimeStr == null ? "" : expireTimeStr;
	}
	public void setExpireTimeStr(String expireTimeStr) {
		this.expireTimeStr = expireTimeStr;
	}
	public String getTimeLimit() {
		return timeLimit == null ? "" : timeLimit;
	}
	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}
	public String getTimeLimitStr() {
		return timeLimitStr == null ? "" : timeLimitStr;
	}
	public void setTimeLimitStr(String timeLimitStr) {
		this.timeLimitStr = timeLimitStr;
	}
	/**
	 * The boolean getter uses the is- prefix, so tools following JavaBeans naming expose the
	 * property as xueliOrder.
	 */
	public boolean isXueliOrder() {
		return xueliOrder;
	}
	public void setXueliOrder(boolean xueliOrder) {
		this.xueliOrder = xueliOrder;
	}

}

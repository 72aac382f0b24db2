/*
 * Holds the header of one order: ids and trade numbers, people, channel and type codes, amounts,
 * several workflow state codes and their display texts. Amounts appear twice, as long values in
 * fen and as ready-made yuan strings, and the state codes sit beside separate name fields. Setters
 * store each value as given, and nothing converts or checks one against the other. Every String
 * getter maps null to "", while id, price and realPrice read 0 until set.
 */
package com.renvenia.jiaozie.info;

/**
 * Child items are not held here; OrderInfo pairs this header with its item list, and each child
 * points back through its ordId.
 */
public class OrderMainInfo {
	
	/**
	 * Numeric key; the trade number fields below are separate text identifiers kept alongside it.
	 */
	private int id;
	private String oldTradeNo;
	private String showTradeNo;
	private String outTradeNo;
	private String kehuUid;//用户id
	private String kehuUname;//用户名字
	/**
	 * Codes such as ordType are Strings, so compare them with equals, e.g.
	 * "2".equals(getOrdType()); an unset code reads as "" and matches none of the listed values.
	 */
	private String ordType;//订单类型：0 单买课程包  1 购买课程  2草稿订单
	private String cusType;//购课类型： 0 普通购课  1学历购课
	private String ordWay;//下单渠道：0 老百度  1 运营代下单  2 普通代下单  3 百度课程后台  4 web
	/**
	 * Using a long in fen keeps arithmetic exact: 12345 fen is 123.45 yuan with no rounding
	 * involved.
	 */
	private long price;//原价,分单位
	private long realPrice;//实际售价,分单位
	/**
	 * Unlike price and realPrice, the refund amounts are text even though they are in fen, so
	 * summing them needs Long.parseLong, which throws NumberFormatException on the "" returned
	 * when unset.
	 */
	private String yingRefundAmount;//应退款,单位分
	private String refundAmount;//实退款,单位分
	private String payNum;//支付流水号
	private String saleUid;//销售UID
	private String operUid;//操作UID
	private String operUname;//操作人名字
	private String visit;//访客id
	private String srcId;
	private String clientType;//来源客户端
	/**
	 * isGroup is a "1"/"0" text flag, not a boolean; an unset value reads as "", which equals
	 * neither.
	 */
	private String isGroup;//否有推广码 	1 有推广码  0 没有推广码
	private String promoCode;//推广码
	private String applyUid;
	/**
	 * Each of the four state codes (billState, checkState, expressState, caiwuState) has a
	 * matching name field further down; updating a code does not update its name.
	 */
	private String billState;//开票状态  1 未开票 2已开票 3用户登记审核 4资料审核中
	private String checkState;//审核状态 1用户待提交 2分校待审核 3审核通过 4审核拒绝
	private String expressState;//快递状态 1待邮寄 2已邮寄
	private String caiwuState;//财务审核状态 1未标记 2待审核 3已通过   4已拒绝
	/**
	 * No code list is given for status or refundStatus; their text forms live in statusName and
	 * refundStatusName.
	 */
	private String status;
	private String refundStatus;
	private String createTime;
	private String lastUptime;
	private String statusName;
	/**
	 * The yuan strings are filled by whoever builds the object; setPrice does not refresh
	 * priceYuanStr, so after changing price to 5000 fen the caller must also set the matching
	 * text.
	 */
	private String priceYuanStr;
	private String realPriceYuanStr;
	private String yingRefundYuanStr;//应退款
	private String refundYuanStr;//实退款
	private String checkStateName;
	private String cusTypeName;
	private String saleUName;//销售人名字
	private String applyTypeName;
	private String billStateName;
	private String ordWayName;
	private String refundWayName;
	private String payWayName;
	private String visitName;
	private String isGroupName;//是否有推广码
	private String refundStatusName;//是否退款
	private String caiwuStateName;//财务状态文案
	private String expressStateName;//快递状态文案
	/**
	 * Plain text; its content is not interpreted anywhere in this class.
	 */
	private String showButton;//显示可用按钮
	/**
	 * Text only, with no fen counterpart here, unlike price and realPrice.
	 */
	private String billPriceYuanStr;//发票金额

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getOldTradeNo() {
		return oldTradeNo == null ? "" : oldTradeNo;
	}
	public void setOldTradeNo(String oldTradeNo) {
		this.oldTradeNo = oldTradeNo;
	}
	public String getShowTradeNo() {
		return showTradeNo == null ? "" : showTradeNo;
	}
	public void setShowTradeNo(String showTradeNo) {
		this.showTradeNo = showTradeNo;
	}
	public String getOutTradeNo() {
		return outTradeNo == null ? "" : outTradeNo;
	}
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public String getKehuUid() {
		return kehuUid == null ? "" : kehuUid;
	}
	public void setKehuUid(String kehuUid) {
		this.kehuUid = kehuUid;
	}
	public String getKehuUname() {
		return kehuUname == null ? "" : kehuUname;
	}
	public void setKehuUname(String kehuUname) {
		this.kehuUname = kehuUname;
	}
	public String getOrdType() {
		return ordType == null ? "" : ordType;
	}
	public void setOrdType(String ordType) {
		this.ordType = ordType;
	}
	public String getCusType() {
		return cusType == null ? "" : cusType;
	}
	public void setCusType(String cusType) {
		this.cusType = cusType;
	}
	public String getOrdWay() {
		return ordWay == null ? "" : ordWay;
	}
	public void setOrdWay(String ordWay) {
		this.ordWay = ordWay;
	}
	/**
	 * Getter and setter pass the raw long through unchanged; zero or negative values are not
	 * rejected.
	 */
	public long getPrice() {
		return price;
	}
	public void setPrice(long price) {
		this.price = price;
	}
	public long getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(long realPrice) {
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
	public String getPayNum() {
		return payNum == null ? "" : payNum;
	}
	public void setPayNum(String payNum) {
		this.payNum = payNum;
	}
	public String getSaleUid() {
		return saleUid == null ? "" : saleUid;
	}
	public void setSaleUid(String saleUid) {
		this.saleUid = saleUid;
	}
	public String getOperUid() {
		return operUid == null ? "" : operUid;
	}
	public void setOperUid(String operUid) {
		this.operUid = operUid;
	}
	public String getOperUname() {
		return operUname == null ? "" : operUname;
	}
	public void setOperUname(String operUname) {
		this.operUname = operUname;
	}
	public String getVisit() {
		return visit == null ? "" : visit;
	}
	public void setVisit(String visit) {
		this.visit = visit;
	}
	public String getSrcId() {
		return srcId == null ? "" : srcId;
	}
	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}
	public String getClientType() {
		return clientType == null ? "" : clientType;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public String getIsGroup() {
		return isGroup == null ? "" : isGroup;
	}
	public void setIsGroup(String isGroup) {
		this.isGroup = isGroup;
	}
	public String getPromoCode() {
		return promoCode == null ? "" : promoCode;
	}
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
	public String getApplyUid() {
		return applyUid == null ? "" : applyUid;
	}
	public void setApplyUid(String applyUid) {
		this.applyUid = applyUid;
	}
	public String getBillState() {
		return billState == null ? "" : billState;
	}
	public void setBillState(String billState) {
		this.billState = billState;
	}
	public String getCheckState() {
		return checkState == null ? "" : checkState;
	}
	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}
	public String getExpressState() {
		return expressState == null ? "" : expressState;
	}
	public void setExpressState(String expressState) {
		this.expressState = expressState;
	}
	public String getCaiwuState() {
		return caiwuState == null ? "" : caiwuState;
	}
	public void setCaiwuState(String caiwuState) {
		this.caiwuState = caiwuState;
	}
	public String getStatus() {
		return status == null ? "" : status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getRefundStatus() {
		return refundStatus == null ? "" : refundStatus;
	}
	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}
	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * Times are kept as text like createTime and never parsed here, so ordering orders by time
	 * means comparing or parsing these strings elsewhere.
	 */
	public String getLastUptime() {
		return lastUptime == null ? "" : lastUptime;
	}
	public void setLastUptime(String lastUptime) {
		this.lastUptime = lastUptime;
	}
	public String getStatusName() {
		return statusName == null ? "" : statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public String getPriceYuanStr() {
		return priceYuanStr == null ? "" : priceYuanStr;
	}
	public void setPriceYuanStr(String priceYuanStr) {
		this.priceYuanStr = priceYuanStr;
	}
	public String getCheckStateName() {
		return checkStateName == null ? "" : checkStateName;
	}
	public void setCheckStateName(String checkStateName) {
		this.checkStateName = checkStateName;
	}
	public String getCusTypeName() {
		return cusTypeName == null ? "" : cusTypeName;
	}
	public void setCusTypeName(String cusTypeName) {
		this.cusTypeName = cusTypeName;
	}
	/**
	 * Note the capital N: the property is saleUName, while the matching id field is saleUid.
	 */
	public String getSaleUName() {
		return saleUName == null ? "" : saleUName;
	}
	public void setSaleUName(String saleUName) {
		this.saleUName = saleUName;
	}
	public String getBillStateName() {
		return billStateName == null ? "" : billStateName;
	}
	public void setBillStateName(String billStateName) {
		this.billStateName = billStateName;
	}
	public String getOrdWayName() {
		return ordWayName == null ? "" : ordWayName;
	}
	public void setOrdWayName(String ordWayName) {
		this.ordWayName = ordWayName;
	}
	public String getRealPriceYuanStr() {
		return realPriceYuanStr == null ? "" : realPriceYuanStr;
	}
	public void setRealPriceYuanStr(String realPriceYuanStr) {
		this.realPriceYuanStr = realPriceYuanStr;
	}
	public String getYingRefundYuanStr() {
		return yingRefundYuanStr == null ? "" : yingRefundYuanStr;
	}
	public void setYingRefundYuanStr(String yingRefundYuanStr) {
		this.yingRefundYuanStr = yingRefundYuanStr;
	}
	public String getRefundYuanStr() {
		return refundYuanStr == null ? "" : refundYuanStr;
	}
	public void setRefundYuanStr(String refundYuanStr) {
		this.refundYuanStr = refundYuanStr;
	}
	public String getRefundWayName() {
		return refundWayName == null ? "" : refundWayName;
	}
	public void setRefundWayName(String refundWayName) {
		this.refundWayName = refundWayName;
	}
	public String getPayWayName() {
		return payWayName == null ? "" : payWayName;
	}
	public void setPayWayName(String payWayName) {
		this.payWayName = payWayName;
	}
	public String getVisitName() {
		return visitName == null ? "" : visitName;
	}
	public void setVisitName(String visitName) {
		this.visitName = visitName;
	}
	public String getIsGroupName() {
		return isGroupName == null ? "" : isGroupName;
	}
	public void setIsGroupName(String isGroupName) {
		this.isGroupName = isGroupName;
	}
	public String getApplyTypeName() {
		return applyTypeName == null ? "" : applyTypeName;
	}
	public void setApplyTypeName(String applyTypeName) {
		this.applyTypeName = applyTypeName;
	}
	public String getExpressStateName() {
		return expressStateName == null ? "" : expressStateName;
	}
	public void setExpressStateName(String expressStateName) {
		this.expressStateName = expressStateName;
	}
	public String getCaiwuStateName() {
		return caiwuStateName == null ? "" : caiwuStateName;
	}
	public void setCaiwuStateName(String caiwuStateName) {
		this.caiwuStateName = caiwuStateName;
	}
	public String getRefundStatusName() {
		return refundStatusName == null ? "" : refundStatusName;
	}
	public void setRefundStatusName(String refundStatusName) {
		this.refundStatusName = refundStatusName;
	}
	public String getShowButton() {
		return showButton == null ? "" : showButton;
	}
	public void setShowButton(String showButton) {
		this.showButton = showButton;
	}
	/**
	 * Like the other yuan strings, this reads "" when unset rather than "0".
	 */
	public String getBillPriceYuanStr() {
		return billPriceYuanStr == null ? "" : billPriceYuanStr;
	}
	public void setBillPriceYuanStr(String billPriceYuanStr) {
		this.billPriceYuanStr = billPriceYuanStr;
	}
	
}

/*
 * Holds installment payment details: application id, order total, amount paid, amount due, lender
 * and a note. The amounts are kept as strings, so arithmetic needs parsing first. Every getter
 * returns an empty string for a missing value.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 咖啡易融分期支付信息
 */
public class KafeiDetailInfo {
    private String kId;//分期申请id
    private String totalPrice;//订单总额
    private String paidPrice;//已付金额
    private String payPrice;//应付金额
    private String orgName;//分期机构
    private String explain;//说明

    public String getkId() {
        return kId == null ? "" : kId;
    }

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public String getPaidPrice() {
        return paidPrice == null ? "" : paidPrice;
    }

    public String getPayPrice() {
        return payPrice == null ? "" : payPrice;
    }

    public String getOrgName() {
        return orgName == null ? "" : orgName;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }
}

/*
 * Holds instalment payment details: the total amount as a long and as preformatted text, plus
 * per-term information keyed by string.
 */
package com.renvenia.jiaozie.info;

import java.util.LinkedHashMap;

public class HuaBeiInfo {

    /**
     * 支付总金额
     */
    private long totalAmount;

    /**
     * 花呗总金额(格式化之后)
     */
    private String totalAmountStr;

    /**
     * 期数信息
     */
    private LinkedHashMap<String,String> termInfo;

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountStr() {
        return totalAmountStr == null ? "" : totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr == null ? "" : totalAmountStr;
    }

    public LinkedHashMap<String, String> getTermInfo() {
        // Unlike the other getters this returns the map as stored, which may be null; being a
        // LinkedHashMap, it keeps terms in insertion order.
        return termInfo;
    }

    public void setTermInfo(LinkedHashMap<String, String> termInfo) {
        this.termInfo = termInfo;
    }
}

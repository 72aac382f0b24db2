/*
 * Carries a tutoring agreement tied to an order: the signer's name, ID card, phone and address,
 * the contracting company, the agreement HTML and whether it is signed. It is Serializable, so an
 * instance can be written with Java serialization. All fields are read-only, and every string
 * getter returns an empty string in place of null.
 */
package com.renvenia.jiaozie.info;

import java.io.Serializable;

/**
 * 描述: 订单的辅导协议
 */
public class AgreementInfo implements Serializable {
    private int id;
    private int ordId;//订单id，签订时提交
    private String orderNo;//订单号
    /**
     * Only "Y" and "N" are given meaning, and the getter returns the raw text, so callers compare
     * against those letters.
     */
    private String status;//Y:已签订 N:未签订
    private String company;//乙方公司
    private String content;//协议内容(html)
    private String kehuName;//姓名
    private String identityCard;//身份证号
    private String phone;//联系电话
    private String areaCode;//区县代码
    private String areaName;//区县名称
    private String addr;//详细地址

    public int getId() {
        return id;
    }

    /**
     * This is the numeric order id, separate from the orderNo text, and it is zero when never set.
     */
    public int getOrdId() {
        return ordId;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getKehuName() {
        return kehuName == null ? "" : kehuName;
    }

    public String getIdentityCard() {
        return identityCard == null ? "" : identityCard;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getAddr() {
        return addr == null ? "" : addr;
    }
}

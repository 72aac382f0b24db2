/*
 * Collects the invoice details for an order: title, tax number, invoice type, bank, account
 * number, registered address and phone, and a remark. Every field has a setter, and every getter
 * returns an empty string in place of null. A form can therefore be filled field by field and read
 * back without null checks.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 开具发票信息
 */
public class BillInfo {
    /**
     * The order id is text here, unlike the int ordId in AgreementInfo, so convert it when moving
     * between the two.
     */
    private String ordId;//订单id
    private String title;//发票抬头
    private String taxNo;//税号
    /**
     * Nothing checks this value, so an empty or unknown type is stored as given.
     */
    private String billType;//发票类型
    private String billBank;//开户银行
    private String billBankno;//银行账号
    private String billAddress;//注册地址
    private String billPhone;//注册电话
    private String remark;//备注

    public String getOrdId() {
        return ordId == null ? "" : ordId;
    }

    public void setOrdId(String ordId) {
        this.ordId = ordId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNo() {
        return taxNo == null ? "" : taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getBillType() {
        return billType == null ? "" : billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillBank() {
        return billBank == null ? "" : billBank;
    }

    public void setBillBank(String billBank) {
        this.billBank = billBank;
    }

    public String getBillBankno() {
        return billBankno == null ? "" : billBankno;
    }

    public void setBillBankno(String billBankno) {
        this.billBankno = billBankno;
    }

    public String getBillAddress() {
        return billAddress == null ? "" : billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillPhone() {
        return billPhone == null ? "" : billPhone;
    }

    public void setBillPhone(String billPhone) {
        this.billPhone = billPhone;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

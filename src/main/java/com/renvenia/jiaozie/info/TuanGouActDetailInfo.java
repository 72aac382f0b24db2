/*
 * Describes one group-buy offer: ids, names, original and group prices, participant counts and a
 * status. Each price is held both as a number and as a separate display string. String setters and
 * getters both turn null into an empty string, so a value read back is never null. A single check
 * combines status, remaining time and the success count to pick out the discount case.
 */
package com.renvenia.jiaozie.info;

//团购实体
public class TuanGouActDetailInfo {
    /**
     * Fields are package-private, so same-package code can assign them directly and bypass the
     * setters' null handling; the getters still guard against null.
     */
    int id;
    String nameStr;

    String subjectCode;
    String subjectNameStr;

    int trainType;//训练类型 （trainType=1  面授  trainType=2 项目）
    String trainTypeNameStr;

    int tcId;
    int tccId;
    /**
     * The numeric price and its text form are set independently; changing one does not update the
     * other.
     */
    long price;//原价
    String priceStr;
    long tuangouPrice;//团购价
    String tuangouPriceStr;

    int totalNum;//总拼团人数
    int successNum;//成功拼团人数

    int lastTime;
    String status;


    /**
     * True only when status is exactly "Passed", lastTime is above 0 and successNum equals 1. For
     * example, Passed, 30, 1 gives true, while Passed, 0, 1 or Passed, 30, 2 gives false. A null
     * status reads as empty and fails the first test.
     */
    public boolean isYouHui() {

        return getStatus().equals("Passed") && getLastTime() > 0 && getSuccessNum() == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameStr() {
        return nameStr == null ? "" : nameStr;
    }

    public void setNameStr(String nameStr) {
        // Null becomes an empty string on write as well as on read.
        this.nameStr = nameStr == null ? "" : nameStr;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSubjectNameStr() {
        return subjectNameStr == null ? "" : subjectNameStr;
    }

    public void setSubjectNameStr(String subjectNameStr) {
        this.subjectNameStr = subjectNameStr == null ? "" : subjectNameStr;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getTrainTypeNameStr() {
        return trainTypeNameStr == null ? "" : trainTypeNameStr;
    }

    public void setTrainTypeNameStr(String trainTypeNameStr) {
        this.trainTypeNameStr = trainTypeNameStr == null ? "" : trainTypeNameStr;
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

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr == null ? "" : priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr == null ? "" : priceStr;
    }

    public long getTuangouPrice() {
        return tuangouPrice;
    }

    public void setTuangouPrice(long tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

    public String getTuangouPriceStr() {
        return tuangouPriceStr == null ? "" : tuangouPriceStr;
    }

    public void setTuangouPriceStr(String tuangouPriceStr) {
        this.tuangouPriceStr = tuangouPriceStr == null ? "" : tuangouPriceStr;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}

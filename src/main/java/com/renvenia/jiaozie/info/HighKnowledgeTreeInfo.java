/*
 * Summarises practice on high-frequency knowledge points: counts and rate held as strings, plus
 * the list of KnowledgeInfo entries. Strings are never null through getters or setters, and the
 * list is created on first read.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class HighKnowledgeTreeInfo {

    /**
     * 未做题数量
     */
    private String notWorkNum;

    /**
     * 总数
     */
    private String totalNum;

    /**
     * 已做题数量
     */
    private String workedNum;

    /**
     * 高频考点列表
     */
    private ArrayList<KnowledgeInfo> highList;

    /**
     * 错题量
     */
    private String errorNum;

    /**
     * 正解率
     */
    private String rightNum;

    public String getNotWorkNum() {
        // Counts are strings, so arithmetic needs parsing; an absent value reads as the empty
        // string, which Integer.parseInt rejects with NumberFormatException.
        return notWorkNum == null ? "" : notWorkNum;
    }

    public void setNotWorkNum(String notWorkNum) {
        this.notWorkNum = notWorkNum == null ? "" : notWorkNum;
    }

    public String getTotalNum() {
        return totalNum == null ? "" : totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum == null ? "" : totalNum;
    }

    public String getWorkedNum() {
        return workedNum == null ? "" : workedNum;
    }

    public void setWorkedNum(String workedNum) {
        this.workedNum = workedNum == null ? "" : workedNum;
    }

    public ArrayList<KnowledgeInfo> getHighList() {
        // Lazily creates and stores the list, so repeated calls return the same list and items
        // added through it are kept.
        if (highList == null)
            highList = new ArrayList<>();
        return highList;
    }

    public void setHighList(ArrayList<KnowledgeInfo> highList) {
        this.highList = highList;
    }

    public String getErrorNum() {
        return errorNum == null ? "" : errorNum;
    }

    public void setErrorNum(String errorNum) {
        this.errorNum = errorNum == null ? "" : errorNum;
    }

    public String getRightNum() {
        return rightNum == null ? "" : rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum == null ? "" : rightNum;
    }
}

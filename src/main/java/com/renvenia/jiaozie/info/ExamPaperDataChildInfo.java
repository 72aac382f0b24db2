/*
 * Holds one entry of the paperDatiList lists: int id, tcId, stType and ordNum, plus text fields
 * for title, descp, status, times and the type label. The String getters map null to "" and the
 * String setters store "" for null, so every text field can be shown without null checks. status
 * and the two times are strings, so any ordering or comparison on them is by text unless the
 * caller parses them.
 */
package com.renvenia.jiaozie.info;

public class ExamPaperDataChildInfo {

    private int id;
    private int tcId;
    /**
     * stType and stTypeName are separate fields kept in step by nothing here; setting one leaves
     * the other unchanged.
     */
    private int stType;
    private int ordNum;
    private String title;
    private String descp;
    private String status;
    private String createTime;
    private String lastUptime;
    private String stTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        if (descp == null) {
            descp = "";
        }
        this.descp = descp;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        if (status == null) {
            status = "";
        }
        this.status = status;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        if (createTime == null) {
            createTime = "";
        }
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        if (lastUptime == null) {
            lastUptime = "";
        }
        this.lastUptime = lastUptime;
    }

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public void setStTypeName(String stTypeName) {
        if (stTypeName == null) {
            stTypeName = "";
        }
        this.stTypeName = stTypeName;
    }
}

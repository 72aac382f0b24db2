/*
 * Holds a membership record whose nine String fields all map null to "" on both set and get. Start
 * and end times are kept as raw and formatted text, with no parsing or comparison. isVip decides
 * membership from sign alone.
 */
package com.renvenia.jiaozie.info;

public class VipInfo {
    String desc;
    /**
     * endtime and endtimeStr are set separately; nothing here derives one from the other.
     */
    String endtime;
    String endtimeStr;
    String head;
    String number;
    String showName;
    String sign;
    String starttime;
    String starttimeStr;

    public String getNumber() {
        return this.number == null ? "" : this.number;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
    }

    public String getSign() {
        return this.sign == null ? "" : this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign == null ? "" : sign;
    }

    public String getStarttime() {
        return this.starttime == null ? "" : this.starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime == null ? "" : starttime;
    }

    public String getEndtime() {
        return this.endtime == null ? "" : this.endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime == null ? "" : endtime;
    }

    public String getDesc() {
        return this.desc == null ? "" : this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public String getShowName() {
        return this.showName == null ? "" : this.showName;
    }

    public void setShowName(String showName) {
        this.showName = showName == null ? "" : showName;
    }

    public String getHead() {
        return this.head == null ? "" : this.head;
    }

    public void setHead(String head) {
        this.head = head == null ? "" : head;
    }

    public String getEndtimeStr() {
        return this.endtimeStr == null ? "" : this.endtimeStr;
    }

    public void setEndtimeStr(String endtimeStr) {
        this.endtimeStr = endtimeStr == null ? "" : endtimeStr;
    }

    public String getStarttimeStr() {
        return this.starttimeStr == null ? "" : this.starttimeStr;
    }

    public void setStarttimeStr(String starttimeStr) {
        this.starttimeStr = starttimeStr == null ? "" : starttimeStr;
    }

    public boolean isVip() {
        // Reads through getSign, so a null sign becomes "" and gives false; only the exact "Y"
        // gives true, so "y" is false, and the start and end times are not consulted.
        return getSign().equals("Y");
    }
}

/*
 * Holds a session's start and end time, teacher name and live flag as strings. Setters store
 * values unchanged, including null, and only the getters substitute "".
 */
package com.renvenia.jiaozie.info;

public class ZhiboInfo {
    private String zhiboStartTime;
    private String zhiboEndTime;
    private String teacherName;
    private String isLiving; //是否正在直播

    public String getZhiboStartTime() {
        return zhiboStartTime==null ? "":zhiboStartTime;
    }

    public void setZhiboStartTime(String zhiboStartTime) {
        this.zhiboStartTime = zhiboStartTime;
    }

    public String getZhiboEndTime() {
        return zhiboEndTime==null ? "":zhiboEndTime;
    }

    public void setZhiboEndTime(String zhiboEndTime) {
        this.zhiboEndTime = zhiboEndTime;
    }

    public String getTeacherName() {
        return teacherName==null ? "":teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIsLiving() {
        return isLiving==null ? "":isLiving;
    }

    public void setIsLiving(String isLiving) {
        this.isLiving = isLiving;
    }

    /**
     * Goes through getIsLiving, so a null flag yields false instead of a NullPointerException;
     * only the exact, case-sensitive "Y" yields true, so "y" or "Yes" read as not live.
     */
    public boolean isLiving() {
        return getIsLiving().equals("Y");
    }
}

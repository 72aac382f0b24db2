/*
 * Carries one resource record with an int id and type and name strings; the string getters and
 * setters turn null into an empty string, so callers can compare them without a null check.
 */
package com.renvenia.jiaozie.info;

public class WxMiniHuoDongResInfo {
    int resId;
    String resType;
    String resName;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getResType() {
        return resType==null?"":resType;
    }

    public void setResType(String resType) {
        this.resType = resType == null ? "" : resType;
    }

    public String getResName() {
        return resName==null?"":resName;
    }

    public void setResName(String resName) {
        this.resName = resName == null ? "" : resName;
    }
}

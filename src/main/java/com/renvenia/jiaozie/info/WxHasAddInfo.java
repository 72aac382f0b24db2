/*
 * Turns a stored flag string into a boolean.
 */
package com.renvenia.jiaozie.info;

public class WxHasAddInfo {
    public boolean isAdd() {
        // True only for exactly "Y"; lowercase, empty or unset values give false.
        return getHasAddWx().equals("Y");
    }

    public String getHasAddWx() {
        return hasAddWx==null?"":hasAddWx;
    }

    public void setHasAddWx(String hasAddWx) {
        if(hasAddWx==null)
            hasAddWx="";
        this.hasAddWx = hasAddWx;
    }

    private String hasAddWx;
}

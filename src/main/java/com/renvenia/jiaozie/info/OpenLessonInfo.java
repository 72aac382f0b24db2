/*
 * Pairs an appointment flag with one lesson detail and reads both without null results.
 */
package com.renvenia.jiaozie.info;

public class OpenLessonInfo {
    private String isAppoint;
    private OpenLessonChildInfo zhiboDetail;

    /**
     * True only for the exact text "Y"; a null isAppoint reads as "" and gives false.
     */
    public boolean isAppoint() {
        return getIsAppoint().equals("Y");
    }

    /**
     * A null detail yields a fresh empty instance that is not stored, so changes made to it are
     * lost on the next call.
     */
    public OpenLessonChildInfo getZhiboDetail() {
        if (zhiboDetail == null) {
            return new OpenLessonChildInfo();
        }
        return zhiboDetail;
    }

    public void setZhiboDetail(OpenLessonChildInfo zhiboDetail) {
        this.zhiboDetail = zhiboDetail;
    }

    public String getIsAppoint() {
        if (isAppoint == null)
            return "";
        return isAppoint;
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }
}

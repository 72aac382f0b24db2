/*
 * Holds one flag telling whether the item has already been rated; it defaults to false.
 */
package com.renvenia.jiaozie.info;

public class GradeInfo {

    /**
     * 是否已评分
     */
    private boolean appraised;

    public boolean isAppraised() {
        return appraised;
    }

    public void setAppraised(boolean appraised) {
        this.appraised = appraised;
    }
}

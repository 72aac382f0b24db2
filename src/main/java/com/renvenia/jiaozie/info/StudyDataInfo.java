/*
 * Groups study-data entries into two lists, each created empty on first read so callers can
 * iterate or add without a null check.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class StudyDataInfo {
    private ArrayList<StudyDataTwoInfo> Live;
    private ArrayList<StudyDataTwoInfo> Other;

    /**
     * The new list is stored in the field, so items added to the returned list stay in this
     * object.
     */
    public ArrayList<StudyDataTwoInfo> getLive() {
        if (Live == null) {
            Live = new ArrayList<>();
        }
        return Live;
    }

    public void setLive(ArrayList<StudyDataTwoInfo> live) {
        Live = live;
    }

    public ArrayList<StudyDataTwoInfo> getOther() {
        if (Other == null) {
            Other = new ArrayList<>();
        }
        return Other;
    }

    public void setOther(ArrayList<StudyDataTwoInfo> other) {
        Other = other;
    }
}

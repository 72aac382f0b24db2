/*
 * Wraps an int id and a list of ExamPaperDataChildInfo entries.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class ExamPaperDataInfo {

    private int id;
    private ArrayList<ExamPaperDataChildInfo> paperDatiList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ExamPaperDataChildInfo> getPaperDatiList() {
        // Creates and stores an empty list on first read, so items added to the returned list stay
        // attached to this object.
        if (paperDatiList == null) {
            paperDatiList = new ArrayList<>();
        }
        return paperDatiList;
    }

    public void setPaperDatiList(ArrayList<ExamPaperDataChildInfo> paperDatiList) {
        this.paperDatiList = paperDatiList;
    }
}

/*
 * A term with its name, its description and the list of processes related to it.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: PMP术语详情及其相关过程
 */
public class TermTagInfo {
    private int termId;//术语id
    private String name;//术语名称
    private String recDesp;//描述
    private ArrayList<TermProcessInfo> processList;//相关过程

    public int getTermId() {
        return termId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRecDesp() {
        return recDesp == null ? "" : recDesp;
    }

    /**
     * Creates and keeps an empty list when none was set, so callers can loop over it or add to it
     * without a null check, and items they add stay in this object's list.
     */
    public ArrayList<TermProcessInfo> getProcessList() {
        if (processList == null)
            processList = new ArrayList<>();
        return processList;
    }
}

/*
 * Links one term id to one process id with a description; unset ids read as 0 and a missing
 * description as an empty string.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: PMP术语/过程
 */
public class TermProcessInfo {
    private int termId;//术语id
    private int pTermId;//过程id
    private String recDesp;//描述

    public int getTermId() {
        return termId;
    }

    public int getpTermId() {
        return pTermId;
    }

    public String getRecDesp() {
        return recDesp == null ? "" : recDesp;
    }
}

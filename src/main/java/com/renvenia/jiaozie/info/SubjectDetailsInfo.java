/*
 * A question id with its stem as HTML; an absent stem reads as an empty string.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 收藏/笔记关联的试题
 */
public class SubjectDetailsInfo {
    private int id;//试题id
    private String tigan;//题干(html)

    public int getId() {
        return id;
    }

    public String getTigan() {
        return tigan == null ? "" : tigan;
    }
}

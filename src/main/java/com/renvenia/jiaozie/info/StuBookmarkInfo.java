/*
 * One bookmark record, id and creation time, where both getters return "" in place of null.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 电子书书签
 */
public class StuBookmarkInfo {
    private String id;//书签id，删除时作为pks
    private String createTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}

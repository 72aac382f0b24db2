/*
 * An article column tab: a numeric id and a name that is never returned as null.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 文章栏目标签
 */
public class TabInfo {
    private int id;//栏目id
    private String name;//栏目名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}

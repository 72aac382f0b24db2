/*
 * One question-bank category of a subject, keyed by code with a title and a subtitle; every getter
 * maps null to an empty string.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 科目的mini题库分类
 */
public class SubjectTKD {
    private String code;//分类标识
    private String title;//标题
    private String subtitle;//副标题

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }
}

/*
 * One subject with a count of favourites, notes or questions; code and name never come back null,
 * and an unset count reads as 0.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 按科目分组的数量(收藏、笔记、提问)
 */
public class SubjectGroupInfo {
    private String subjectCode;
    private String subjectName;
    private int num;//数量

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public int getNum() {
        return num;
    }
}

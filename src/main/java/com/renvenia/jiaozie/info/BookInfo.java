/*
 * Describes an e-book by numeric id, title, subject name and author; each string getter returns an
 * empty string when its value is missing.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 电子书
 */
public class BookInfo {
    private int id;
    private String name;//书名
    private String subjectName;//科目名称
    private String author;//作者

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }
}

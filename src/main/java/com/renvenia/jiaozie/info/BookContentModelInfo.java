/*
 * Pairs a chapter content record with a bookmark. When either field is null, its getter returns a
 * new empty object and does not store it.
 */
package com.renvenia.jiaozie.info;

public class BookContentModelInfo {
    private BookContentInfo chapter;
    private StuBookmarkInfo mark;//标记

    public BookContentInfo getChapter() {
        return chapter ==null ? new BookContentInfo() : chapter;
    }

    public void setChapter(BookContentInfo chapter) {
        this.chapter = chapter;
    }

    public StuBookmarkInfo getMark() {
        return mark ==null ? new StuBookmarkInfo() : mark;
    }

    public void setMark(StuBookmarkInfo mark) {
        this.mark = mark;
    }
}

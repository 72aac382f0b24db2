/*
 * Pairs a bookmark with its section and that section's chapter. When a part is missing, its getter
 * returns a fresh default object, so chained reads never hit null. Edits to that fresh object are
 * not kept.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 书签列表项，书签所在的小节及其所属章
 */
public class BookmarkListInfo {
    private BookCatalogInfo chapter;//小节
    private BookCatalogInfo parentChapter;//章
    private StuBookmarkInfo stuBookmark;//书签

    public BookCatalogInfo getChapter() {
        return chapter == null ? new BookCatalogInfo() : chapter;
    }

    public BookCatalogInfo getParentChapter() {
        return parentChapter == null ? new BookCatalogInfo() : parentChapter;
    }

    public StuBookmarkInfo getStuBookmark() {
        return stuBookmark == null ? new StuBookmarkInfo() : stuBookmark;
    }
}

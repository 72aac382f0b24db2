/*
 * Holds a book's introduction and table of contents as HTML strings, each empty when absent.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 图书介绍
 */
public class BookShopIntroduceInfo {
    private String content;//图书介绍(html)
    private String catalog;//图书目录(html)

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCatalog() {
        return catalog == null ? "" : catalog;
    }
}

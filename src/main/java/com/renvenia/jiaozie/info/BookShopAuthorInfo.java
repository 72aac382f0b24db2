/*
 * Describes a book's author with a name, an avatar image and a short bio, each returned as an
 * empty string when absent.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 图书作者
 */
public class BookShopAuthorInfo {
    private String name;//作者姓名
    private String headImg;//头像
    private String descp;//简介

    public String getName() {
        return name == null ? "" : name;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }
}

/*
 * Groups one book with its introduction, its author list and other books of the same subject. Both
 * list getters create and keep an empty list on a null field, while getBook and getBookDetail
 * return their fields as they are, null included.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class ShopBookDetailInfo {

    //本书
    ShopBookInfo book;

    //图书介绍
    BookShopIntroduceInfo bookDetail;

    //书籍作者
    ArrayList<BookShopAuthorInfo> author;

    //同科目图书
    ArrayList<ShopBookInfo> subjectBook;

    public ArrayList<ShopBookInfo> getSubjectBook() {
        // The assignment inside the conditional stores the new list, so later reads return that
        // same list.
        return subjectBook == null ? subjectBook = new ArrayList<>() : subjectBook;
    }

    public void setSubjectBook(ArrayList<ShopBookInfo> subjectBook) {
        this.subjectBook = subjectBook;
    }

    public ArrayList<BookShopAuthorInfo> getAuthor() {
        return author == null ? author = new ArrayList<>() : author;
    }

    public void setAuthor(ArrayList<BookShopAuthorInfo> author) {
        this.author = author;
    }

    public ShopBookInfo getBook() {
        // Unlike the list getters, this can return null when no book has been set.
        return book;
    }

    public void setBook(ShopBookInfo book) {
        this.book = book;
    }

    public BookShopIntroduceInfo getBookDetail() {
        return bookDetail;
    }

    public void setBookDetail(BookShopIntroduceInfo bookDetail) {
        this.bookDetail = bookDetail;
    }
}

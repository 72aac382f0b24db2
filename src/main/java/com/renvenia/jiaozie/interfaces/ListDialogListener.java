/*
 * Supplies the row text and the video id for each item of a list dialog.
 */
package com.renvenia.jiaozie.interfaces;

/**
 * 列表弹框的条目文字与视频id
 */
public interface ListDialogListener<T> {
    String getStr(T item, int position);

    int getVideoId(T item, int position);
}

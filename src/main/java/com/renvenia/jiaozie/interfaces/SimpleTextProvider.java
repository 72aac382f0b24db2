/*
 * An item that gives its display text and whether it is selected.
 */
package com.renvenia.jiaozie.interfaces;

/**
 * 可选择的文字条目
 */
public interface SimpleTextProvider {
    String getStr();

    boolean isSelect();
}

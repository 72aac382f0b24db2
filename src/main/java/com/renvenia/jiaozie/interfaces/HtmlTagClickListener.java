/*
 * Receives the term text of a tag tapped in rich text.
 */
package com.renvenia.jiaozie.interfaces;

/**
 * 富文本中名词标签的点击
 */
public interface HtmlTagClickListener {
    void onTermClick(String term);
}

/*
 * Holds one installment detail line as a single text title.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 咖啡易融分期明细
 */
public class KafeiMingXiInfo {
    private String title;//明细内容

    public String getTitle() {
        return title == null ? "" : title;
    }
}

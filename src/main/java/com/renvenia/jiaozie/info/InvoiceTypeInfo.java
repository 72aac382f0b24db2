/*
 * Describes one invoice type option with a display title and a type code, both fixed at
 * construction with no setters.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 发票类型选项
 */
public class InvoiceTypeInfo {
    private String title;//显示名称
    private String type;//发票类型，作为billType提交

    public InvoiceTypeInfo(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}

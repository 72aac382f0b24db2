/*
 * One education-level dictionary entry: code value and display name, neither returned as null.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 学历字典项
 */
public class XueLiInfo {
    private String code;//字典值
    private String name;//学历名称

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}

/*
 * Holds a contact-method popup: its type, the chosen method and a warning map. getWarn creates and
 * keeps an empty map when none is set, so lookups never see null.
 */
package com.renvenia.jiaozie.info;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 联系方式弹窗信息
 */
public class ContactWayInfo {
    private String popType;//弹窗类型，保存时原样提交
    private String status;//已选的联系方式
    private Map<String, Object> warn;//提示信息，"status"为提示文字

    public String getPopType() {
        return popType == null ? "" : popType;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public Map<String, Object> getWarn() {
        if (warn == null)
            warn = new HashMap<>();
        return warn;
    }
}

/*
 * Reply wrapper whose payload sits in extraDataMap rather than model; resultCode and resultMsg
 * read as "" when absent, while the payload itself may be null. BaseModelExtraDataMap extends it
 * by adding a model field.
 */
package com.renvenia.jiaozie.info.base;

/**
 * 只带 extraDataMap 的返回外壳：{"success":..,"resultCode":..,"resultMsg":..,"extraDataMap":..}
 */
public class BaseExtraDataMap<T> {
    private boolean success;
    private String resultCode;
    private String resultMsg;
    private T extraDataMap;

    public boolean isSuccess() {
        return success;
    }

    public String getResultCode() {
        return resultCode == null ? "" : resultCode;
    }

    public String getResultMsg() {
        return resultMsg == null ? "" : resultMsg;
    }

    public T getExtraDataMap() {
        return extraDataMap;
    }
}

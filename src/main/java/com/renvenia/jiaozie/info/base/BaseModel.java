/*
 * Common reply wrapper: a success flag, a code and a message that read as "" when missing, and the
 * typed model, which stays null when the reply carries none.
 */
package com.renvenia.jiaozie.info.base;

/**
 * 接口统一返回外壳：{"success":..,"resultCode":..,"resultMsg":..,"model":..}
 */
public class BaseModel<T> {
    private boolean success;
    private String resultCode;
    private String resultMsg;
    private T model;

    public boolean isSuccess() {
        return success;
    }

    public String getResultCode() {
        return resultCode == null ? "" : resultCode;
    }

    public String getResultMsg() {
        return resultMsg == null ? "" : resultMsg;
    }

    public T getModel() {
        return model;
    }
}

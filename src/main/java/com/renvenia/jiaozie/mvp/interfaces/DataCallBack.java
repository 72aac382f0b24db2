/*
 * Receives a typed result, or an error code with its message.
 */
package com.renvenia.jiaozie.mvp.interfaces;

/**
 * 请求结果回调
 */
public interface DataCallBack<T> {
    void onSuccess(T data);

    void onError(String errorCode, String errorMsg);
}

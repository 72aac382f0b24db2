/*
 * Like DataCallBack, but delivers the model together with extraDataMap.
 */
package com.renvenia.jiaozie.mvp.interfaces;

/**
 * 带 extraDataMap 的请求结果回调
 */
public interface DataCallBacks<T, E> {
    void onSuccess(T model, E extraDataMap);

    void onError(String errorCode, String errorMsg);
}

package com.renvenia.jiaozie.info.base;

/**
 * model 为 {"data":..} 时的外壳
 */
public class BaseData<T> {
    private T data;

    public T getData() {
        return data;
    }
}

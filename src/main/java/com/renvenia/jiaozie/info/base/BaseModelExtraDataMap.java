package com.renvenia.jiaozie.info.base;

/**
 * 同时带 model 和 extraDataMap 的返回外壳
 */
public class BaseModelExtraDataMap<T, E> extends BaseExtraDataMap<E> {
    private T model;

    public T getModel() {
        return model;
    }
}

package com.renvenia.jiaozie.info.base;

/**
 * model 为 {"result":..} 时的外壳
 */
public class BaseResult<T> {
    private T result;

    public T getResult() {
        return result;
    }
}

/*
 * One page of results with a flag for whether another page follows; getDatas can return null.
 */
package com.renvenia.jiaozie.info.base;

import java.util.ArrayList;

/**
 * 分页数据：{"datas":[..],"hasNextPage":..}
 */
public class BasePage<T> {
    private ArrayList<T> datas;
    private boolean hasNextPage;

    public ArrayList<T> getDatas() {
        return datas;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}

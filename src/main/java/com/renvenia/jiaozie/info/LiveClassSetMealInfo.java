/*
 * Groups packages of any element type under one class type; the generic list is created empty on
 * the first read, so it is never null.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 某一班型下的直播套餐
 */
public class LiveClassSetMealInfo<T> {
    private int classType;//班型
    private ArrayList<T> datas;

    public int getClassType() {
        return classType;
    }

    public ArrayList<T> getDatas() {
        if (datas == null)
            datas = new ArrayList<>();
        return datas;
    }
}

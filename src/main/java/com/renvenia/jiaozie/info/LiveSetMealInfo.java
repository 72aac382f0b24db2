/*
 * Groups two lists of LiveClassSetMealInfo, one typed for SingleSetMealInfo entries and one for
 * WholeSetMealInfo entries. Each getter creates and stores an empty list when its field is null,
 * so callers can iterate or add without a null check; the setters store whatever reference they
 * get, null included.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class LiveSetMealInfo {
    private ArrayList<LiveClassSetMealInfo<SingleSetMealInfo>> ClassData;
    private ArrayList<LiveClassSetMealInfo<WholeSetMealInfo>> zhiboComb;

    public ArrayList<LiveClassSetMealInfo<SingleSetMealInfo>> getClassData() {
        if (ClassData == null) {
            ClassData = new ArrayList<>();
        }
        return ClassData;
    }

    public void setClassData(ArrayList<LiveClassSetMealInfo<SingleSetMealInfo>> classData) {
        ClassData = classData;
    }

    public ArrayList<LiveClassSetMealInfo<WholeSetMealInfo>> getZhiboComb() {
        if (zhiboComb == null) {
            zhiboComb = new ArrayList<>();
        }
        return zhiboComb;
    }

    public void setZhiboComb(ArrayList<LiveClassSetMealInfo<WholeSetMealInfo>> zhiboComb) {
        this.zhiboComb = zhiboComb;
    }
}

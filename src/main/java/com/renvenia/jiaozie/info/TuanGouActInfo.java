/*
 * Wraps one group-buy offer; the getter returns null when no offer was set.
 */
package com.renvenia.jiaozie.info;

//团购活动 基本信息
public class TuanGouActInfo {
    TuanGouActDetailInfo tuangouAct;

    public TuanGouActDetailInfo getTuangouAct() {
        return tuangouAct;
    }

    public void setTuangouAct(TuanGouActDetailInfo tuangouAct) {
        this.tuangouAct = tuangouAct;
    }
}

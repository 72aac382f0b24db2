/*
 * Pairs a lesson's playback record with its live record and merges fields from both into a
 * GenseeInfo that the caller passes in.
 */
package com.renvenia.jiaozie.info;

import com.renvenia.jiaozie.constant.Constant;

public class PublicLessonInfo {
    // 回放信息
    private GenseeInfo playback;
    // 直播信息
    private OpenLessonChildInfo zhibo;

    public GenseeInfo updateGenseeBean(GenseeInfo info) {
        // The source is chosen by the live record's isLiving: the open-live constant when true,
        // the open-playback constant otherwise.
        if (getZhibo().isLiving()){
            info.setSource(Constant.GENNSEE_OPEN_LIVE);
        } else {
            info.setSource(Constant.GENNSEE_OPEN_PLAYBACK);
        }
        // Name and subject code come from the live record, while number, token, id and tcId come
        // from the playback record; info is changed in place and returned.
        info.setName(getZhibo().getName());
        info.setSubjectCode(getZhibo().getSubjectCode());
        info.setNumber(getPlayback().getNumber());
        info.setToken(getPlayback().getToken());
        info.setId(getPlayback().getId());
        info.setTcId(getPlayback().getTcId());
        return info;
    }

    public OpenLessonChildInfo getZhibo() {
        // A null field yields a fresh default object on each call without storing it, so setters
        // called on that returned default are lost.
        return zhibo== null? new OpenLessonChildInfo():zhibo;
    }

    public void setZhibo(OpenLessonChildInfo zhibo) {
        this.zhibo = zhibo;
    }

    public GenseeInfo getPlayback() {
        return playback== null?new GenseeInfo():playback;
    }

    public void setPlayback(GenseeInfo playback) {
        this.playback = playback;
    }
}

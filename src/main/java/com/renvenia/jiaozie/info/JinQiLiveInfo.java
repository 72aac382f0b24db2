/*
 * Holds one date group's live sessions; the list is created empty on the first read, so it is
 * never null.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 近期直播，按日期分组
 */
public class JinQiLiveInfo {
    private ArrayList<LiveNewInfo> courserData;//当天的直播

    public ArrayList<LiveNewInfo> getCourserData() {
        if (courserData == null)
            courserData = new ArrayList<>();
        return courserData;
    }
}

/*
 * Lists the live sessions of one course inside a combo, with its name, access id, subject and
 * training type. getCatalogInfos creates and keeps an empty list when none is set, so callers
 * always get the same non-null list.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 直播组合的目录，组合中一门课程的直播列表
 */
public class LiveCombCatalogInfo {
    private String name;//课程名称
    private String accessId;//权限id
    private String subjectCode;
    private int trainType;
    private ArrayList<LiveCatalogInfo> catalogInfos;//直播列表

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public int getTrainType() {
        return trainType;
    }

    public ArrayList<LiveCatalogInfo> getCatalogInfos() {
        if (catalogInfos == null)
            catalogInfos = new ArrayList<>();
        return catalogInfos;
    }
}

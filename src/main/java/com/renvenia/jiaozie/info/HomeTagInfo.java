/*
 * Describes one home-page tag with its type, display name, raw content and the per-subject
 * HomeTagChildInfo blocks under it.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class HomeTagInfo {

    /**
     * 标签类型(普通：common，字招:dic)
     */
    String courseTagType;

    /**
     * 返回类型值（1：课程，2：科目）
     */
    int dataType;

    /**
     * 科目或者课程信息
     */
    ArrayList<HomeTagChildInfo> jiaoZiAppVOList;

    /**
     * 父标签数据
     */
    String content;

    /**
     * 标签名字
     */
    String courseTagTypeName;

    public String getCourseTagType() {
        // courseTagType is a text code compared as a string; null reads as empty, matching no tag
        // type.
        return courseTagType == null ? "" : courseTagType;
    }

    public void setCourseTagType(String courseTagType) {
        this.courseTagType = courseTagType == null ? "" : courseTagType;
    }

    /**
     * Plain int from the data, per the field note 1 or 2; nothing here checks the range, so other
     * values pass through unchanged.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public ArrayList<HomeTagChildInfo> getJiaoZiAppVOList() {
        // Builds and keeps an empty list when none was set, so a tag without children still yields
        // an iterable list.
        if (jiaoZiAppVOList == null)
            jiaoZiAppVOList = new ArrayList<>();
        return jiaoZiAppVOList;
    }

    public void setJiaoZiAppVOList(ArrayList<HomeTagChildInfo> jiaoZiAppVOList) {
        this.jiaoZiAppVOList = jiaoZiAppVOList;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public String getCourseTagTypeName() {
        return courseTagTypeName == null ? "" : courseTagTypeName;
    }

    public void setCourseTagTypeName(String courseTagTypeName) {
        this.courseTagTypeName = courseTagTypeName == null ? "" : courseTagTypeName;
    }
}

/*
 * Describes one exam subject in a tree of categories; each node keeps its own children list and UI
 * flags for expansion and selection. Text fields are kept non-null by their getters and setters,
 * and the children list is created on first read, so callers can add to it straight away.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class ExamSubjectInfo {

    private int id;
    private String name;
    private String code;
    private int parentId;
    private String series;
    private String status;
    private String createTime;
    private int showGrade;//（1：首页，2：所有考试大类，3：所有考试小类）
    private ArrayList<ExamSubjectInfo> children;

    /**
     * Public, and also reachable through isExpand/setExpand and isSelect/setSelect; both start
     * false.
     */
    public boolean isExpand;
    public boolean select;

    /**
     * Takes the first four characters of the code, e.g. "ABCDEFGH" gives "ABCD"; a code shorter
     * than four characters, including the empty string returned for null, makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String getGrandParentCode() {
        return getCode().substring(0, 4);
    }

    /**
     * Copies only the identity and text fields; showGrade, children and both flags stay at their
     * defaults, so the copy is a collapsed, unselected node with no children.
     */
    public ExamSubjectInfo copyChild() {
        ExamSubjectInfo info = new ExamSubjectInfo();
        info.setId(getId());
        info.setName(getName());
        info.setCode(getCode());
        info.setParentId(getParentId());
        info.setSeries(getSeries());
        info.setStatus(getStatus());
        info.setCreateTime(getCreateTime());
        return info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getSeries() {
        return series == null ? "" : series;
    }

    public void setSeries(String series) {
        this.series = series == null ? "" : series;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public int getShowGrade() {
        return showGrade;
    }

    public void setShowGrade(int showGrade) {
        this.showGrade = showGrade;
    }

    public ArrayList<ExamSubjectInfo> getChildren() {
        // Storing the new list means later calls return the same list and additions are kept.
        if (children == null)
            children = new ArrayList<>();
        return children;
    }

    public void setChildren(ArrayList<ExamSubjectInfo> children) {
        this.children = children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

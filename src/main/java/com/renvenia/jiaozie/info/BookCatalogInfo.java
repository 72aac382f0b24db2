/*
 * Holds one node of a textbook catalogue tree and presents it to BaseExpandableRecyclerViewAdapter
 * as a group bean whose child items are nodes of the same type. The child list is created on first
 * use by getChildren, and getChildCount, getChildAt and isExpandable all go through it, so none of
 * them meets a null list. String getters and setters turn null into an empty string, which lets
 * getStuViewStatusStr call equals without a null check.
 */
package com.renvenia.jiaozie.info;

import com.lordebex.recycle.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 图书目录实体类
 */

public class BookCatalogInfo implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<BookCatalogInfo> {
    private int id;//目录设置Id
    private int ordNum;//排序号
    private int tcId;//教材Id
    private boolean read;//是否学习
    private String name,//目录名称
            parentId,//父目录Id
            sectionCode,//小节Id
            createTime,//创建时间
            stuViewStatus,//浏览进度
            subjectCode;//科目code
    /**
     * Kept null until first read, or set directly by setChildren; code that reads it should go
     * through getChildren and not the field.
     */
    private ArrayList<BookCatalogInfo> children;

    @Override
    public int getChildCount() {
        return getChildren().size();
    }

    @Override
    public BookCatalogInfo getChildAt(int childIndex) {
        // Index rules come from ArrayList.get, so an index below 0 or at least getChildCount()
        // throws IndexOutOfBoundsException.
        return getChildren().get(childIndex);
    }

    @Override
    public boolean isExpandable() {
        // True only when at least one child exists, so a node whose child list was never set or is
        // empty reads as not expandable.
        return !(getChildren().size() <= 0);
    }

    /**
     * Maps the progress code to a label: "Y" gives the learned label and "N" gives the continue
     * label. Any other value, including the empty string that a null status reads as, gives the
     * start label.
     */
    public String getStuViewStatusStr(){
        if(getStuViewStatus().equals("Y")){
            return "已学";
        }else if(getStuViewStatus().equals("N")){
            return "继续学习";
        }else {
            return "开始学习";
        }
    }

    public ArrayList<BookCatalogInfo> getChildren() {
        // The new list is stored in the field, so children added through the returned reference
        // stay attached to this node.
        if (children == null) children = new ArrayList<>();
        return children;
    }

    public void setChildren(ArrayList<BookCatalogInfo> children) {
        // Null is accepted here; the next getChildren call replaces it with a fresh empty list.
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String value) {
        this.name = value == null ? "" : value;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String value) {
        this.parentId = value == null ? "" : value;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String value) {
        this.sectionCode = value == null ? "" : value;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String value) {
        this.createTime = value == null ? "" : value;
    }

    public String getStuViewStatus() {
        return stuViewStatus == null ? "" : stuViewStatus;
    }

    public void setStuViewStatus(String value) {
        this.stuViewStatus = value == null ? "" : value;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String value) {
        this.subjectCode = value == null ? "" : value;
    }
}

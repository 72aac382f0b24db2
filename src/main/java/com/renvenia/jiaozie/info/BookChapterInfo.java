/*
 * Carries the fields of one textbook chapter record, with the table id, sort order and textbook id
 * as ints and every other value as a string. Each String getter and setter maps null to "", so a
 * text field that was never set reads the same as one set to null. Children are kept in an untyped
 * list created on first read, and the class does not check what kind of object goes into it.
 * Unlike BookCatalogInfo, it implements no adapter interface.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class BookChapterInfo {
    /**
     * These ints read 0 until set, so a zero id cannot be told apart from one that was never
     * filled in.
     */
    private int id,//表ID
            ordNum,//排序号
            tcId;//教材ID
    private String name,//章节名称
            parentId,//父章节键
            sectionCode,//小节编号
            editorId,//编辑人ID
            shitiId,//试题键
            content,//内容
            createTime,//创建时间
            free,//是否免费
            sectionName,//章节名称
            editorName,//编辑人名称
            root,//结构树关系
            priority;//状态
    /**
     * Elements are typed as Object, so callers must cast whatever they take out of this list.
     */
    private ArrayList<Object> children;

    public ArrayList<Object> getChildren() {
        // The created list is kept in the field, so adds through the returned reference persist;
        // after setChildren(null) the next read creates a new empty list.
        if (children == null) children = new ArrayList<>();
        return children;
    }

    public void setChildren(ArrayList<Object> children) {
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getEditorId() {
        return editorId == null ? "" : editorId;
    }

    public void setEditorId(String value) {
        this.editorId = value == null ? "" : value;
    }

    public String getShitiId() {
        return shitiId == null ? "" : shitiId;
    }

    public void setShitiId(String value) {
        this.shitiId = value == null ? "" : value;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String value) {
        this.content = value == null ? "" : value;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String value) {
        this.createTime = value == null ? "" : value;
    }

    /**
     * The free flag is text here, not a boolean as in BookContentInfo, so an unset flag reads as
     * "" rather than false.
     */
    public String getFree() {
        return free == null ? "" : free;
    }

    public void setFree(String value) {
        this.free = value == null ? "" : value;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String value) {
        this.sectionName = value == null ? "" : value;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String value) {
        this.editorName = value == null ? "" : value;
    }

    public String getRoot() {
        return root == null ? "" : root;
    }

    public void setRoot(String value) {
        this.root = value == null ? "" : value;
    }

    /**
     * Returned as raw text with no mapping to a label, and as "" when unset.
     */
    public String getPriority() {
        return priority == null ? "" : priority;
    }

    public void setPriority(String value) {
        this.priority = value == null ? "" : value;
    }
}

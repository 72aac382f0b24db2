/*
 * Holds one record with its own code, upward links through parentCode and parentId, a root value,
 * leaf, priority and status values, timestamps and subject details. Every field is a String, leaf,
 * priority and status included, so flag or ordering checks need string comparison or parsing by
 * the caller. Getters return "" for null, but unlike the other info classes here the setters store
 * null as given, so a field can hold null while its getter still reads "".
 */
package com.renvenia.jiaozie.info;

public class LoadByPKInfo {
    private String  code;
    /// <summary>
    /// 名称
    /// </summary>
    private String  name ;
    /**
     * parentCode and parentId are separate fields; nothing in this class keeps them consistent
     * with each other or with root.
     */
    private String  parentCode ;
    /// <summary>
    /// 所属科目
    /// </summary>
    private String  subjectCode ;
    /// <summary>
    /// 是否叶子节点
    /// </summary>
    private String  leaf  ;
    /// <summary>
    /// 优先级
    /// </summary>
    private String  priority ;
    /// <summary>
    /// 状态
    /// </summary>
    private String  status  ;
    /**
     * Both timestamps are plain Strings with no parsing or format check here.
     */
    private String  createTime ;
    private String  lastUptime ;
    /// <summary>
    /// 教学计划学习要点
    /// </summary>
    private String  keyPoint  ;
    /// <summary>
    /// 是否收起
    /// </summary>
    private String  collapsed  ;
    /// <summary>
    /// 父 ID
    /// </summary>
    private String  parentId  ;
    /// <summary>
    /// 科目名称
    /// </summary>
    private String  subjectName ;

    private String root;

    public String getCode() {
        return code == null ? "" : code;
    }

    /**
     * Stores null as is; getCode still returns "" afterwards, so readers of the getter cannot tell
     * a null set here from an explicit "".
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode == null ? "" : parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * A String flag; this class gives it no boolean reading, and an unset value reads as "".
     */
    public String getLeaf() {
        return leaf == null ? "" : leaf;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    /**
     * Held as a String, so comparing priorities as text orders "10" before "9"; numeric ordering
     * needs parsing first.
     */
    public String getPriority() {
        return priority == null ? "" : priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getKeyPoint() {
        return keyPoint == null ? "" : keyPoint;
    }

    public void setKeyPoint(String keyPoint) {
        this.keyPoint = keyPoint;
    }

    public String getCollapsed() {
        return collapsed == null ? "" : collapsed;
    }

    public void setCollapsed(String collapsed) {
        this.collapsed = collapsed;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getRoot() {
        return root == null ? "" : root;
    }

    public void setRoot(String root) {
        this.root = root;
    }
}

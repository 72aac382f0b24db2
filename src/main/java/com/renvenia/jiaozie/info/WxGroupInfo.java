/*
 * Holds one record's profile and grouping fields, all as strings, with a getter and setter per
 * field. Setters here store null exactly as passed, and only the getters substitute an empty
 * string, so a field may hold null even after a set call. Code that reads only through the getters
 * never sees null.
 */
package com.renvenia.jiaozie.info;

public class WxGroupInfo {
    /**
     * id is text here, not an int, so comparing it with numeric ids needs conversion by the
     * caller.
     */
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWxCode() {
        return wxCode==null?"":wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxNo() {
        return wxNo==null?"":wxNo;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg==null?"":headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * sex and sexName are separate fields. Nothing derives the display name from the stored value,
     * so both must be set.
     */
    public String getSex() {
        return sex==null?"":sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * phone and displayPhone are independent; this class does not derive displayPhone from phone.
     */
    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Times are plain strings with no parsing or format check.
     */
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getParentSubjectName() {
        return parentSubjectName==null?"":parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getSubjectName() {
        return subjectName==null?"":subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSexName() {
        return sexName==null?"":sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getDisplayPhone() {
        return displayPhone==null?"":displayPhone;
    }

    public void setDisplayPhone(String displayPhone) {
        this.displayPhone = displayPhone;
    }

    public String getZtCode() {
        return ztCode==null?"":ztCode;
    }

    public void setZtCode(String ztCode) {
        this.ztCode = ztCode;
    }

    /**
     * Fields start as null and stay null after a setter is called with null; only the getters
     * shield callers from that.
     */
    private String id;
    private String code;
    private String wxCode;
    private String wxNo;
    private String nickName;
    private String headImg;
    private String sex;
    private String phone;
    private String type;
    private String createTime;
    private String lastUptime;
    private String parentSubjectName;
    private String subjectName;
    private String sexName;
    private String displayPhone;
    private String ztCode;
}

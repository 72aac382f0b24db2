/*
 * Profile of one teacher: id, name, avatar, teaching experience and teaching style. Every getter
 * turns null into "", and descp is the only field with a setter, so it is the one part callers can
 * replace after the object is read.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 老师信息
 */
public class TeacherDetailsInfo {
    private String workerId;//老师id
    private String nickName;//姓名
    private String littleHeadImg;//头像
    private String descp;//教学经历
    private String feature;//教学特色

    public String getWorkerId() {
        return workerId == null ? "" : workerId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getLittleHeadImg() {
        return littleHeadImg == null ? "" : littleHeadImg;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getFeature() {
        return feature == null ? "" : feature;
    }
}

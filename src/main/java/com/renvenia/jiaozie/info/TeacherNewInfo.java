/*
 * Name and avatar of a live-class teacher; both read as empty strings rather than null when
 * absent.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 直播老师
 */
public class TeacherNewInfo {
    private String teacherName;//姓名
    private String teacherImg;//头像

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public String getTeacherImg() {
        return teacherImg == null ? "" : teacherImg;
    }
}

/*
 * Carries one teacher's name and head image string, the element type of LiveInfo's
 * teacherInfoList; getters and setters both map null to "".
 */
package com.renvenia.jiaozie.info;

public class LiveTeacherInfo {
    String teacherName;
    String headImg;

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName == null ? "" : teacherName;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg == null ? "" : headImg;
    }
}

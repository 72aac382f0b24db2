/*
 * A teacher profile together with the number of subjects taught.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 老师详情
 */
public class TeacherInfo {
    private TeacherDetailsInfo teacher;//老师信息
    private int subjectNum;//授课数

    public TeacherDetailsInfo getTeacher() {
        // Without a teacher, each call returns a new empty profile that is never stored, so
        // changes made to it are lost.
        return teacher == null ? new TeacherDetailsInfo() : teacher;
    }

    public int getSubjectNum() {
        return subjectNum;
    }
}

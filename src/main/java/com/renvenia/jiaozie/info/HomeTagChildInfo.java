/*
 * Groups one subject's home-page content: its courses and live sessions under a subject name and
 * code.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class HomeTagChildInfo {

    /**
     * 课程信息
     */
    ArrayList<VideoInfo> courseList;

    /**
     * 直播信息
     */
    ArrayList<LiveHomeInfo> zhiboList;

    /**
     * 科目名字
     */
    String subjectName;

    /**
     * 科目类型
     */
    String subjectCode;

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public ArrayList<VideoInfo> getCourseList() {
        // Created on first read and kept, so callers may iterate or add without a null check;
        // setCourseList(null) only means a new empty list appears on the next read.
        if (courseList == null)
            courseList = new ArrayList<>();
        return courseList;
    }

    public void setCourseList(ArrayList<VideoInfo> courseList) {
        this.courseList = courseList;
    }

    public ArrayList<LiveHomeInfo> getZhiboList() {
        // Same lazy creation and storage as getCourseList.
        if (zhiboList == null)
            zhiboList = new ArrayList<>();
        return zhiboList;
    }

    public void setZhiboList(ArrayList<LiveHomeInfo> zhiboList) {
        this.zhiboList = zhiboList;
    }
}

/*
 * Groups a combo's practice papers under one course, with the course id and name; the paper list
 * is created empty on the first read, so it is never null.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 直播组合的练习，按课程分组
 */
public class LiveCombPracticeInfo {
    private int tcId;//课程id
    private String name;//课程名称
    private ArrayList<ExamPaperInfo> paperList;//练习试卷

    public int getTcId() {
        return tcId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public ArrayList<ExamPaperInfo> getPaperList() {
        if (paperList == null)
            paperList = new ArrayList<>();
        return paperList;
    }
}

/*
 * Groups everything an event offers into four lists: documents, exam papers, video courses and
 * question sets. Each getter creates and stores an empty list on the first read. Callers can then
 * iterate or append without null checks, and later calls return the same list.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 活动包含的全部资源
 */
public class HuoDongAllInfo {
    private ArrayList<ZiLiaoInfo> material;//文档
    private ArrayList<ExamPaperInfo> paper;//试卷
    private ArrayList<MiniVideoInfo> videoCourse;//视频课程
    private ArrayList<ExamPaperType> shiti;//试题集

    public ArrayList<ZiLiaoInfo> getMaterial() {
        if (material == null)
            material = new ArrayList<>();
        return material;
    }

    public ArrayList<ExamPaperInfo> getPaper() {
        if (paper == null)
            paper = new ArrayList<>();
        return paper;
    }

    public ArrayList<MiniVideoInfo> getVideoCourse() {
        if (videoCourse == null)
            videoCourse = new ArrayList<>();
        return videoCourse;
    }

    public ArrayList<ExamPaperType> getShiti() {
        if (shiti == null)
            shiti = new ArrayList<>();
        return shiti;
    }
}

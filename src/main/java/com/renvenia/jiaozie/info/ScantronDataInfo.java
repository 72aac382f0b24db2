/*
 * Groups answer-sheet entries under one question-type name, keeping the full entry list and the
 * wrong-answer list side by side; getShitiList picks between them with one flag.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * *********************************
 * 项目: JiaoZieEdu
 * 包名: com.renvenia.jiaozie.info
 * *********************************
 */
public class ScantronDataInfo {
    private String stTypeName;//试题类别名称
    private PaperDati paperDati;
    private ArrayList<ScantronDetailsInfo> shitiLogList;//试题log列表
    private ArrayList<ScantronDetailsInfo> errStLogList;//错题列表

    public ArrayList<ScantronDetailsInfo> getShitiList(boolean isErrorAll) {
        // True picks errStLogList and false picks shitiLogList. Both are created on first read and
        // kept, so the caller can add to the list it gets back.
        return isErrorAll ? getErrStLogList() : getShitiLogList();
    }


    public PaperDati getPaperDati() {
        // A null paperDati yields a fresh PaperDati on every call, and that object is not stored,
        // so changes made to it are lost.
        return paperDati == null ? new PaperDati() : paperDati;
    }

    public void setPaperDati(PaperDati paperDati) {
        this.paperDati = paperDati;
    }

    public ArrayList<ScantronDetailsInfo> getShitiLogList() {
        if (shitiLogList == null) {
            shitiLogList = new ArrayList<>();
        }
        return shitiLogList;
    }

    public void setShitiLogList(ArrayList<ScantronDetailsInfo> shitiLogList) {
        this.shitiLogList = shitiLogList;
    }

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public void setStTypeName(String stTypeName) {
        this.stTypeName = stTypeName;
    }

    public ArrayList<ScantronDetailsInfo> getErrStLogList() {
        if (errStLogList == null) {
            errStLogList = new ArrayList<>();
        }
        return errStLogList;
    }

    public void setErrStLogList(ArrayList<ScantronDetailsInfo> errStLogList) {
        this.errStLogList = errStLogList;
    }
}

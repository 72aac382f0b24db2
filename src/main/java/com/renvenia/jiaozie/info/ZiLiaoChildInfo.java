/*
 * Describes one file under a study material: the material and course-plan ids it belongs to, its
 * link, its download count and its file suffix. Int fields default to 0 when never set, and string
 * accessors return "" in place of null.
 */
package com.renvenia.jiaozie.info;

public class ZiLiaoChildInfo {

    int id;
    int studyMaterialId;  //学习资料id
    int planId;   //选课计划id
    String dataUrl;    //资料链接
    /**
     * No bounds are enforced; the setter stores any int as given.
     */
    int downloadCnt ;   //下载次数
    String coursePlan; //选课计划标识
    String fileType;     //资料后缀名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudyMaterialId() {
        return studyMaterialId;
    }

    public void setStudyMaterialId(int studyMaterialId) {
        this.studyMaterialId = studyMaterialId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getDataUrl() {
        return dataUrl==null?"":dataUrl;
    }

    /**
     * Null becomes "", so getDataUrl never returns null, though it can return an empty link.
     */
    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl==null?"":dataUrl;
    }

    public int getDownloadCnt() {
        return downloadCnt;
    }

    public void setDownloadCnt(int downloadCnt) {
        this.downloadCnt = downloadCnt;
    }

    public String getCoursePlan() {
        return coursePlan==null?"":coursePlan;
    }

    public void setCoursePlan(String coursePlan) {
        this.coursePlan = coursePlan==null?"":coursePlan;
    }

    public String getFileType() {
        return fileType==null?"":fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType==null?"":fileType;
    }
}

/*
 * Records one video download: video details, progress counters, course details and chapter
 * details. setVideoDetailsBean fills fields from up to three sources, copying only non-empty
 * strings and nonzero ids and duration, so missing data never overwrites values already set.
 * getProgress turns the percent and total counters into a whole percentage capped at 100. Only
 * title and zhangJieName turn null into empty strings; the other string getters can return null.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvBitRate;

public class TorlevoDownloadInfo {

    // 视频信息相关
    String title;  // 视频名称
    String vid;
    long duration = 0;
    /**
     * The default bitrate is the number of PolyvBitRate.ziDong from the Polyv SDK.
     */
    int bitrate = PolyvBitRate.ziDong.getNum();


    // 下载进度相关
    Long _id = null;
    /**
     * percent is a progress count measured against total, not a ready-made percentage; getProgress
     * does the conversion.
     */
    long percent = 0;
    long total = 0;
    String firstImage;

    // 课程相关信息
    String teacher;
    String number;
    int tcId;
    String tcName;

    int videoId;

    // 章节相关信息
    String sectionCode;
    String subjectCode;
    int zhangJieId;
    String zhangJieName;

    public TorlevoDownloadInfo(){

    }

    /**
     * The arguments are ordered differently from the field declarations, e.g. title comes after
     * number, so positional callers must follow this signature exactly.
     */
    public TorlevoDownloadInfo(Long _id,String vid, long duration, int bitrate, long percent, long total, int videoId, String firstImage, String teacher, String number, String title, int tcId, String tcName, String sectionCode, String subjectCode, int zhangJieId,String zhangJieName) {
        this._id = _id;
        this.vid = vid;
        this.duration = duration;
        this.bitrate = bitrate;
        this.percent = percent;
        this.total = total;
        this.videoId = videoId;
        this.firstImage = firstImage;
        this.teacher = teacher;
        this.number = number;
        this.title = title;
        this.tcId = tcId;
        this.tcName = tcName;
        this.sectionCode = sectionCode;
        this.subjectCode = subjectCode;
        this.zhangJieId = zhangJieId;
        this.zhangJieName = zhangJieName;
    }

    public void setVideoDetailsBean(VideoDetailInfo videoDetailsInfo, VideoCourseDetailsInfo info,VideoCatalogInfo detailsInfo) {
        // Each of the three sources may be null and is then skipped entirely.
        if (videoDetailsInfo != null){
            if (!TextUtils.isEmpty(videoDetailsInfo.getName())) {
                setTitle(videoDetailsInfo.getName());
            }
            if (videoDetailsInfo.getId() != 0){
                setVideoId(videoDetailsInfo.getId());
            }
            if (!TextUtils.isEmpty(videoDetailsInfo.getVideoUrl())){
                setVid(videoDetailsInfo.getVideoUrl());
            }
            if (!TextUtils.isEmpty(videoDetailsInfo.getTeacherName())){
                setTeacher(videoDetailsInfo.getTeacherName());
            }
            if (videoDetailsInfo.getDuration() != 0){
                setDuration(videoDetailsInfo.getDuration());
            }
        }
        if (info != null){
            // The course's getVirtSaleNum supplies number, and its getId supplies tcId.
            if (!TextUtils.isEmpty(info.getVirtSaleNum())){
                setNumber(info.getVirtSaleNum());
            }
            if (!TextUtils.isEmpty(info.getSubjectCode())){
                setSubjectCode(info.getSubjectCode());
            }
            if (!TextUtils.isEmpty(info.getSectionCode())){
                setSectionCode(info.getSectionCode());
            }
            if (info.getId() != 0){
                setTcId(info.getId());
            }
            if (!TextUtils.isEmpty(info.getName())){
                setTcName(info.getName());
            }
        }
        // The third argument supplies only the chapter id and name.
        if (detailsInfo != null){
            if (detailsInfo.getId() != 0){
                setZhangJieId(detailsInfo.getId());
            }
            if (!TextUtils.isEmpty(detailsInfo.getName())){
                setZhangJieName(detailsInfo.getName());
            }
        }
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        // Null is stored as an empty string, though setVideoDetailsBean only passes non-empty
        // names.
        this.title = title == null ? "" : title;
    }

    public String getVid() {
        // Unlike getTitle and getZhangJieName, this getter returns null when the field is unset.
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getProgress() {
        long currentProgress = getPercent();

        long total = getTotal();
        int progress = 0;
        // A zero total leaves progress at 0 instead of dividing by zero. Multiplying by 100 before
        // dividing keeps whole-percent precision in long arithmetic, e.g. 250 of 1000 gives 25000
        // / 1000 = 25. A percent above total is capped at 100 on return.
        if (total != 0) {
            progress = (int) ((currentProgress * 100) / total);
        }

        return progress >= 100 ? 100 : progress;
    }

    public Long get_id() {
        // A boxed Long that stays null until set, so callers must check for null before unboxing
        // it.
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getZhangJieId() {
        return zhangJieId;
    }

    public void setZhangJieId(int zhangJieId) {
        this.zhangJieId = zhangJieId;
    }

    public String getZhangJieName() {
        return zhangJieName == null ? "" : zhangJieName;
    }

    public void setZhangJieName(String zhangJieName) {
        this.zhangJieName = zhangJieName == null ? "" : zhangJieName;
    }
}

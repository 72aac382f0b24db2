/*
 * Holds one live course as a plain data object: identifiers, names, prices in raw and display
 * form, schedule strings, status strings, teachers, lessons and the student's study log. Every
 * String getter returns "" in place of null and every String setter stores "" for null, so the
 * boolean checks near the top can call equals on a getter result without a null guard. The three
 * list getters create and store an empty ArrayList when their field is null, so a caller that adds
 * to the returned list changes this object's list. The object-typed fields recentZhiboInfo and
 * stuStudyLog are passed through unchanged and can be null.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class LiveInfo {
    private int id;                            //直播主间ode
    private String accessId;                   //互动视频使用该字段标识唯一的房间ode
    private String name;                       //课程名称
    private String shortName;                  //课程简称
    private int trainType;                     //培训类型   直播类型
    /**
     * Raw price as a long, kept apart from priceStr; nothing in this class derives one from the
     * other, so setting one leaves the other as it was and the two can disagree.
     */
    private long price;                        //课程原价
    private long discountPrice;                //折后价格
    private String priceStr;                   //原价显示使用
    private String discountPriceStr;           //折后价格显示使用
    private String subjectCode;                //所属科目code
    private String bannerUrl;                  //封面图
    /**
     * This count and the three below it are held as Strings, not numbers, so any arithmetic or
     * sorting on them needs parsing first; a null from the source reads back as "".
     */
    private String viewNum;                   //观看数量
    private String virtViewNum;               //虚拟观看数量
    private String saleNum;                   //销售数量
    private String virtSaleNum;               //虚拟销售数量
    private String title;                      //课程描述
    private int tcId;                          //直播课程班级ode
    private String planId;                      //直播课程计划Id
    private int termType;                      //开课状态
    private String openDateStr;                //开课日期
    private String closeDateStr;               //结束日期
    /**
     * Kept alongside the single teacherId String; the two are set independently and this class
     * does not keep them in step.
     */
    private ArrayList<Integer> teacherIds;     //教师编码
    private String appoint;                    //是否可以预约
    private ZhiboInfo recentZhiboInfo;         //直播信息
    private String teacherId;                  //老师Id
    private String teacherName;                //老师名字
    private String termTypeName;               //课程状态名字
    private String trainTypeName;              //直播类型名字
    private String subjectName;                //科目名称
    private String sectionName;                //学段名称
    /**
     * Starts as an empty list, but setCourseHourList can still replace it with null, in which case
     * getCourseHourList creates a new empty list on the next read.
     */
    private ArrayList<LiveCatalogInfo> courseHourList = new ArrayList<>();
    private String openLessonStatus;
    private StuStudyLog stuStudyLog;
    private String hasBuy; //是否买过
    private String openLessonTimeStr;//显示的时间
    private int timeLimit;
    private ArrayList<LiveTeacherInfo> teacherInfoList;//显示的老师
    private String expireTimeStr;

    /**
     * True only when the status equals "Living" exactly, case included; because the getter maps
     * null to "", an unset status gives false instead of throwing. One String can match at most
     * one of "Living", "Completed" and "Expect", so at most one of isOpenLive, isOpenPlayBack and
     * isOpenExpect is true, and a status such as "living" or "" makes all three false.
     */
    public boolean isOpenLive() {
        return getOpenLessonStatus().equals("Living");

    }

    /**
     * Same exact, case-sensitive rule as isOpenLive, matched against "Completed".
     */
    public boolean isOpenPlayBack() {
        return getOpenLessonStatus().equals("Completed");
    }

    public boolean isOpenExpect() {
        return getOpenLessonStatus().equals("Expect");
    }

    /**
     * Compares appoint to "Y" exactly, so "N", "y" and an unset field all give false.
     */
    public boolean isOpenAppoint() {
        return getAppoint().equals("Y");
    }

    /**
     * The guard is needed because getRecentZhiboInfo has no fallback object; with it null the
     * answer is false, otherwise it comes from ZhiboInfo.isLiving. This reads recentZhiboInfo, not
     * openLessonStatus, so isLive and isOpenLive are computed from different fields and can
     * disagree.
     */
    public boolean isLive() {
        if (getRecentZhiboInfo() == null) {
            return false;
        }
        return getRecentZhiboInfo().isLiving();
    }

    /**
     * Same exact "Y" rule as isOpenAppoint, applied to hasBuy.
     */
    public boolean isBuy() {
        return getHasBuy().equals("Y");
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The getter keeps its own null check even though the setter normalises, because a field still
     * holds null until its setter first runs.
     */
    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId == null ? "" : accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName == null ? "" : shortName;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getPriceStr() {
        return priceStr == null ? "" : priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr == null ? "" : priceStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr == null ? "" : discountPriceStr;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl == null ? "" : bannerUrl;
    }

    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum == null ? "" : viewNum;
    }

    public String getVirtViewNum() {
        return virtViewNum == null ? "" : virtViewNum;
    }

    public void setVirtViewNum(String virtViewNum) {
        this.virtViewNum = virtViewNum == null ? "" : virtViewNum;
    }

    public String getSaleNum() {
        return saleNum == null ? "" : saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum == null ? "" : saleNum;
    }

    public String getVirtSaleNum() {
        return virtSaleNum == null ? "" : virtSaleNum;
    }

    public void setVirtSaleNum(String virtSaleNum) {
        this.virtSaleNum = virtSaleNum == null ? "" : virtSaleNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getPlanId() {
        return planId == null ? "" : planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId == null ? "" : planId;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getOpenDateStr() {
        return openDateStr == null ? "" : openDateStr;
    }

    public void setOpenDateStr(String openDateStr) {
        this.openDateStr = openDateStr == null ? "" : openDateStr;
    }

    public String getCloseDateStr() {
        return closeDateStr == null ? "" : closeDateStr;
    }

    public void setCloseDateStr(String closeDateStr) {
        this.closeDateStr = closeDateStr == null ? "" : closeDateStr;
    }

    /**
     * Creates and stores an empty list on the first read of an unset field, so later reads return
     * that same list; after setTeacherIds(null) the next read starts a fresh empty list again.
     */
    public ArrayList<Integer> getTeacherIds() {
        if (teacherIds == null) {
            teacherIds = new ArrayList<>();
        }
        return teacherIds;
    }

    /**
     * Stores the given list reference with no copy and no null check, so this object and the
     * caller share the same list afterwards.
     */
    public void setTeacherIds(ArrayList<Integer> teacherIds) {
        this.teacherIds = teacherIds;
    }

    public String getAppoint() {
        return appoint == null ? "" : appoint;
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint == null ? "" : appoint;
    }

    /**
     * Unlike the String and list getters, no fallback is made here, so the result can be null.
     */
    public ZhiboInfo getRecentZhiboInfo() {
        return recentZhiboInfo;
    }

    public void setRecentZhiboInfo(ZhiboInfo recentZhiboInfo) {
        this.recentZhiboInfo = recentZhiboInfo;
    }

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId == null ? "" : teacherId;
    }

    public String getTermTypeName() {
        return termTypeName == null ? "" : termTypeName;
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName == null ? "" : termTypeName;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName == null ? "" : teacherName;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName == null ? "" : trainTypeName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName == null ? "" : sectionName;
    }

    public ArrayList<LiveCatalogInfo> getCourseHourList() {
        if (courseHourList == null) {
            courseHourList = new ArrayList<>();
        }
        return courseHourList;
    }

    public void setCourseHourList(ArrayList<LiveCatalogInfo> courseHourList) {
        this.courseHourList = courseHourList;
    }

    /**
     * Source for isOpenLive, isOpenPlayBack and isOpenExpect.
     */
    public String getOpenLessonStatus() {
        return openLessonStatus == null ? "" : openLessonStatus;
    }

    public void setOpenLessonStatus(String openLessonStatus) {
        this.openLessonStatus = openLessonStatus == null ? "" : openLessonStatus;
    }

    /**
     * Can return null, as with getRecentZhiboInfo.
     */
    public StuStudyLog getStuStudyLog() {
        return stuStudyLog;
    }

    public void setStuStudyLog(StuStudyLog stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }

    /**
     * Source for isBuy.
     */
    public String getHasBuy() {
        return hasBuy == null ? "" : hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy == null ? "" : hasBuy;
    }

    public String getOpenLessonTimeStr() {
        return openLessonTimeStr == null ? "" : openLessonTimeStr;
    }

    public void setOpenLessonTimeStr(String openLessonTimeStr) {
        this.openLessonTimeStr = openLessonTimeStr == null ? "" : openLessonTimeStr;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Same stored lazy-list rule as getTeacherIds.
     */
    public ArrayList<LiveTeacherInfo> getTeacherInfoList() {
        if (teacherInfoList == null) {
            teacherInfoList = new ArrayList<>();
        }
        return teacherInfoList;
    }

    /**
     * Stores the reference as given; a null is replaced only when getTeacherInfoList is next
     * called.
     */
    public void setTeacherInfoList(ArrayList<LiveTeacherInfo> teacherInfoList) {
        this.teacherInfoList = teacherInfoList;
    }

    public String getExpireTimeStr() {
        return expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr == null ? "" : expireTimeStr;
    }
}

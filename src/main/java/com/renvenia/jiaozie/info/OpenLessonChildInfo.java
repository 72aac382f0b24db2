/*
 * Holds one open-lesson record as plain fields with getters and setters, plus a few derived
 * checks: isLiving, isCompleted and isAppoint compare status text, and getTime builds a display
 * range from the open and close dates. Nearly every String getter turns a null field into an empty
 * string, and both list getters create and store an empty list on first read, so callers can chain
 * calls without null checks. Setters store what they are given, except setPlanId, which turns null
 * into an empty string on write. Nothing here links a code field to its matching name field, or a
 * raw date to its Str twin; each is set on its own.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.lordebex.tools.DateUtil;

import java.util.ArrayList;

/**
 * All fields are private except select. An instance built with no setter calls reads 0 for int
 * fields, false for booleans, and empty text or empty lists through the getters.
 */
public class OpenLessonChildInfo {
    /**
     * The *Name fields are labels kept apart from their codes such as checkState, onState and
     * trainType. No method in this class fills one from the other, so a caller that changes a code
     * must set the label too.
     */
    private String checkStateName;//审核类型名称
    private String onSaleName;//是否上架
    private String onStateName;//是否已上架名称
    private String openLessonStatus;//公开课状态
    private String topStateName;//是否置顶
    private String trainTypeName;//课程类别
    private String subjectName;//科目名称
    private String termTypeName;//课程阶段名称
    private String parentSubjectName;//父级科目名称
    private String sectionName;//粒度名称
    private String classTeacherName;//班主任
    private String teacherName;//讲师名称
    /**
     * Int fields such as duration, discount and the counts below stay at 0 when unset, so 0 cannot
     * be told apart from a missing value.
     */
    private int duration;//课程时长
    private int discount;//折扣
    /**
     * Kept separate from courseDiscountPriceYuanStr; this class does no conversion between the int
     * and the text form, and the same holds for price and priceYuanStr.
     */
    private int courseDiscountPriceFen;//课程优惠价格
    private String videoUrl;//视频地址
    private String passport;//老师
    private String tryViewUrl;//试看视频
    private String appoint;
    /**
     * Public, yet also reached through isSelect and setSelect, so both paths read and write the
     * same flag.
     */
    public boolean select;
    private String thirdNo;//三方直播Id
    private String appPassport;
    private String relateTcId;
    private String zhiboUrl;
    private String zhiboImgUrl;
    /**
     * openDate and closeDate are the raw strings getTime formats. openDateStr and closeDateStr
     * below are separate fields that are not derived from them.
     */
    private String openDate;//开课时间
    private String closeDate;//闭课时间
    private String examDate;//考试时间
    private int maxSignNum;//最大报名数量
    private int id;//课程ID

    private String openDateStr;//开课时间
    private String closeDateStr;//闭课时间
    private String examDateStr;//考试时间

    private String checkState;//审核状态

    private String name;//课程名称
    private String shortName;//课程简短名称
    private int trainType;//课程类型
    private String kword;//课程关键字
    private String descp;//课程描述
    private String recommend;//推荐指标
    /**
     * tcId is an int while relateTcId is a String, so comparing the two takes a conversion by the
     * caller.
     */
    private int tcId;//课程id
    private int termType;//课程阶段
    private int price;//课程价格
    private int virtViewNum;//课程虚报浏览量
    private int viewNum;//课程浏览量
    private int saleNum;//课程实际售卖量
    private int virtSaleNum;//课程虚报售卖量
    private int priority;//课程显示优先级(权重)
    private String bannerUrl;//课程图标路径
    private String courseImgUrl;//课程图片路径
    private String otherVals;//其他配置
    private int commRate;//渠道商分成比例
    private String remark;//课程头信息备注
    private String title;//课程详情标题
    private String service;//服务说明
    private String src;//数据来源
    private int editorId;//所属人（最后编辑人）
    private String sdkId;//sdkId
    private String roomId;//房间号
    private String teacherId;//老师教师id
    private String teacherPassport;//老师
    private String teacherHeadImg;//老师头像
    private String assistantPassport;//助教
    private String accessId;//access
    private int classTeacherId;//班主任
    private String keyword;//关键字
    private String editorName;//最后编辑人
    private String lastUptime;//最后编辑时间
    private String onState;//是否已上架
    /**
     * A plain boolean, separate from the text held in topStateName.
     */
    private boolean topState;//是否置顶
    private String createTime;//创建时间
    private String courseDiscountPriceYuanStr;//课程优惠价格
    private String priceYuanStr;//课程价格
    private String subjectCode;
    private String sectionCode;
    private String planId;
    /**
     * Both lists may be null until first read; getCourseHourList and getTeacherIds then create and
     * store an empty list.
     */
    private ArrayList<LiveCatalogInfo> courseHourList;//课程目录
    private ArrayList<Integer> teacherIds;
    /**
     * Exact, case-sensitive match on "Living". A null status reads as "" through the getter, so
     * this returns false rather than throwing.
     */
    public boolean isLiving() {
        return getOpenLessonStatus().equals("Living");
    }
    /**
     * Same test as isLiving, against "Completed"; a status that is neither value makes both return
     * false.
     */
    public boolean isCompleted() {
        return getOpenLessonStatus().equals("Completed");
    }
    /**
     * True only for the exact text "Y"; "y", "yes" or null all give false.
     */
    public boolean isAppoint() {
        return getAppoint().equals("Y");
    }

    /**
     * Builds a from-to string, choosing a time-only form when both ends fall on the same day and a
     * month-day-time form otherwise.
     */
    public String getTime() {
        // These are read through the null-safe getters only to test for emptiness.
        String open = getOpenDate();
        String close = getCloseDate();
        // openDay and closeDay are used only to pick the branch; an empty date gives "" here
        // instead of calling DateUtil.
        String openDay = TextUtils.isEmpty(open) ? "" : DateUtil.StringToString(openDate, "yyyy-MM-dd");
        String closeDay = TextUtils.isEmpty(close) ? "" : DateUtil.StringToString(closeDate, "yyyy-MM-dd");
        // When open and close yield the same yyyy-MM-dd text, only the HH:mm parts appear around "
        // - ". If both dates are empty, both days are "" and compare equal, so the result is " - "
        // from the first branch. With only one date set, the sides differ whenever DateUtil
        // returns non-empty text for the set one, so the second branch runs and the empty side
        // stays blank. For example, a blank open and a set close give " - " followed by the close
        // date in the MM月dd日 HH:mm pattern.
        if (openDay.equals(closeDay))
            return (TextUtils.isEmpty(open) ? "" : DateUtil.StringToString(openDate, "HH:mm")) + " - " + (TextUtils.isEmpty(close) ? "" : DateUtil.StringToString(closeDate, "HH:mm"));
        else
            return (TextUtils.isEmpty(open) ? "" : DateUtil.StringToString(openDate, "MM月dd日 HH:mm")) + " - " + (TextUtils.isEmpty(close) ? "" : DateUtil.StringToString(closeDate, "MM月dd日 HH:mm"));
    }

    /**
     * Reads the same field as direct access to select, so setting it either way gives the same
     * result.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns "" rather than null, matching the other String getters.
     */
    public String getPlanId() {
        if (planId == null)
            return "";
        return planId;
    }

    /**
     * Unlike the other setters, this turns null into "" on write, so the field never holds null
     * after this call. A record built without calling it can still hold null until read through
     * getPlanId.
     */
    public void setPlanId(String planId) {
        if (planId == null)
            this.planId = "";
        else
            this.planId = planId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same null-to-empty pattern as most String getters; setAccessId below stores null as given,
     * and only reads are guarded.
     */
    public String getAccessId() {
        if (accessId == null)
            return "";
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        if (shortName == null)
            return "";
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        if (kword == null)
            return "";
        return kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getRecommend() {
        if (recommend == null)
            return "";
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Int price with no unit conversion in this class; 0 is returned both for a zero price and for
     * one never set.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getCommRate() {
        return commRate;
    }

    public void setCommRate(int commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        if (subjectCode == null)
            return "";
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        if (sectionCode == null)
            return "";
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        if (bannerUrl == null)
            return "";
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    public String getSrc() {
        if (src == null)
            return "";
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getRemark() {
        if (remark == null)
            return "";
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * virtViewNum and viewNum are kept apart and nothing here adds them, so a caller that wants a
     * combined count must add them itself.
     */
    public int getVirtViewNum() {
        return virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * Same split as the view counts: virtSaleNum and saleNum are stored and returned
     * independently.
     */
    public int getVirtSaleNum() {
        return virtSaleNum;
    }

    public void setVirtSaleNum(int virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns the raw check-state code, while getCheckStateName returns its separate label field.
     */
    public String getCheckState() {
        if (checkState == null)
            return "";
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getOnState() {
        if (onState == null)
            return "";
        return onState;
    }

    public void setOnState(String onState) {
        this.onState = onState;
    }

    public String getCreateTime() {
        if (createTime == null)
            return "";
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        if (lastUptime == null)
            return "";
        return lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getTitle() {
        if (title == null)
            return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        if (keyword == null)
            return "";
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDescp() {
        if (descp == null)
            return "";
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    /**
     * Returned as stored text; this class does no parsing of the configuration value.
     */
    public String getOtherVals() {
        if (otherVals == null)
            return "";
        return otherVals;
    }

    public void setOtherVals(String otherVals) {
        this.otherVals = otherVals;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    /**
     * maxSignNum defaults to 0 when unset, and no check here compares it with any sign-up count.
     */
    public int getMaxSignNum() {
        return maxSignNum;
    }

    public void setMaxSignNum(int maxSignNum) {
        this.maxSignNum = maxSignNum;
    }

    /**
     * getTime uses this getter only to test emptiness and then passes the raw field on, so the ""
     * fallback here never reaches DateUtil.
     */
    public String getOpenDate() {
        if (openDate == null)
            return "";
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getCloseDate() {
        if (closeDate == null)
            return "";
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getExamDate() {
        if (examDate == null)
            return "";
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getThirdNo() {
        if (thirdNo == null)
            return "";
        return thirdNo;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public String getRoomId() {
        if (roomId == null)
            return "";
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAssistantPassport() {
        if (assistantPassport == null)
            return "";
        return assistantPassport;
    }

    public void setAssistantPassport(String assistantPassport) {
        this.assistantPassport = assistantPassport;
    }

    public String getTeacherPassport() {
        if (teacherPassport == null)
            return "";
        return teacherPassport;
    }

    public void setTeacherPassport(String teacherPassport) {
        this.teacherPassport = teacherPassport;
    }

    public String getPassport() {
        if (passport == null)
            return "";
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getAppPassport() {
        if (appPassport == null)
            return "";
        return appPassport;
    }

    public void setAppPassport(String appPassport) {
        this.appPassport = appPassport;
    }

    public String getSdkId() {
        if (sdkId == null)
            return "";
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getZhiboUrl() {
        if (zhiboUrl == null)
            return "";
        return zhiboUrl;
    }

    public void setZhiboUrl(String zhiboUrl) {
        this.zhiboUrl = zhiboUrl;
    }

    public String getZhiboImgUrl() {
        if (zhiboImgUrl == null)
            return "";
        return zhiboImgUrl;
    }

    public void setZhiboImgUrl(String zhiboImgUrl) {
        this.zhiboImgUrl = zhiboImgUrl;
    }

    public String getCourseImgUrl() {
        if (courseImgUrl == null)
            return "";
        return courseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public String getVideoUrl() {
        if (videoUrl == null)
            return "";
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTryViewUrl() {
        if (tryViewUrl == null)
            return "";
        return tryViewUrl;
    }

    public void setTryViewUrl(String tryViewUrl) {
        this.tryViewUrl = tryViewUrl;
    }

    public String getService() {
        if (service == null)
            return "";
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRelateTcId() {
        if (relateTcId == null)
            return "";
        return relateTcId;
    }

    public void setRelateTcId(String relateTcId) {
        this.relateTcId = relateTcId;
    }

    /**
     * Feeds isAppoint: a null appoint reads as "", which isAppoint treats as false.
     */
    public String getAppoint() {
        if (appoint == null)
            return "";
        return appoint;
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint;
    }

    public String getTeacherId() {
        if (teacherId == null)
            return "";
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherHeadImg() {
        if (teacherHeadImg == null)
            return "";
        return teacherHeadImg;
    }

    public void setTeacherHeadImg(String teacherHeadImg) {
        this.teacherHeadImg = teacherHeadImg;
    }

    /**
     * Int amount with no rounding or conversion here; the matching text form comes from
     * getCourseDiscountPriceYuanStr.
     */
    public int getCourseDiscountPriceFen() {
        return courseDiscountPriceFen;
    }

    public void setCourseDiscountPriceFen(int courseDiscountPriceFen) {
        this.courseDiscountPriceFen = courseDiscountPriceFen;
    }

    public String getCourseDiscountPriceYuanStr() {
        if (courseDiscountPriceYuanStr == null)
            return "";
        return courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
    }

    public String getParentSubjectName() {
        if (parentSubjectName == null)
            return "";
        return parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getSectionName() {
        if (sectionName == null)
            return "";
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTermTypeName() {
        if (termTypeName == null)
            return "";
        return termTypeName;
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName;
    }

    /**
     * The three *Str getters return their own stored text. It may differ from the raw openDate,
     * closeDate and examDate values, since nothing here keeps them in step.
     */
    public String getExamDateStr() {
        if (examDateStr == null)
            return "";
        return examDateStr;
    }

    public void setExamDateStr(String examDateStr) {
        this.examDateStr = examDateStr;
    }

    /**
     * An int id stored apart from classTeacherName; nothing here looks one up from the other.
     */
    public int getClassTeacherId() {
        return classTeacherId;
    }

    public void setClassTeacherId(int classTeacherId) {
        this.classTeacherId = classTeacherId;
    }

    /**
     * teacherName, teacherId, teacherPassport and the teacherIds list are separate fields; setting
     * one does not update the others.
     */
    public String getTeacherName() {
        if (teacherName == null)
            return "";
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassTeacherName() {
        if (classTeacherName == null)
            return "";
        return classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    public String getOpenDateStr() {
        if (openDateStr == null)
            return "";
        return openDateStr;
    }

    public void setOpenDateStr(String openDateStr) {
        this.openDateStr = openDateStr;
    }

    public String getCloseDateStr() {
        if (closeDateStr == null)
            return "";
        return closeDateStr;
    }

    public void setCloseDateStr(String closeDateStr) {
        this.closeDateStr = closeDateStr;
    }

    public String getCheckStateName() {
        if (checkStateName == null)
            return "";
        return checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getPriceYuanStr() {
        if (priceYuanStr == null)
            return "";
        return priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getEditorName() {
        if (editorName == null)
            return "";
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    /**
     * Returns the boolean flag; the separate text form comes from getTopStateName.
     */
    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getSubjectName() {
        if (subjectName == null)
            return "";
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTopStateName() {
        if (topStateName == null)
            return "";
        return topStateName;
    }

    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }

    public String getOnStateName() {
        if (onStateName == null)
            return "";
        return onStateName;
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getOnSaleName() {
        if (onSaleName == null)
            return "";
        return onSaleName;
    }

    public void setOnSaleName(String onSaleName) {
        this.onSaleName = onSaleName;
    }

    public String getTrainTypeName() {
        if (trainTypeName == null)
            return "";
        return trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    /**
     * Both isLiving and isCompleted go through this getter, which is why a null status gives false
     * there rather than an exception.
     */
    public String getOpenLessonStatus() {
        if (openLessonStatus == null)
            return "";
        return openLessonStatus;
    }

    public void setOpenLessonStatus(String openLessonStatus) {
        this.openLessonStatus = openLessonStatus;
    }

    /**
     * Creates and stores an empty list on first read when the field is null, so items a caller
     * adds to the returned list stay on this record.
     */
    public ArrayList<LiveCatalogInfo> getCourseHourList() {
        if (courseHourList == null)
            courseHourList = new ArrayList<>();
        return courseHourList;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show here.
     * Passing null resets it until the next getCourseHourList call creates a new empty list.
     */
    public void setCourseHourList(ArrayList<LiveCatalogInfo> courseHourList) {
        this.courseHourList = courseHourList;
    }

    /**
     * Same lazy creation as getCourseHourList: a null teacherIds becomes a stored empty list on
     * the first read.
     */
    public ArrayList<Integer> getTeacherIds() {
        if (teacherIds == null)
            teacherIds = new ArrayList<>();
        return teacherIds;
    }

    /**
     * Assigns the reference as given. Null is allowed and is replaced by an empty list on the next
     * getTeacherIds call.
     */
    public void setTeacherIds(ArrayList<Integer> teacherIds) {
        this.teacherIds = teacherIds;
    }
}

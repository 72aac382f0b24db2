/*
 * Describes one exam paper as a BaseExpandNode, with many descriptive, pricing, state and count
 * fields. Every String getter returns "" for null and every String setter stores "" for null. This
 * lets the three boolean helpers at the top call equals without null checks. Nested data comes
 * from a paperDatiList that is created and kept on first read, and from an ExamPaperType that is
 * replaced by a fresh object when unset. The class reports no child nodes.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperInfo extends BaseExpandNode {

    /**
     * True only for the exact, case-sensitive "Y". A null field becomes "" through the getter, so
     * it gives false instead of throwing. For example, "Y" gives true, while "y" or "N" give
     * false.
     */
    public boolean isStudent() {
        return getStuSpecial().equals("Y");
    }

    /**
     * Unlike isStudent and isNecessary, this gives a different answer for a missing value than for
     * a non-"Y" value.
     */
    public boolean isOpenAnalysis() {
        // 未设置时默认开放解析
        if (TextUtils.isEmpty(getPaperOpenAnalysis())) {
            return true;
        }
        // Any non-empty value other than exactly "Y" closes analysis; for example, "N" or "y" give
        // false.
        return getPaperOpenAnalysis().equals("Y");
    }

    /**
     * Same rule as isStudent: only the exact "Y" counts, and an unset field gives false.
     */
    public boolean isNecessary() {
        return getNecessary().equals("Y");
    }

    /**
     * Fields start at null, 0 or false until set. Because the String getters hide null, a reader
     * cannot tell an unset text field from one set to "".
     */
    private int id;
    private String accessId;
    private String prodCode;
    private String name;
    private String shortName;
    private int trainType;
    private String kword;
    private String recommend;
    private int restTime;
    private int duration;
    /**
     * Both prices are whole-number longs defaulting to 0. The priceYuanStr and
     * courseDiscountPriceYuanStr strings are stored independently and are not derived from them.
     */
    private long price;
    private long discountPrice;
    private String commRate;
    private String subjectCode;
    private String sectionCode;
    private String bannerUrl;
    private String editorId;
    private String src;
    private String remark;
    private int viewNum;
    private int virtViewNum;
    private int priority;
    private String checkState;
    private String onState;
    private String createTime;
    private String lastUptime;
    private String title;
    private String keyword;
    private String descp;
    private int tcId;
    private String paperZhentiNo;
    private int paperShitiType;
    /**
     * stuSpecial, paperOpenAnalysis and necessary hold the flag strings read by the three boolean
     * helpers above.
     */
    private String stuSpecial;
    private String paperOpenAnalysis;
    private String paperScore;
    private String avgScore;
    private int exerciseNum;
    private int paperYear;
    private String paperDaily;

    /**
     * Left null until set; getPaperType substitutes a new object rather than returning null.
     */
    private ExamPaperType paperType;

    /**
     * Same element type as ExamPaperDataInfo's list, but this class keeps its own list and holds
     * no link to an ExamPaperDataInfo.
     */
    private ArrayList<ExamPaperDataChildInfo> paperDatiList;
    private String paperShitiTypeName;
    private String paperTypeName;
    private String editorName;
    private String courseDiscountPriceYuanStr;
    private String priceYuanStr;
    private String trainTypeName;
    private String subjectName;
    private String checkStateName;
    private String parentSubjectName;
    private String firstParentSubjectName;
    private String sectionName;
    private String topStateName;
    /**
     * topState and topStateName, like the other code and name pairs here, are set separately;
     * changing one does not update the other.
     */
    private String topState;
    private String onStateName;
    private String onSaleName;
    /**
     * Kept as a string with no helper method, so unlike the "Y" flags above, callers compare it
     * themselves.
     */
    private String worked;
    private int testPaperLogId;
    private String necessary;
    private int accuracy;
    /**
     * Public and also reached through isExpand and setExpand, so it can change without going
     * through the setter.
     */
    public boolean isExpand;
    /**
     * These two counters are package-private, so classes in the same package can write them
     * directly as well as through the setters.
     */
    int shitiNum;
    int workedShitiNum;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This pair shows the pattern every String field below follows: reads map null to "", and
     * writes store "" for null.
     */
    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        if (accessId == null) {
            accessId = "";
        }
        this.accessId = accessId;
    }

    public String getProdCode() {
        return prodCode == null ? "" : prodCode;
    }

    public void setProdCode(String prodCode) {
        if (prodCode == null) {
            prodCode = "";
        }
        this.prodCode = prodCode;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        if (shortName == null) {
            shortName = "";
        }
        this.shortName = shortName;
    }

    /**
     * The int code here and trainTypeName are independent fields; nothing in this class maps one
     * to the other.
     */
    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }


    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        if (kword == null) {
            kword = "";
        }
        this.kword = kword;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public void setRecommend(String recommend) {
        if (recommend == null) {
            recommend = "";
        }
        this.recommend = recommend;
    }

    /**
     * restTime and duration are plain ints with no unit conversion here, and they default to 0
     * when absent.
     */
    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public long getPrice() {
        return price;
    }

    /**
     * The value is not checked, so zero or negative prices are stored as given.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Set on its own; the class places no relation between this value and price.
     */
    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCommRate() {
        return commRate == null ? "" : commRate;
    }

    public void setCommRate(String commRate) {
        if (commRate == null) {
            commRate = "";
        }
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        if (subjectCode == null) {
            subjectCode = "";
        }
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        if (sectionCode == null) {
            sectionCode = "";
        }
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        if (bannerUrl == null) {
            bannerUrl = "";
        }
        this.bannerUrl = bannerUrl;
    }

    public String getEditorId() {
        return editorId == null ? "" : editorId;
    }

    public void setEditorId(String editorId) {
        if (editorId == null) {
            editorId = "";
        }
        this.editorId = editorId;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        if (src == null) {
            src = "";
        }
        this.src = src;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        if (remark == null) {
            remark = "";
        }
        this.remark = remark;
    }

    /**
     * viewNum and virtViewNum are separate counters; any combining of the two is left to callers.
     */
    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVirtViewNum() {
        return virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * checkState and onState are free strings; no values are checked or mapped here.
     */
    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        if (checkState == null) {
            checkState = "";
        }
        this.checkState = checkState;
    }

    public String getOnState() {
        return onState == null ? "" : onState;
    }

    public void setOnState(String onState) {
        if (onState == null) {
            onState = "";
        }
        this.onState = onState;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        if (createTime == null) {
            createTime = "";
        }
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        if (lastUptime == null) {
            lastUptime = "";
        }
        this.lastUptime = lastUptime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        if (keyword == null) {
            keyword = "";
        }
        this.keyword = keyword;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        if (descp == null) {
            descp = "";
        }
        this.descp = descp;
    }

    /**
     * tcId also appears on ExamPaperDataChildInfo; nothing here checks that child entries share
     * this paper's value.
     */
    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getPaperZhentiNo() {
        return paperZhentiNo == null ? "" : paperZhentiNo;
    }

    public void setPaperZhentiNo(String paperZhentiNo) {
        if (paperZhentiNo == null) {
            paperZhentiNo = "";
        }
        this.paperZhentiNo = paperZhentiNo;
    }

    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }

    public String getStuSpecial() {
        return stuSpecial == null ? "" : stuSpecial;
    }

    /**
     * Passing null stores "", which makes isStudent return false.
     */
    public void setStuSpecial(String stuSpecial) {
        if (stuSpecial == null) {
            stuSpecial = "";
        }
        this.stuSpecial = stuSpecial;
    }

    /**
     * Returns "" for null, which isOpenAnalysis treats as open, so setPaperOpenAnalysis(null)
     * turns analysis on.
     */
    public String getPaperOpenAnalysis() {
        return paperOpenAnalysis == null ? "" : paperOpenAnalysis;
    }

    public void setPaperOpenAnalysis(String paperOpenAnalysis) {
        if (paperOpenAnalysis == null) {
            paperOpenAnalysis = "";
        }
        this.paperOpenAnalysis = paperOpenAnalysis;
    }

    public String getPaperScore() {
        return paperScore == null ? "" : paperScore;
    }

    public void setPaperScore(String paperScore) {
        if (paperScore == null) {
            paperScore = "";
        }
        this.paperScore = paperScore;
    }

    public String getAvgScore() {
        return avgScore == null ? "" : avgScore;
    }

    public void setAvgScore(String avgScore) {
        if (avgScore == null) {
            avgScore = "";
        }
        this.avgScore = avgScore;
    }

    public int getExerciseNum() {
        return exerciseNum;
    }


    public void setExerciseNum(int exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    /**
     * Year held as a plain int, 0 when unset.
     */
    public int getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(int paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperDaily() {
        return paperDaily == null ? "" : paperDaily;
    }

    public void setPaperDaily(String paperDaily) {
        if (paperDaily == null) {
            paperDaily = "";
        }
        this.paperDaily = paperDaily;
    }


    /**
     * Creates and stores an empty list on first read, so adding to the returned list changes this
     * object. setPaperDatiList(null) returns it to that lazy state.
     */
    public ArrayList<ExamPaperDataChildInfo> getPaperDatiList() {
        if (paperDatiList == null) {
            paperDatiList = new ArrayList<>();
        }
        return paperDatiList;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show up here.
     */
    public void setPaperDatiList(ArrayList<ExamPaperDataChildInfo> paperDatiList) {
        this.paperDatiList = paperDatiList;
    }

    public String getPaperShitiTypeName() {
        return paperShitiTypeName == null ? "" : paperShitiTypeName;
    }

    public void setPaperShitiTypeName(String paperShitiTypeName) {
        if (paperShitiTypeName == null) {
            paperShitiTypeName = "";
        }
        this.paperShitiTypeName = paperShitiTypeName;
    }

    public String getPaperTypeName() {
        return paperTypeName == null ? "" : paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        if (paperTypeName == null) {
            paperTypeName = "";
        }
        this.paperTypeName = paperTypeName;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String editorName) {
        if (editorName == null) {
            editorName = "";
        }
        this.editorName = editorName;
    }

    /**
     * Text stored as given and not derived from getDiscountPrice, so the two can differ.
     */
    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        if (courseDiscountPriceYuanStr == null) {
            courseDiscountPriceYuanStr = "";
        }
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        if (priceYuanStr == null) {
            priceYuanStr = "";
        }
        this.priceYuanStr = priceYuanStr;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        if (trainTypeName == null) {
            trainTypeName = "";
        }
        this.trainTypeName = trainTypeName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        if (subjectName == null) {
            subjectName = "";
        }
        this.subjectName = subjectName;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        if (checkStateName == null) {
            checkStateName = "";
        }
        this.checkStateName = checkStateName;
    }

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        if (parentSubjectName == null) {
            parentSubjectName = "";
        }
        this.parentSubjectName = parentSubjectName;
    }

    public String getFirstParentSubjectName() {
        return firstParentSubjectName == null ? "" : firstParentSubjectName;
    }

    public void setFirstParentSubjectName(String firstParentSubjectName) {
        if (firstParentSubjectName == null) {
            firstParentSubjectName = "";
        }
        this.firstParentSubjectName = firstParentSubjectName;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        if (sectionName == null) {
            sectionName = "";
        }
        this.sectionName = sectionName;
    }

    public String getTopStateName() {
        return topStateName == null ? "" : topStateName;
    }

    public void setTopStateName(String topStateName) {
        if (topStateName == null) {
            topStateName = "";
        }
        this.topStateName = topStateName;
    }

    public String getTopState() {
        return topState == null ? "" : topState;
    }

    public void setTopState(String topState) {
        if (topState == null) {
            topState = "";
        }
        this.topState = topState;
    }

    public String getOnStateName() {
        return onStateName == null ? "" : onStateName;
    }

    public void setOnStateName(String onStateName) {
        if (onStateName == null) {
            onStateName = "";
        }
        this.onStateName = onStateName;
    }

    public String getOnSaleName() {
        return onSaleName == null ? "" : onSaleName;
    }

    public void setOnSaleName(String onSaleName) {
        if (onSaleName == null) {
            onSaleName = "";
        }
        this.onSaleName = onSaleName;
    }

    public String getWorked() {
        return worked == null ? "" : worked;
    }

    public void setWorked(String worked) {
        if (worked == null) {
            worked = "";
        }
        this.worked = worked;
    }

    public int getTestPaperLogId() {
        return testPaperLogId;
    }

    public void setTestPaperLogId(int testPaperLogId) {
        this.testPaperLogId = testPaperLogId;
    }

    public String getNecessary() {
        return necessary == null ? "" : necessary;
    }

    /**
     * Null is stored as "", which makes isNecessary return false.
     */
    public void setNecessary(String necessary) {
        if (necessary == null) {
            necessary = "";
        }
        this.necessary = necessary;
    }


    /**
     * Reads only this class's public isExpand field, the same value setExpand writes.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * When unset, this returns a new ExamPaperType on each call without storing it, so edits to
     * the result are not kept. Unlike getPaperDatiList, the fallback is never saved.
     */
    public ExamPaperType getPaperType() {
        return paperType == null ? new ExamPaperType() : paperType;
    }

    public void setPaperType(ExamPaperType paperType) {
        this.paperType = paperType;
    }

    /**
     * Returns null rather than a list, so code walking child nodes must handle null. paperDatiList
     * is not exposed as children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * shitiNum and workedShitiNum are set separately with no check between them, so a worked count
     * above the total is stored as given.
     */
    public int getShitiNum() {
        return shitiNum;
    }

    public void setShitiNum(int shitiNum) {
        this.shitiNum = shitiNum;
    }

    public int getWorkedShitiNum() {
        return workedShitiNum;
    }

    public void setWorkedShitiNum(int workedShitiNum) {
        this.workedShitiNum = workedShitiNum;
    }

    /**
     * accuracy is set from outside, not computed from shitiNum or workedShitiNum, and no range
     * check is applied.
     */
    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

}

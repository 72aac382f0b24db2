/*
 * Holds one course video entry as plain state: ids, names, codes, counts and prices arrive through
 * setters and are read back through getters, with no validation and no link between related
 * fields. Every String getter guards against null, and all but getVideoDurationStr return "" in
 * that case, which lets isStuSpecial and isBuy call equals without a null check. The select flag
 * satisfies SelectDeleteListener so the entry can be marked in a list. The nested objects behave
 * differently from each other: the teacher list is created and kept on first read, the study log
 * getter returns an unsaved new object, and the last-view record may come back null.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.lordebex.interfaces.SelectDeleteListener;

import java.util.ArrayList;

public class VideoInfo implements SelectDeleteListener {
    /**
     * Public and read by isSelect, so writing the field directly has the same effect as calling
     * setSelect; it starts false.
     */
    public boolean select;//是否选择
    private int id;//课程id
    private String accessId;//课程访问号id
    private String name;//课程名称
    private String trainType;//培训类型
    private String kword;//关键字
    private String videoDurationStr;//视频播放时长
    /**
     * Numeric price with no unit conversion here; display strings such as priceYuanStr are set on
     * their own, so changing this value does not update them.
     */
    private long price;//价格
    /**
     * Kept apart from price and from discountPriceStr; nothing here checks that it is lower than
     * price.
     */
    private long discountPrice;//折扣价
    private String commRate;//佣金比例
    private String subjectCode;//科目代码
    private String sectionCode;//级别代码
    private String bannerUrl;//图片
    private String editorId;//责任编辑id
    private String src;//来源
    private String remark;//备注
    private String viewNum;//浏览数
    private String virtViewNum;//虚拟浏览数
    private String saleNum;//销售数
    private String virtSaleNum;//虚拟销售数
    private String checkState;//审核状态
    private String onState;//上架状态
    private String stuSpecial;//学员专享
    private String createTime;//上传时间
    private String createTimeStr;//上传时间
    private String lastUptime;//最后修改时间
    private int tcId;
    private String videoUrl;//视频播放路径
    private String teacherId;//老师id
    private String teacherName;//老师姓名
    private String subjectName;//科目名称
    private String trainTypeName;//培训类型名称
    /**
     * May stay null; getStuStudyLog hides that by handing out a new empty object.
     */
    private StuStudyLog stuStudyLog;//学习记录
    private String checkStateName;//审核名称
    private String parentSubjectName;//父级科目
    private String editorName;
    private String priceYuanStr;//价格
    private String discountPriceStr;//折扣价格
    private String courseDiscountPriceYuanStr;//价格
    /**
     * Unlike stuStudyLog, this is returned as is, so it is null until setStuViewLog supplies a
     * value.
     */
    private VideoLastInfo stuViewLog;//最后一次播放记录
    /**
     * Independent of topStateName; setting one leaves the other unchanged.
     */
    private boolean topState;//置顶状态:true置顶,false未置顶
    private String topStateName;//置顶状态
    private String sectionName;//级别名称
    private String onStateName;//上架状态
    private String onSaleName;//销售状态
    /**
     * Only the value 1 makes isTuanGou true; 0, which is the default, and any other number such as
     * 2 count as not group-buy.
     */
    private int tuangouNum;//1是团购课程 0是普通课程
    private long tuangouPrice;//团购价格
    private String tuangouPriceStr;//团购价格

    /**
     * Count kept as text and returned as "" when unset, so parsing the result as a number fails
     * for an entry that never received it.
     */
    public String getSaleNum() {
        return saleNum == null ? "" : saleNum;
    }

    public String getVirtViewNum() {
        return virtViewNum == null ? "" : virtViewNum;
    }

    /**
     * Reads through the getter, so an unset field (0) yields false.
     */
    public boolean isTuanGou(){
        return getTuangouNum()==1;
    }

    /**
     * getStuSpecial never returns null, so equals cannot throw; the match is case-sensitive, so
     * "y" or " Y" gives false.
     */
    public boolean isStuSpecial(){
        return getStuSpecial().equals("Y");
    }

    /**
     * Same pattern as isStuSpecial: a null hasBuy becomes "" and gives false, and only the exact
     * string "Y" gives true.
     */
    public boolean isBuy(){
        return getHasBuy().equals("Y");
    }

    /**
     * Declared between methods but still an ordinary field; it stays null until setTeacherList or
     * the first getTeacherList call.
     */
    private ArrayList<TeacherDetailsInfo> teacherList;//老师列表

    private String hasBuy;//购买状态,Y是已购买

    public String getHasBuy() {
        return hasBuy==null?"":hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    /**
     * Together with setSelect, fulfils SelectDeleteListener by exposing the public select field.
     */
    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * An int id defaults to 0 when never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrainType() {
        return trainType == null ? "" : trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getVideoDurationStr() {
        // TextUtils.isEmpty is true for both null and "", so either yields "0", while a stored
        // "12:30" is returned unchanged; this is the only String getter whose fallback is not "".
        return TextUtils.isEmpty(videoDurationStr)?"0":videoDurationStr;
    }

    /**
     * Stores the raw value; the "0" fallback is applied only when reading.
     */
    public void setVideoDurationStr(String videoDurationStr) {
        this.videoDurationStr = videoDurationStr;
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

    public String getCommRate() {
        return commRate == null ? "" : commRate;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getEditorId() {
        return editorId == null ? "" : editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public void setVirtViewNum(String virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }


    public String getVirtSaleNum() {
        return virtSaleNum == null ? "" : virtSaleNum;
    }

    public void setVirtSaleNum(String virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
    }

    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getOnState() {
        return onState == null ? "" : onState;
    }

    public void setOnState(String onState) {
        this.onState = onState;
    }

    public String getStuSpecial() {
        return stuSpecial == null ? "" : stuSpecial;
    }

    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr == null ? "" : createTimeStr;
    }
    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        // Normalizes null to "" on write, unlike most setters in this class, so after this call
        // the field is never null.
        this.discountPriceStr = discountPriceStr == null ? "" : discountPriceStr;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTopStateName() {
        return topStateName == null ? "" : topStateName;
    }

    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }

    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getOnStateName() {
        return onStateName == null ? "" : onStateName;
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getOnSaleName() {
        return onSaleName == null ? "" : onSaleName;
    }

    public void setOnSaleName(String onSaleName) {
        this.onSaleName = onSaleName;
    }

    public ArrayList<TeacherDetailsInfo> getTeacherList() {
        // Creates and stores the list on first access, so items added to the returned list stay
        // attached to this object; after setTeacherList(null) the next call builds a fresh empty
        // list.
        if (null == teacherList) {
            teacherList = new ArrayList<>();
        }
        return teacherList;
    }

    public void setTeacherList(ArrayList<TeacherDetailsInfo> teacherList) {
        this.teacherList = teacherList;
    }

    public StuStudyLog getStuStudyLog() {
        // The fallback object is not stored: each call on a null field builds another StuStudyLog,
        // and changes made to it are lost.
        return stuStudyLog == null ? new StuStudyLog() : stuStudyLog;
    }

    public void setStuStudyLog(StuStudyLog stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }

    public VideoLastInfo getStuViewLog() {
        // Can return null, so callers must check before use.
        return stuViewLog;
    }

    public void setStuViewLog(VideoLastInfo stuViewLog) {
        this.stuViewLog = stuViewLog;
    }

    public int getTuangouNum() {
        return tuangouNum;
    }

    public void setTuangouNum(int tuangouNum) {
        this.tuangouNum = tuangouNum;
    }

    public long getTuangouPrice() {
        return tuangouPrice;
    }

    public void setTuangouPrice(long tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

    public String getTuangouPriceStr() {
        return tuangouPriceStr==null?"":tuangouPriceStr;
    }

    public void setTuangouPriceStr(String tuangouPriceStr) {
        // Null becomes "", matching the getter's fallback.
        this.tuangouPriceStr = tuangouPriceStr==null?"":tuangouPriceStr;
    }
}

/*
 * Holds one mock exam or live session entry, the child type that MockInfo groups. It combines
 * paper data, live session data, the student's answer state, statistics and legacy compatibility
 * fields. Most fields are public, so callers can assign them directly and bypass the setters,
 * while the int fields and trainType are private and can only be reached through accessors. String
 * getters map null to an empty string, and setters store values unchanged. Each status code sits
 * beside a separate name field, and nothing here derives one from the other or links a legacy
 * field to its newer counterpart.
 */
package com.renvenia.jiaozie.info;

/**
 * 模考子类信息
 */
public class MockChildInfo {
    //试卷ID
    public long id;
    //模考名称
    public String name;
    //科目code
    public String subjectCode;
    //科目name
    public String subjectName;
    //当前模考状态 1-未考试 2-开考中(有考试教师时) 4-考试结束(DAY_START) 5-未考试(未开考)
    public String status;
    /**
     * Display text for status, set separately. Changing status through setStatus leaves statusName
     * unchanged.
     */
    public String statusName;
    //试卷作答ID，不为空表示已作答过，从此ID获取作答信息
    public String paperAccessId;
    //直播作答ID，不为空表示已作答过，从此ID获取作答信息
    public String zbaccessId;

    //考试开始日期
    public String examTimeStart;
    //考试结束日期
    public String examTimeEnd;
    //考试模式
    private int trainType;
    //排序
    public String sort;
    //创建时间
    public String createTime;
    //最后更新时间
    public String lastUpTime;
    //直播模块创建状态 0-创建失败 1-创建成功
    public String ucState;
    /**
     * Text for ucState, kept apart from the code in the same way as statusName.
     */
    public String ucStateName;

    /**
     * These ints default to 0 when the source never supplies them, so a 0 read from getZhiboId or
     * getPaperId cannot be told apart from a real zero.
     */
    private int zhiboId;
    private int paperId;
    private int paperLogId;
    private int paperEndtime;
    private int examNum;
    private int zhiboNum;
    private int operId;


    //考试统计相关列表
    public String examTestNum;
    /**
     * examTestNum and aveScore are strings, so arithmetic needs parsing. Their getters give an
     * empty string when unset, and Integer.parseInt or Double.parseDouble throw
     * NumberFormatException on that.
     */
    public String aveScore;
    //直播课零听名称
    public String zhiboName;
    //直播课听课开始时间
    public String zhiboTimeS;
    //直播课听课结束时间
    public String zhiboTimeE;
    //直播课听课状态 0 未开始 1进行中 2 已结束
    public String zhiboStatus;
    /**
     * Text for zhiboStatus, set independently of the code.
     */
    public String zhiboStatusName;
    //扫描模考模块
    public String mkStatus;
    /**
     * Text for mkStatus. It is not filled in from mkStatus here.
     */
    public String mkStatusName;
    //兼容mdayStart
    public String dayStart;
    //兼容 原已过去mdayStart 现未m_day_start
    public String mdayStart;
    //兼容 zhiboAccessId
    public String zhiboStr;
    //兼容 mkAccessId
    public String mkStr;
    //兼容 零听天数
    public String zhiboDayStr;
    //兼容 模考天数
    public String mkDayStr;
    //试卷Access/完形Access 显示意义，同paperAccessId,兼容老方式
    public String mkUrl;//走完形空卷试卷走这个字段
    //学员模考作答状态 1-未考试 2-考试结束 3-考试中 4-未考试(未开考)
    public String umkstastus;
    //学员模考作答状态描述
    public String umkstastusName;
    //学员零听状态 1-创建未访问 2-考试结束 3-考试中 4-创建未访问
    public String uzbstastus;
    //学员零听状态描述
    public String uzbstastusName;

    /**
     * A private int, so it reads 0 until setTrainType is called.
     */
    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    /**
     * The paper id is a long, while paperId and zhiboId are ints, so values must be converted when
     * one is compared with another.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Start and end times are kept as raw strings with no parsing and no check on their order. An
     * empty result means the time was never set.
     */
    public String getExamTimeStart() {
        return examTimeStart==null?"":examTimeStart;
    }

    public void setExamTimeStart(String examTimeStart) {
        this.examTimeStart = examTimeStart;
    }

    public String getExamTimeEnd() {
        return examTimeEnd==null?"":examTimeEnd;
    }

    public void setExamTimeEnd(String examTimeEnd) {
        this.examTimeEnd = examTimeEnd;
    }

    public int getZhiboId() {
        return zhiboId;
    }

    public void setZhiboId(int zhiboId) {
        this.zhiboId = zhiboId;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    /**
     * Stores the code unchanged, null included. getStatus then reads it back as an empty string.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public int getZhiboNum() {
        return zhiboNum;
    }

    public void setZhiboNum(int zhiboNum) {
        this.zhiboNum = zhiboNum;
    }

    public int getOperId() {
        return operId;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpTime() {
        return lastUpTime==null?"":lastUpTime;
    }

    public void setLastUpTime(String lastUpTime) {
        this.lastUpTime = lastUpTime;
    }

    public String getSort() {
        return sort==null?"":sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Empty when unset. mkUrl and paperAccessId are read separately and neither falls back to the
     * other, so a caller that supports both must check each.
     */
    public String getMkUrl() {
        return mkUrl==null?"":mkUrl;
    }

    public void setMkUrl(String mkUrl) {
        this.mkUrl = mkUrl;
    }

    /**
     * Returns the student's live status code, with the field spelled as it stands. The matching
     * text comes from getUzbstastusName, not from this value.
     */
    public String getUzbstastus() {
        return uzbstastus==null?"":uzbstastus;
    }

    public void setUzbstastus(String uzbstastus) {
        this.uzbstastus = uzbstastus;
    }

    public String getUmkstastus() {
        return umkstastus==null?"":umkstastus;
    }

    public void setUmkstastus(String umkstastus) {
        this.umkstastus = umkstastus;
    }

    public String getUzbstastusName() {
        return uzbstastusName==null?"":uzbstastusName;
    }

    public void setUzbstastusName(String uzbstastusName) {
        this.uzbstastusName = uzbstastusName;
    }

    public String getUmkstastusName() {
        return umkstastusName==null?"":umkstastusName;
    }

    public void setUmkstastusName(String umkstastusName) {
        this.umkstastusName = umkstastusName;
    }

    public String getUcState() {
        return ucState==null?"":ucState;
    }

    public void setUcState(String ucState) {
        this.ucState = ucState;
    }

    public String getUcStateName() {
        return ucStateName==null?"":ucStateName;
    }

    public void setUcStateName(String ucStateName) {
        this.ucStateName = ucStateName;
    }

    public int getPaperLogId() {
        return paperLogId;
    }

    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }

    public int getPaperEndtime() {
        return paperEndtime;
    }

    public void setPaperEndtime(int paperEndtime) {
        this.paperEndtime = paperEndtime;
    }

    public String getExamTestNum() {
        return examTestNum==null?"":examTestNum;
    }

    public void setExamTestNum(String examTestNum) {
        this.examTestNum = examTestNum;
    }

    public String getAveScore() {
        return aveScore==null?"":aveScore;
    }

    public void setAveScore(String aveScore) {
        this.aveScore = aveScore;
    }

    public String getZhiboName() {
        return zhiboName==null?"":zhiboName;
    }

    public void setZhiboName(String zhiboName) {
        this.zhiboName = zhiboName;
    }

    public String getZhiboTimeS() {
        return zhiboTimeS==null?"":zhiboTimeS;
    }

    public void setZhiboTimeS(String zhiboTimeS) {
        this.zhiboTimeS = zhiboTimeS;
    }

    public String getZhiboTimeE() {
        return zhiboTimeE==null?"":zhiboTimeE;
    }

    public void setZhiboTimeE(String zhiboTimeE) {
        this.zhiboTimeE = zhiboTimeE;
    }

    public String getZhiboStatus() {
        return zhiboStatus==null?"":zhiboStatus;
    }

    public void setZhiboStatus(String zhiboStatus) {
        this.zhiboStatus = zhiboStatus;
    }

    public String getZhiboStatusName() {
        return zhiboStatusName==null?"":zhiboStatusName;
    }

    public void setZhiboStatusName(String zhiboStatusName) {
        this.zhiboStatusName = zhiboStatusName;
    }

    public String getMkStatus() {
        return mkStatus==null?"":mkStatus;
    }

    public void setMkStatus(String mkStatus) {
        this.mkStatus = mkStatus;
    }

    public String getMkStatusName() {
        return mkStatusName==null?"":mkStatusName;
    }

    public void setMkStatusName(String mkStatusName) {
        this.mkStatusName = mkStatusName;
    }

    /**
     * dayStart and mdayStart are independent fields. Neither getter falls back to the other, so
     * either may be empty while the other holds a value.
     */
    public String getDayStart() {
        return dayStart==null?"":dayStart;
    }

    public void setDayStart(String dayStart) {
        this.dayStart = dayStart;
    }

    public String getMdayStart() {
        return mdayStart==null?"":mdayStart;
    }

    public void setMdayStart(String mdayStart) {
        this.mdayStart = mdayStart;
    }

    /**
     * zhiboStr and zbaccessId are separate fields, and reading one does not consult the other.
     */
    public String getZhiboStr() {
        return zhiboStr==null?"":zhiboStr;
    }

    public void setZhiboStr(String zhiboStr) {
        this.zhiboStr = zhiboStr;
    }

    public String getMkStr() {
        return mkStr==null?"":mkStr;
    }

    public void setMkStr(String mkStr) {
        this.mkStr = mkStr;
    }

    public String getZhiboDayStr() {
        return zhiboDayStr==null?"":zhiboDayStr;
    }

    public void setZhiboDayStr(String zhiboDayStr) {
        this.zhiboDayStr = zhiboDayStr;
    }

    public String getMkDayStr() {
        return mkDayStr==null?"":mkDayStr;
    }

    public void setMkDayStr(String mkDayStr) {
        this.mkDayStr = mkDayStr;
    }

    /**
     * Because null becomes an empty string, a single isEmpty check covers both a missing id and an
     * empty one. For example, a null paperAccessId gives "", isEmpty is true, and the entry reads
     * as not yet answered.
     */
    public String getPaperAccessId() {
        return paperAccessId==null?"":paperAccessId;
    }

    public void setPaperAccessId(String paperAccessId) {
        this.paperAccessId = paperAccessId;
    }

    /**
     * Same null handling as getPaperAccessId, applied to the live session answer id.
     */
    public String getZbaccessId() {
        return zbaccessId==null?"":zbaccessId;
    }

    public void setZbaccessId(String zbaccessId) {
        this.zbaccessId = zbaccessId;
    }

    public String getSubjectName() {
        return subjectName==null?"":subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * An empty result can mean the name was never sent, even when getStatus holds a code.
     */
    public String getStatusName() {
        return statusName==null?"":statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}

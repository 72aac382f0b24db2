/*
 * Holds the descriptive fields of a subject: codes and ids, parent links, access URI, pinyin, exam
 * and section text, catalog ids, timestamps, a priority, and two next-exam date and day pairs.
 * Every String is stored as given and read back as "" when null, so the getters never return null
 * even though the fields can hold null. Dates and times stay as strings here; they are not parsed
 * or checked against the day counts.
 */
package com.renvenia.jiaozie.info;

public class LearningPackSubject {

    /**
     * sections is a single String, not a list, so any splitting is left to callers.
     */
    private String code,accessId,name,parentCode,accessUri,pinyin,exam,sections,nextExamDate,sourceId,catal;
    /**
     * parentId and status are Strings, so checks on them compare text rather than numbers.
     */
    private String parentId,status,createTime,lastUptime,polyCataid;
    /**
     * Defaults to 0 when absent.
     */
    private int propType;
    /**
     * priority is stored as given and not used for ordering anywhere in this class.
     */
    private int priority;
    /**
     * Defaults to false and is set only through setRoot; it is not derived from parentCode or
     * parentId.
     */
    private boolean root;
    /**
     * The second exam date and its day count are kept apart from the first pair. Nothing here
     * links nextExamDate2 to nextExamDay2, or either of them to the current date.
     */
    private String nextExamDate2;
    private int nextExamDay,nextExamDay2;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getParentCode() {
        return parentCode == null ? "" : parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getPropType() {
        return propType;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public String getPolyCataid() {
        return polyCataid == null ? "" : polyCataid;
    }

    public void setPolyCataid(String polyCataid) {
        this.polyCataid = polyCataid;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getExam() {
        return exam == null ? "" : exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getNextExamDate() {
        return nextExamDate == null ? "" : nextExamDate;
    }

    public void setNextExamDate(String nextExamDate) {
        this.nextExamDate = nextExamDate;
    }

    public String getCatal() {
        return catal == null ? "" : catal;
    }

    public void setCatal(String catal) {
        this.catal = catal;
    }

    public String getAccessUri() {
        return accessUri == null ? "" : accessUri;
    }

    public void setAccessUri(String accessUri) {
        this.accessUri = accessUri;
    }

    public String getSections() {
        return sections == null ? "" : sections;
    }

    public void setSections(String sections) {
        this.sections = sections;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    /**
     * The int day counts default to 0, so an unset value cannot be told apart from a stored 0.
     */
    public int getNextExamDay() {
        return nextExamDay;
    }

    public void setNextExamDay(int nextExamDay) {
        this.nextExamDay = nextExamDay;
    }

    public String getNextExamDate2() {
        return nextExamDate2 == null ? "" : nextExamDate2;
    }

    public void setNextExamDate2(String nextExamDate2) {
        this.nextExamDate2 = nextExamDate2;
    }

    public int getNextExamDay2() {
        return nextExamDay2;
    }

    public void setNextExamDay2(int nextExamDay2) {
        this.nextExamDay2 = nextExamDay2;
    }
}

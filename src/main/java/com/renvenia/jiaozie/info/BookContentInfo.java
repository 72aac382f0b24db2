/*
 * Carries one chapter content record: int keys for sort order, textbook, parent, editor and the
 * linked question, article, video and paper, several text fields, a boolean free flag and a long
 * id. String accessors map null to "", while the numeric and boolean fields are primitives that
 * read 0 or false until set. BookContentModelInfo pairs one of these with a bookmark.
 */
package com.renvenia.jiaozie.info;

public class BookContentInfo {
    /**
     * Unlike BookChapterInfo, the parent, editor and question keys are ints here, so an unset key
     * reads 0 instead of "".
     */
    private int
            ordNum,//排序号
            tcId,//教材ID
            parentId,//父章节键
            editorId,//编辑人ID
            shitiId,//试题键
            articleId,//文章键
            videoId,//视频键
            paperId;//试卷键
    private String
            name,//章节名称
            subjectCode,//科目编号
            sectionCode,//小节编号
            content,//内容
            createTime,//创建时间
            stuViewStatus,//浏览进度
            sectionName,//章节名称
            editorName;//编辑人名称
    /**
     * Defaults to false, so a record built without this value reads as not free.
     */
    private boolean free;//是否免费
    /**
     * The only long key; setId takes a long, so an int argument widens to it with no cast.
     */
    private long id;//表ID

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String value) {
        this.name = value == null ? "" : value;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String value) {
        this.subjectCode = value == null ? "" : value;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String value) {
        this.sectionCode = value == null ? "" : value;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    public int getShitiId() {
        return shitiId;
    }

    public void setShitiId(int shitiId) {
        this.shitiId = shitiId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String value) {
        this.content = value == null ? "" : value;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String value) {
        this.createTime = value == null ? "" : value;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * The article, video and paper keys are kept separately and each reads 0 when unset; nothing
     * in this class requires exactly one of them to be filled.
     */
    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    /**
     * No label mapping exists here; the code comes back as it was stored, or as "" when null.
     */
    public String getStuViewStatus() {
        return stuViewStatus == null ? "" : stuViewStatus;
    }

    public void setStuViewStatus(String value) {
        this.stuViewStatus = value == null ? "" : value;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String value) {
        this.sectionName = value == null ? "" : value;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String value) {
        this.editorName = value == null ? "" : value;
    }
}

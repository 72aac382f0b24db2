/*
 * Bundles one article's data: text fields, counters, flags and a list of image addresses, all read
 * and written through accessor pairs. String setters store an empty string in place of null, and
 * String getters fall back to an empty string. Ints default to 0 and booleans to false. The image
 * list getter lazily creates and keeps an empty list, so callers can add to what it returns. No
 * method computes one field from another; related values such as viewCnt and viewNum are stored
 * separately and must each be filled by the code that builds the object.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class WenZhangInfo {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZxTypeCode() {
        return zxTypeCode == null ? "" : zxTypeCode;
    }

    public String getZixunTypeName() {
        return zixunTypeName == null ? "" : zixunTypeName;
    }

    public void setZixunTypeName(String zixunTypeName) {
        if (zixunTypeName == null)
            zixunTypeName = "";
        this.zixunTypeName = zixunTypeName;
    }

    public void setZxTypeCode(String zxTypeCode) {
        if (zxTypeCode == null)
            zxTypeCode = "";
        this.zxTypeCode = zxTypeCode;
    }

    /**
     * Held as a string while zxTagId and sourceId are ints, so comparing it with numeric ids needs
     * conversion by the caller.
     */
    public String getLanmuId() {
        return lanmuId == null ? "" : lanmuId;
    }

    public void setLanmuId(String lanmuId) {
        if (lanmuId == null)
            lanmuId = "";
        this.lanmuId = lanmuId;
    }

    public int getZxTagId() {
        return zxTagId;
    }

    public void setZxTagId(int zxTagId) {
        this.zxTagId = zxTagId;
    }

    public String getArtTitle() {
        return artTitle == null ? "" : artTitle;
    }

    public void setArtTitle(String artTitle) {
        if (artTitle == null)
            artTitle = "";
        this.artTitle = artTitle;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        if (summary == null)
            summary = "";
        this.summary = summary;
    }

    /**
     * kword and keyword are separate fields with separate accessors; setting one does not change
     * the other.
     */
    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        if (kword == null)
            kword = "";
        this.kword = kword;
    }

    /**
     * fromName and fromUrl are kept as given; the URL text is not validated or parsed.
     */
    public String getFromName() {
        return fromName == null ? "" : fromName;
    }

    public void setFromName(String fromName) {
        if (fromName == null)
            fromName = "";
        this.fromName = fromName;
    }

    public String getFromUrl() {
        return fromUrl == null ? "" : fromUrl;
    }

    public void setFromUrl(String fromUrl) {
        if (fromUrl == null)
            fromUrl = "";
        this.fromUrl = fromUrl;
    }

    /**
     * author holds a name string and authorId a numeric id. They are set separately, and nothing
     * checks that they match.
     */
    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        if (author == null)
            author = "";
        this.author = author;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    /**
     * Stored as given with no range check, so negative values are accepted.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Boolean flags default to false until set, so a freshly built object reports false for this
     * and for seo, imp, original, recommend, hasLike and hasCollect.
     */
    public boolean isShowInH5() {
        return showInH5;
    }

    public void setShowInH5(boolean showInH5) {
        this.showInH5 = showInH5;
    }

    public String getArtImg() {
        return artImg == null ? "" : artImg;
    }

    public void setArtImg(String artImg) {
        if (artImg == null)
            artImg = "";
        this.artImg = artImg;
    }

    /**
     * attachUrl and attachId are both strings and independent of each other.
     */
    public String getAttachUrl() {
        return attachUrl == null ? "" : attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        if (attachUrl == null)
            attachUrl = "";
        this.attachUrl = attachUrl;
    }

    /**
     * publishString is free text, separate from checkTime, createTime and lastUptime.
     */
    public String getPublishString() {
        return publishString == null ? "" : publishString;
    }

    public void setPublishString(String publishString) {
        if (publishString == null)
            publishString = "";
        this.publishString = publishString;
    }

    /**
     * viewCnt and virtViewCnt are independent ints. Nothing here adds them or keeps them in step,
     * and viewNum is a further, string-typed count set on its own.
     */
    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public int getVirtViewCnt() {
        return virtViewCnt;
    }

    public void setVirtViewCnt(int virtViewCnt) {
        this.virtViewCnt = virtViewCnt;
    }

    public boolean isSeo() {
        return seo;
    }

    public void setSeo(boolean seo) {
        this.seo = seo;
    }

    public boolean isImp() {
        return imp;
    }

    public void setImp(boolean imp) {
        this.imp = imp;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Times are kept as strings exactly as set, with no parsing or format check, so any date
     * comparison needs parsing by the caller.
     */
    public String getCheckTime() {
        return checkTime == null ? "" : checkTime;
    }

    public void setCheckTime(String checkTime) {
        if (checkTime == null)
            checkTime = "";
        this.checkTime = checkTime;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        if (createTime == null)
            createTime = "";
        this.createTime = createTime;
    }

    /**
     * lastUptime and lastUpDateStr are separate fields; setting one does not fill the other.
     */
    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        if (lastUptime == null)
            lastUptime = "";
        this.lastUptime = lastUptime;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        if (keyword == null)
            keyword = "";
        this.keyword = keyword;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        if (descp == null)
            descp = "";
        this.descp = descp;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        if (attachId == null)
            attachId = "";
        this.attachId = attachId;
    }

    public int getRecContId() {
        return recContId;
    }

    public void setRecContId(int recContId) {
        this.recContId = recContId;
    }

    /**
     * title and artTitle are distinct fields; reading one never falls back to the other.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        if (title == null)
            title = "";
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        if (content == null)
            content = "";
        this.content = content;
    }

    /**
     * recCont is a string and recContId an int, set independently; nothing checks that they refer
     * to the same item.
     */
    public String getRecCont() {
        return recCont == null ? "" : recCont;
    }

    public void setRecCont(String recCont) {
        if (recCont == null)
            recCont = "";
        this.recCont = recCont;
    }

    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }

    public void setViewNum(String viewNum) {
        if (viewNum == null)
            viewNum = "";
        this.viewNum = viewNum;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public void setTagName(String tagName) {
        if (tagName == null)
            tagName = "";
        this.tagName = tagName;
    }

    /**
     * Any int is accepted; this class attaches no meaning to particular values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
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

    /**
     * When no list is held, creates and stores a new empty list on first read, so the returned
     * list belongs to the object and changes made to it persist. After setImgUrlList(null), the
     * next read creates a fresh empty list again.
     */
    public ArrayList<String> getImgUrlList() {
        if (imgUrlList == null) {
            imgUrlList = new ArrayList<>();
        }
        return imgUrlList;
    }

    /**
     * Keeps the reference passed in, not a copy, so later changes by the caller show through
     * getImgUrlList. Null is stored as is.
     */
    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getLanmuName() {
        return lanmuName == null ? "" : lanmuName;
    }

    public void setLanmuName(String lanmuName) {
        if (lanmuName == null) {
            lanmuName = "";
        }
        this.lanmuName = lanmuName;
    }

    /**
     * The like, collection and share counters are plain ints with no bounds. They are independent
     * of the hasLike and hasCollect flags, which must be updated separately.
     */
    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getCollectionCnt() {
        return collectionCnt;
    }

    public void setCollectionCnt(int collectionCnt) {
        this.collectionCnt = collectionCnt;
    }

    public int getShareCnt() {
        return shareCnt;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    /**
     * Unlike the other getters, this one writes the empty string back into the field when it is
     * null, so reading has the side effect of normalizing the stored value.
     */
    public String getLastUpDateStr() {
        if(lastUpDateStr==null){
            lastUpDateStr="";
        }
        return lastUpDateStr;
    }

    public void setLastUpDateStr(String lastUpDateStr) {
        if(lastUpDateStr==null){
            lastUpDateStr="";
        }
        this.lastUpDateStr = lastUpDateStr;
    }

    /**
     * All fields are private and start at Java defaults: null for objects, 0 for ints, false for
     * booleans. The accessors hide the nulls.
     */
    private int id;
    private String zxTypeCode;
    private String zixunTypeName;
    private String lanmuId;
    private int zxTagId;
    private String artTitle;
    private String summary;
    private String kword;
    private String fromName;
    private String fromUrl;
    private String author;
    private int authorId;
    private int editorId;
    private int priority;
    private boolean showInH5;
    private String artImg;
    private String attachUrl;
    private String publishString;
    private int viewCnt;
    private int virtViewCnt;
    private boolean seo;
    private boolean imp;
    private boolean original;
    private boolean recommend;
    private String checkTime;
    private String createTime;
    private String lastUptime;
    private int sourceId;
    private String keyword;
    private String descp;
    private String attachId;
    private int recContId;
    private String title;
    private String content;
    private String recCont;
    private String viewNum;
    private String tagName;
    private int type;
    private boolean hasLike;
    private boolean hasCollect;
    private String subjectCode;
    private ArrayList<String> imgUrlList;
    private String lanmuName;
    private int likeCnt;
    private int collectionCnt;
    private int shareCnt;
    private String lastUpDateStr;
}

/*
 * Keeps one note or question record as plain fields with getters and setters, together with
 * display-name strings and up to five attached resource objects. Every String getter returns "" in
 * place of null, and every String setter stores "" for a null argument, so callers can compare or
 * measure these values without null checks. The int counts and ids start at 0. The attached
 * objects have no such guard and stay null until set. No method reads or changes more than one
 * field.
 */
package com.renvenia.jiaozie.info;

public class MyNoteInfo {
	private int id;
	private int uid;
	private String top; // Y:置顶;N:不置顶
	private String contentType; // qes:问题;note：笔记
	private String uname;
	private String headImg;
	/**
	 * dataId and dataChildId are plain ints, so an unset value reads as 0 and cannot be told apart
	 * from a real 0.
	 */
	private int dataId;
	private int dataChildId;
	private String dataType;
	private String title;
	private String subjectCode;// 科目类型
	private String content;
	private String openLevel; // Profession:所有专业;Professoin_teech:所有专业和任课老师
	private int followNum;// 收藏数
	private int replyNum;// 评论数
	private String resolved;// 是否解决-笔记无该参数
	private String handled;// 是否处理-笔记无该参数
	private String checkState;
	private String createTime;
	private String lastUptime;

	/**
	 * These name fields are stored apart from the code fields above, and nothing here keeps
	 * checkStateName in step with checkState or the others. Whoever changes a code must also set
	 * its name.
	 */
	private String subjectCodeName;
	private String checkStateName;
	private String dataTypeName;
	private String openLevelName; // 公开级别
	private String contentTypeName; // 类型描述
	private String resolvedName;

	/**
	 * The attached objects are returned exactly as stored, so their getters can return null,
	 * unlike the String getters.
	 */
	private SubjectDetailsInfo shiti;
	private VideoInfo video;
	private VideoCourseDetailsInfo videoCourse;
	private BookInfo ebook;
	/**
	 * Typed BookCatalogInfo here, whereas MyQuestionInfo types its ebookRes as BookDetailsInfo, so
	 * the value cannot be handed from one class to the other as is.
	 */
	private BookCatalogInfo ebookRes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getTop() {
		// The null check covers objects whose setter was never called, since the field then still
		// holds its default null.
		return top == null ? "" : top;
	}

	public void setTop(String top) {
		// Rewriting the argument before assignment means the field itself never becomes null
		// through this setter.
		if (top == null) {
			top = "";
		}
		this.top = top;
	}

	public String getContentType() {
		return contentType == null ? "" : contentType;
	}

	public void setContentType(String contentType) {
		if (contentType == null) {
			contentType = "";
		}
		this.contentType = contentType;
	}

	public String getUname() {
		return uname == null ? "" : uname;
	}

	public void setUname(String uname) {
		if (uname == null) {
			uname = "";
		}
		this.uname = uname;
	}

	public String getHeadImg() {
		return headImg == null ? "" : headImg;
	}

	public void setHeadImg(String headImg) {
		if (headImg == null) {
			headImg = "";
		}
		this.headImg = headImg;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	public int getDataChildId() {
		return dataChildId;
	}

	public void setDataChildId(int dataChildId) {
		this.dataChildId = dataChildId;
	}

	public String getDataType() {
		return dataType == null ? "" : dataType;
	}

	public void setDataType(String dataType) {
		if (dataType == null) {
			dataType = "";
		}
		this.dataType = dataType;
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

	public String getSubjectCode() {
		return subjectCode == null ? "" : subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		if (subjectCode == null) {
			subjectCode = "";
		}
		this.subjectCode = subjectCode;
	}

	public String getContent() {
		return content == null ? "" : content;
	}

	public void setContent(String content) {
		if (content == null) {
			content = "";
		}
		this.content = content;
	}

	public String getOpenLevel() {
		return openLevel == null ? "" : openLevel;
	}

	public void setOpenLevel(String openLevel) {
		if (openLevel == null) {
			openLevel = "";
		}
		this.openLevel = openLevel;
	}

	/**
	 * Counts are stored without range checks, so a negative value is kept as given.
	 */
	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

	public int getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	/**
	 * The stored flag is returned as is. No method here turns it into resolvedName or checks it
	 * against a fixed set of values.
	 */
	public String getResolved() {
		return resolved == null ? "" : resolved;
	}

	public void setResolved(String resolved) {
		if (resolved == null) {
			resolved = "";
		}
		this.resolved = resolved;
	}

	public String getHandled() {
		return handled == null ? "" : handled;
	}

	public void setHandled(String handled) {
		if (handled == null) {
			handled = "";
		}
		this.handled = handled;
	}

	public String getCheckState() {
		return checkState == null ? "" : checkState;
	}

	public void setCheckState(String checkState) {
		if (checkState == null) {
			checkState = "";
		}
		this.checkState = checkState;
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

	public String getSubjectCodeName() {
		return subjectCodeName == null ? "" : subjectCodeName;
	}

	public void setSubjectCodeName(String subjectCodeName) {
		if (subjectCodeName == null) {
			subjectCodeName = "";
		}
		this.subjectCodeName = subjectCodeName;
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

	public String getDataTypeName() {
		return dataTypeName == null ? "" : dataTypeName;
	}

	public void setDataTypeName(String dataTypeName) {
		if (dataTypeName == null) {
			dataTypeName = "";
		}
		this.dataTypeName = dataTypeName;
	}

	public String getOpenLevelName() {
		return openLevelName == null ? "" : openLevelName;
	}

	public void setOpenLevelName(String openLevelName) {
		if (openLevelName == null) {
			openLevelName = "";
		}
		this.openLevelName = openLevelName;
	}

	public String getContentTypeName() {
		return contentTypeName == null ? "" : contentTypeName;
	}

	public void setContentTypeName(String contentTypeName) {
		if (contentTypeName == null) {
			contentTypeName = "";
		}
		this.contentTypeName = contentTypeName;
	}

	public String getResolvedName() {
		return resolvedName == null ? "" : resolvedName;
	}

	public void setResolvedName(String resolvedName) {
		if (resolvedName == null) {
			resolvedName = "";
		}
		this.resolvedName = resolvedName;
	}

	/**
	 * Returns null when setShiti was never called or was given null.
	 */
	public SubjectDetailsInfo getShiti() {
		return shiti;
	}

	public void setShiti(SubjectDetailsInfo shiti) {
		this.shiti = shiti;
	}

	public VideoInfo getVideo() {
		return video;
	}

	public void setVideo(VideoInfo video) {
		this.video = video;
	}

	public VideoCourseDetailsInfo getVideoCourse() {
		return videoCourse;
	}

	public void setVideoCourse(VideoCourseDetailsInfo videoCourse) {
		this.videoCourse = videoCourse;
	}

	public BookInfo getEbook() {
		return ebook;
	}

	public void setEbook(BookInfo ebook) {
		this.ebook = ebook;
	}

	public BookCatalogInfo getEbookRes() {
		return ebookRes;
	}

	/**
	 * Stores the reference without copying, so later changes to that object show through the
	 * getter.
	 */
	public void setEbookRes(BookCatalogInfo ebookRes) {
		this.ebookRes = ebookRes;
	}

}

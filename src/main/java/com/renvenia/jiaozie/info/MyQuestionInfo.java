/*
 * Keeps one question record with its author, status and display strings, attached resource
 * objects, a list of replies and a selection flag. String fields turn null into "" on both read
 * and write, which lets isProfession call equals and getUrls call split without null checks.
 * getUrls turns the comma-joined image string into a list. getAnswerlist creates the reply list on
 * first use and keeps it. The select flag implements SelectDeleteListener and is independent of
 * every other field.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.lordebex.interfaces.SelectDeleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * isSelect and setSelect come from SelectDeleteListener, and the flag starts false for a new
 * object.
 */
public class MyQuestionInfo implements SelectDeleteListener {
	/**
	 * Ids are long here, unlike the int ids of MyNoteInfo.
	 */
	private long id;
	private long uid;
	private String userType;
	private String top; // Y:置顶；N:不置顶
	private int topicId;
	private String title;
	private String subjectCode;
	private String openLevel; // Profession:所有专业；Professoin_teech:所有专业和任课老师
	private String content;
	/**
	 * May hold several image URLs joined by commas, which getUrls splits apart.
	 */
	private String imgUrl;
	private int replyNum; // 评论数
	private String resolved; // 是否已被解决：Y：已被解决；N：未被解决
    private String checkState;// 状态
	private String createTime;
	private String lastUptime;
	private String oldId; // 旧编号，原id10000
	private String handleName; // 处理人姓名
	private String teacherId; // 处理人id
	private String quesTopic; // 习题id或视频id
	private int dataId;
	private String dataType; // 数据类型：qestion-习题答疑：note:学习笔记
	private int dataTcId;
	private String dataMark; // 标注
	private String subjectCodeName;
	private String uidName;// 用户姓名
	private String headImg;// 用户头像
	private String checkStateName; // 状态描述
	private String time;// 距现在多久
	private String resolvedName;// 是否被解决

	// 题目相关
	private SubjectDetailsInfo shiti;
	private VideoInfo video;
	private VideoCourseDetailsInfo videoCourse;
	private BookInfo ebook;
	private BookDetailsInfo ebookRes;

	// 提问回复
	private ArrayList<AnswerListInfo> answerlist;
	/**
	 * Selection state only; no other method here reads it.
	 */
	private boolean select;

	/**
	 * Compares with equals, so the match is exact and case-sensitive. "Profession" gives true,
	 * while "Professoin_teech", "profession", an empty level or an unset level all give false.
	 */
	public boolean isProfession() {
		boolean ret = false;
		// getOpenLevel never returns null, so calling equals on it cannot throw.
		if (getOpenLevel().equals("Profession")) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Splits the image string on commas and keeps only the non-empty pieces, in order. For
	 * example, "a.jpg,,b.jpg," splits to "a.jpg", "", "b.jpg", because String.split drops the
	 * trailing empty piece, and the method returns a.jpg and b.jpg. An empty or unset imgUrl
	 * splits to one empty piece, which is dropped, giving an empty list. Pieces are not trimmed,
	 * so " b.jpg" keeps its leading space. A new list is built on every call.
	 */
	public List<String> getUrls() {
		List<String> ret = new ArrayList<String>();
		String[] stuff = getImgUrl().split(",");
		for (int i = 0; i < stuff.length; i++) {
			String string = stuff[i];
			// TextUtils.isEmpty rejects only zero-length pieces here, so a piece holding just
			// spaces is kept.
			if (!TextUtils.isEmpty(string)) {
				ret.add(string);
			}
		}
		return ret;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getUserType() {
		return userType == null ? "" : userType;
	}

	public void setUserType(String userType) {
		if (userType == null) {
			userType = "";
		}
		this.userType = userType;
	}

	public String getTop() {
		return top == null ? "" : top;
	}

	public void setTop(String top) {
		if (top == null) {
			top = "";
		}
		this.top = top;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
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

	public String getOpenLevel() {
		return openLevel == null ? "" : openLevel;
	}

	public void setOpenLevel(String openLevel) {
		if (openLevel == null) {
			openLevel = "";
		}
		this.openLevel = openLevel;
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

	public String getImgUrl() {
		return imgUrl == null ? "" : imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		if (imgUrl == null) {
			imgUrl = "";
		}
		this.imgUrl = imgUrl;
	}

	public int getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	public String getResolved() {
		return resolved == null ? "" : resolved;
	}

	/**
	 * resolved is kept as given and nothing here derives resolvedName from it, so both must be
	 * set.
	 */
	public void setResolved(String resolved) {
		if (resolved == null) {
			resolved = "";
		}
		this.resolved = resolved;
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

	public String getOldId() {
		return oldId == null ? "" : oldId;
	}

	public void setOldId(String oldId) {
		if (oldId == null) {
			oldId = "";
		}
		this.oldId = oldId;
	}

	public String getHandleName() {
		return handleName == null ? "" : handleName;
	}

	public void setHandleName(String handleName) {
		if (handleName == null) {
			handleName = "";
		}
		this.handleName = handleName;
	}

	public String getTeacherId() {
		return teacherId == null ? "" : teacherId;
	}

	public void setTeacherId(String teacherId) {
		if (teacherId == null) {
			teacherId = "";
		}
		this.teacherId = teacherId;
	}

	public String getQuesTopic() {
		return quesTopic == null ? "" : quesTopic;
	}

	public void setQuesTopic(String quesTopic) {
		if (quesTopic == null) {
			quesTopic = "";
		}
		this.quesTopic = quesTopic;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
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

	public int getDataTcId() {
		return dataTcId;
	}

	public void setDataTcId(int dataTcId) {
		this.dataTcId = dataTcId;
	}

	public String getDataMark() {
		return dataMark == null ? "" : dataMark;
	}

	public void setDataMark(String dataMark) {
		if (dataMark == null) {
			dataMark = "";
		}
		this.dataMark = dataMark;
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

	public String getUidName() {
		return uidName == null ? "" : uidName;
	}

	public void setUidName(String uidName) {
		if (uidName == null) {
			uidName = "";
		}
		this.uidName = uidName;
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

	public String getCheckStateName() {
		return checkStateName == null ? "" : checkStateName;
	}

	public void setCheckStateName(String checkStateName) {
		if (checkStateName == null) {
			checkStateName = "";
		}
		this.checkStateName = checkStateName;
	}

	public String getTime() {
		return time == null ? "" : time;
	}

	/**
	 * A display string stored as given; nothing here computes it from createTime.
	 */
	public void setTime(String time) {
		if (time == null) {
			time = "";
		}
		this.time = time;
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

	public BookDetailsInfo getEbookRes() {
		return ebookRes;
	}

	public void setEbookRes(BookDetailsInfo ebookRes) {
		this.ebookRes = ebookRes;
	}

	/**
	 * Creates and stores an empty list on the first call, so the result is never null and items
	 * added to it stay in this object. After setAnswerlist(null), the next call creates a fresh
	 * empty list.
	 */
	public ArrayList<AnswerListInfo> getAnswerlist() {
		if (answerlist == null) {
			answerlist = new ArrayList<AnswerListInfo>();
		}
		return answerlist;
	}

	/**
	 * Keeps the given list object itself, so later changes to that list show up here. Null is
	 * allowed and is handled lazily by the getter.
	 */
	public void setAnswerlist(ArrayList<AnswerListInfo> answerlist) {
		this.answerlist = answerlist;
	}

	@Override
	public boolean isSelect() {
		return select;
	}

	@Override
	public void setSelect(boolean select) {
		this.select = select;
	}

}

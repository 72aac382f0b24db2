/*
 * Keeps one message with its sender, text, receivers and read state. String getters and setters
 * turn null into "", and isRead derives a boolean from the stored read flag.
 */
package com.renvenia.jiaozie.info;

public class NewsInfo {
	private int id;// 消息id
	private int publisherId;
	private String publisherName;
	private String headImg;// 头像
	private String concent;
	/**
	 * Kept as one raw string; nothing in this class splits it into separate ids.
	 */
	private String receiverId;// 接收人id多个逗号分开
	private String readed;// 是否已读
	private String status;
	private String createTime;
	private String lastUptime;

	/**
	 * Only the exact string "Y" counts as read, so "y", "N", an empty value or an unset field all
	 * give false. getReaded never returns null, so equals cannot throw.
	 */
	public boolean isRead() {
		boolean ret = false;
		if (getReaded().equals("Y")) {
			ret = true;
		}
		return ret;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(int publisherId) {
		this.publisherId = publisherId;
	}

	public String getPublisherName() {
		return publisherName == null ? "" : publisherName;
	}

	public void setPublisherName(String publisherName) {
		if (publisherName == null) {
			publisherName = "";
		}
		this.publisherName = publisherName;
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

	public String getConcent() {
		return concent == null ? "" : concent;
	}

	public void setConcent(String concent) {
		if (concent == null) {
			concent = "";
		}
		this.concent = concent;
	}

	public String getReceiverId() {
		return receiverId == null ? "" : receiverId;
	}

	public void setReceiverId(String receiverId) {
		if (receiverId == null) {
			receiverId = "";
		}
		this.receiverId = receiverId;
	}

	public String getReaded() {
		return readed == null ? "" : readed;
	}

	/**
	 * Setting null stores "", which isRead then reports as unread.
	 */
	public void setReaded(String readed) {
		if (readed == null) {
			readed = "";
		}
		this.readed = readed;
	}

	public String getStatus() {
		return status == null ? "" : status;
	}

	public void setStatus(String status) {
		if (status == null) {
			status = "";
		}
		this.status = status;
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

}

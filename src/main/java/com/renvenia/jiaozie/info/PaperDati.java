/*
 * Holds one record: ids, a type code with its display name, an order number, text fields, a count
 * and a score. String getters turn null into "", int fields read 0 until set, and no field is
 * derived from another.
 */
package com.renvenia.jiaozie.info;

public class PaperDati {
	private int id;
	private int tcId;
	/**
	 * stType is an int code and stTypeName its text; setting one leaves the other unchanged.
	 */
	private int stType;
	/**
	 * ordNum is only stored; nothing here sorts by it or checks for duplicates.
	 */
	private int ordNum;
	private String title;
	private String descp;
	private String status;
	private String createTime;
	private String lastUptime;
	private int xiaotiNum;
	/**
	 * The score is text while xiaotiNum is an int, so totals need parsing, and "" comes back when
	 * unset.
	 */
	private String score;
	private String stTypeName;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getTcId() {
		return tcId;
	}
	public void setTcId(int tcId) {
		this.tcId = tcId;
	}
	public int getStType() {
		return stType;
	}
	public void setStType(int stType) {
		this.stType = stType;
	}
	public int getOrdNum() {
		return ordNum;
	}
	public void setOrdNum(int ordNum) {
		this.ordNum = ordNum;
	}
	public String getTitle() {
		return title == null ? "" : title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescp() {
		return descp == null ? "" : descp;
	}
	public void setDescp(String descp) {
		this.descp = descp;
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
	public int getXiaotiNum() {
		return xiaotiNum;
	}
	public void setXiaotiNum(int xiaotiNum) {
		this.xiaotiNum = xiaotiNum;
	}
	public String getScore() {
		return score == null ? "" : score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getStTypeName() {
		return stTypeName == null ? "" : stTypeName;
	}
	public void setStTypeName(String stTypeName) {
		this.stTypeName = stTypeName;
	}

}

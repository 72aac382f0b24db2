/*
 * Holds one project record for a user as seventeen string fields and lets Android pass it between
 * components as a Parcel: project name, role, relation and industry, start and end dates, the
 * company's name, city, address and phone, a certifier's name, email and phone, and two
 * descriptions. The fields are declared, written and read in character-code order, from cerEmail
 * to uid, and writeToParcel and the Parcel constructor, which CREATOR calls, must keep that same
 * sequence. Each getter returns "" in place of a null field, and each setter stores "" when given
 * null.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PMP取得情况
 * 
 * 
 */
public class XzPMPInfo implements Parcelable {
	/**
	 * These fields are package-private, so code in the same package can read them directly and see
	 * null, without the getters' substitution of "".
	 */
	String cerEmail;
	String cerTell;
	String certifier;
	String cnDescp;
	String cpAddress;
	String cpCity;
	String cpName;
	String cpTell;
	String descp;
	/**
	 * Dates are plain strings; nothing here checks their format or whether startDate comes before
	 * endDate.
	 */
	String endDate;
	String id;
	String proIndustryArea;
	String projectName;
	String relation;
	String role;
	String startDate;
	String uid;

	/**
	 * Leaves every field null; the getters still return "" until a setter or the Parcel
	 * constructor assigns a value.
	 */
	public XzPMPInfo() {

	}

	/**
	 * Android looks up this field by the exact name CREATOR when it rebuilds the object from a
	 * Parcel; newArray lets the framework allocate a typed array when Parcelables are sent as an
	 * array.
	 */
	public static final Parcelable.Creator<XzPMPInfo> CREATOR = new Parcelable.Creator<XzPMPInfo>() {

		@Override
		public XzPMPInfo createFromParcel(Parcel parcel) {
			return new XzPMPInfo(parcel);
		}

		@Override
		public XzPMPInfo[] newArray(int paramInt) {
			return new XzPMPInfo[paramInt];
		}

	};

	public XzPMPInfo(Parcel parcel) {// 从parcel读取数据,顺序必须与writeToParcel写入顺序一致

		// readString can return null here, because writeToParcel writes a field that was never set
		// as null; the getters still hide that null.
		this.cerEmail = parcel.readString();
		this.cerTell = parcel.readString();
		this.certifier = parcel.readString();
		this.cnDescp = parcel.readString();
		this.cpAddress = parcel.readString();
		this.cpCity = parcel.readString();
		this.cpName = parcel.readString();
		this.cpTell = parcel.readString();
		this.descp = parcel.readString();
		this.endDate = parcel.readString();
		this.id = parcel.readString();
		this.proIndustryArea = parcel.readString();
		this.projectName = parcel.readString();
		this.relation = parcel.readString();
		this.role = parcel.readString();
		this.startDate = parcel.readString();
		this.uid = parcel.readString();
	}

	/**
	 * Returns 0 because the object holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	// 写数据进行保存
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes in the same order the Parcel constructor reads; a new field must go at the same
		// position in both, or every later value, down to uid, lands in the wrong field.
		parcel.writeString(cerEmail);
		parcel.writeString(cerTell);
		parcel.writeString(certifier);
		parcel.writeString(cnDescp);
		parcel.writeString(cpAddress);
		parcel.writeString(cpCity);
		parcel.writeString(cpName);
		parcel.writeString(cpTell);
		parcel.writeString(descp);
		parcel.writeString(endDate);
		parcel.writeString(id);
		parcel.writeString(proIndustryArea);
		parcel.writeString(projectName);
		parcel.writeString(relation);
		parcel.writeString(role);
		parcel.writeString(startDate);
		parcel.writeString(uid);

	}

	/**
	 * 证明人邮箱
	 * 
	 * @return
	 */
	public String getCerEmail() {
		// Returns "" when cerEmail was never set, for example right after the no-argument
		// constructor.
		return cerEmail == null ? "" : cerEmail;
	}

	/**
	 * 证明人邮箱
	 * 
	 * @param cerEmail
	 */
	public void setCerEmail(String cerEmail) {
		// An explicit null becomes "", so after any setter call the field is never null; the same
		// rule holds for every setter below.
		this.cerEmail = cerEmail == null ? "" : cerEmail;
	}

	/**
	 * 证明人电话
	 * 
	 * @return
	 */
	public String getCerTell() {
		return cerTell == null ? "" : cerTell;
	}

	/**
	 * 证明人电话
	 * 
	 * @param cerTell
	 */
	public void setCerTell(String cerTell) {
		this.cerTell = cerTell == null ? "" : cerTell;
	}

	/**
	 * 证明人
	 * 
	 * @return
	 */
	public String getCertifier() {
		return certifier == null ? "" : certifier;
	}

	/**
	 * 证明人
	 * 
	 * @param certifier
	 */
	public void setCertifier(String certifier) {
		this.certifier = certifier == null ? "" : certifier;
	}

	/**
	 * 中文描述
	 * 
	 * @return
	 */
	public String getCnDescp() {
		return cnDescp == null ? "" : cnDescp;
	}

	/**
	 * 中文描述
	 * 
	 * @param cnDescp
	 */
	public void setCnDescp(String cnDescp) {
		this.cnDescp = cnDescp == null ? "" : cnDescp;
	}

	/**
	 * 公司地址
	 * 
	 * @return
	 */
	public String getCpAddress() {
		return cpAddress == null ? "" : cpAddress;
	}

	/**
	 * 公司地址
	 * 
	 * @param cpAddress
	 */
	public void setCpAddress(String cpAddress) {
		this.cpAddress = cpAddress == null ? "" : cpAddress;
	}

	/**
	 * 公司城市
	 * 
	 * @return
	 */
	public String getCpCity() {
		return cpCity == null ? "" : cpCity;
	}

	/**
	 * 公司城市
	 * 
	 * @param cpCity
	 */
	public void setCpCity(String cpCity) {
		this.cpCity = cpCity == null ? "" : cpCity;
	}

	/**
	 * 公司名称
	 * 
	 * @return
	 */
	public String getCpName() {
		return cpName == null ? "" : cpName;
	}

	/**
	 * 公司名称
	 * 
	 * @param cpName
	 */
	public void setCpName(String cpName) {
		this.cpName = cpName == null ? "" : cpName;
	}

	/**
	 * 公司电话
	 * 
	 * @return
	 */
	public String getCpTell() {
		return cpTell == null ? "" : cpTell;
	}

	/**
	 * 公司电话
	 * 
	 * @param cpTell
	 */
	public void setCpTell(String cpTell) {
		this.cpTell = cpTell == null ? "" : cpTell;
	}

	/**
	 * 描述
	 * 
	 * @return
	 */
	public String getDescp() {
		return descp == null ? "" : descp;
	}

	/**
	 * 描述
	 * 
	 * @param descp
	 */
	public void setDescp(String descp) {
		this.descp = descp == null ? "" : descp;
	}

	/**
	 * 结束日期
	 * 
	 * @return
	 */
	public String getEndDate() {
		return endDate == null ? "" : endDate;
	}

	/**
	 * 结束日期
	 * 
	 * @param endDate
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate == null ? "" : endDate;
	}

	/**
	 * id
	 * 
	 * @return
	 */
	public String getId() {
		return id == null ? "" : id;
	}

	/**
	 * id
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	/**
	 * 工作行业
	 * 
	 * @return
	 */
	public String getProIndustryArea() {
		return proIndustryArea == null ? "" : proIndustryArea;
	}

	/**
	 * 工作行业
	 * 
	 * @param proIndustryArea
	 */
	public void setProIndustryArea(String proIndustryArea) {
		// The industry is held in proIndustryArea, so its place in the write and read sequence
		// follows that name and not industryArea.
		this.proIndustryArea = proIndustryArea == null ? "" : proIndustryArea;
	}

	/**
	 * 项目名称
	 * 
	 * @return
	 */
	public String getProjectName() {
		return projectName == null ? "" : projectName;
	}

	/**
	 * 项目名称
	 * 
	 * @param projectName
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName == null ? "" : projectName;
	}

	/**
	 * 关系
	 * 
	 * @return
	 */
	public String getRelation() {
		return relation == null ? "" : relation;
	}

	/**
	 * 关系
	 * 
	 * @param relation
	 */
	public void setRelation(String relation) {
		this.relation = relation == null ? "" : relation;
	}

	/**
	 * 担任角色
	 * 
	 * @return
	 */
	public String getRole() {
		return role == null ? "" : role;
	}

	/**
	 * 担任角色
	 * 
	 * @param role
	 */
	public void setRole(String role) {
		this.role = role == null ? "" : role;
	}

	/**
	 * 开始日期
	 * 
	 * @return
	 */
	public String getStartDate() {
		return startDate == null ? "" : startDate;
	}

	/**
	 * 开始日期
	 * 
	 * @param startDate
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate == null ? "" : startDate;
	}

	/**
	 * 用户uid
	 * 
	 * @return
	 */
	public String getUid() {
		return uid == null ? "" : uid;
	}

	/**
	 * 用户uid
	 * 
	 * @param uid
	 */
	public void setUid(String uid) {
		// uid is the last field both written and read, so a field appended after it must also be
		// read after it.
		this.uid = uid == null ? "" : uid;
	}
}

/*
 * Holds one job entry for a user as sixteen string fields and lets Android pass it between
 * components as a Parcel: the company and its city, address and phone, the position, job type and
 * industry, start and end dates, a certifier's name, email and phone, and two descriptions.
 * writeToParcel and the Parcel constructor, which CREATOR calls, move the fields in one fixed
 * sequence, so the two lists must stay aligned field for field. Each getter returns "" in place of
 * a null field, and each setter stores "" when given null.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行政人事个人信息
 * 
 * 
 */
public class XzNPDPInfo implements Parcelable {
	/**
	 * These fields are package-private, so code in the same package can read them directly and see
	 * null, without the getters' substitution of "".
	 */
	String id;
	String uid;
	String companyName;
	String jobAddress;
	String jobType;
	String industryArea;
	String position;
	/**
	 * Dates are plain strings; nothing here checks their format or whether startDate comes before
	 * endDate.
	 */
	String startDate;
	String endDate;
	String cpTell;
	String certifier;
	String cerEmail;
	String cerTell;
	String descp;
	String cnDescp;
	String cpCity;

	/**
	 * Leaves every field null; the getters still return "" until a setter or the Parcel
	 * constructor assigns a value.
	 */
	public XzNPDPInfo() {

	}

	/**
	 * Android looks up this field by the exact name CREATOR when it rebuilds the object from a
	 * Parcel; newArray lets the framework allocate a typed array when Parcelables are sent as an
	 * array.
	 */
	public static final Parcelable.Creator<XzNPDPInfo> CREATOR = new Parcelable.Creator<XzNPDPInfo>() {

		@Override
		public XzNPDPInfo createFromParcel(Parcel parcel) {
			return new XzNPDPInfo(parcel);
		}

		@Override
		public XzNPDPInfo[] newArray(int paramInt) {
			return new XzNPDPInfo[paramInt];
		}

	};

	public XzNPDPInfo(Parcel parcel) {// 从parcel读取数据,顺序必须与writeToParcel写入顺序一致
		// readString can return null here, because writeToParcel writes a field that was never set
		// as null; the getters still hide that null.
		this.id = parcel.readString();
		this.uid = parcel.readString();
		this.companyName = parcel.readString();
		this.jobAddress = parcel.readString();
		this.jobType = parcel.readString();
		this.industryArea = parcel.readString();
		this.position = parcel.readString();
		this.startDate = parcel.readString();
		this.endDate = parcel.readString();
		this.cpTell = parcel.readString();
		this.certifier = parcel.readString();
		this.cerEmail = parcel.readString();
		this.cerTell = parcel.readString();
		this.descp = parcel.readString();
		this.cnDescp = parcel.readString();
		this.cpCity = parcel.readString();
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
		// Writes in the same order the Parcel constructor reads; a field added here without a
		// matching read at the same position shifts every later value, so a new string written
		// after uid would be read back into companyName.
		parcel.writeString(id);
		parcel.writeString(uid);
		parcel.writeString(companyName);
		parcel.writeString(jobAddress);
		parcel.writeString(jobType);
		parcel.writeString(industryArea);
		parcel.writeString(position);
		parcel.writeString(startDate);
		parcel.writeString(endDate);
		parcel.writeString(cpTell);
		parcel.writeString(certifier);
		parcel.writeString(cerEmail);
		parcel.writeString(cerTell);
		parcel.writeString(descp);
		parcel.writeString(cnDescp);
		parcel.writeString(cpCity);

	}

	public String getId() {
		// A freshly constructed or unparcelled object with no id yields "" rather than null.
		return id == null ? "" : id;
	}

	public void setId(String id) {
		// An explicit null becomes "", so after any setter call the field is never null; the same
		// rule holds for every setter below.
		this.id = id == null ? "" : id;
	}

	/**
	 * 取得用户uid
	 * 
	 * @return
	 */
	public String getUid() {
		return uid == null ? "" : uid;
	}

	/**
	 * 设置用户uid
	 * 
	 * @param uid
	 */
	public void setUid(String uid) {
		this.uid = uid == null ? "" : uid;
	}

	/**
	 * 公司名称
	 * 
	 * @return
	 */
	public String getCompanyName() {
		return companyName == null ? "" : companyName;
	}

	/**
	 * 公司名称
	 * 
	 * @param companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName == null ? "" : companyName;
	}

	/**
	 * 公司地址
	 * 
	 * @return
	 */
	public String getJobAddress() {
		return jobAddress == null ? "" : jobAddress;
	}

	/**
	 * 公司地址
	 * 
	 * @param jobAddress
	 */
	public void setJobAddress(String jobAddress) {
		this.jobAddress = jobAddress == null ? "" : jobAddress;
	}

	/**
	 * 工作种类
	 * 
	 * @return
	 */
	public String getJobType() {
		return jobType == null ? "" : jobType;
	}

	/**
	 * 工作种类
	 * 
	 * @param jobType
	 */
	public void setJobType(String jobType) {
		this.jobType = jobType == null ? "" : jobType;
	}

	/**
	 * 从事行业
	 * 
	 * @return
	 */
	public String getIndustryArea() {
		return industryArea == null ? "" : industryArea;
	}

	/**
	 * 从事行业
	 * 
	 * @param industryArea
	 */
	public void setIndustryArea(String industryArea) {
		this.industryArea = industryArea == null ? "" : industryArea;
	}

	/**
	 * 职位名称
	 * 
	 * @return
	 */
	public String getPosition() {
		return position == null ? "" : position;
	}

	/**
	 * 职位名称
	 * 
	 * @param position
	 */
	public void setPosition(String position) {
		this.position = position == null ? "" : position;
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
	 * 证明人邮箱
	 * 
	 * @return
	 */
	public String getCerEmail() {
		return cerEmail == null ? "" : cerEmail;
	}

	/**
	 * 证明人邮箱
	 * 
	 * @param cerEmail
	 */
	public void setCerEmail(String cerEmail) {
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

	public String getCpCity() {
		// cpCity is the last field both written and read, so a new field appended after it must
		// also be read after it.
		return cpCity == null ? "" : cpCity;
	}

	public void setCpCity(String cpCity) {
		this.cpCity = cpCity == null ? "" : cpCity;
	}

}

/*
 * Holds a user's basic profile as string fields and lets Android pass it between components as a
 * Parcel: identity and name, login name and password, emails and phones, current job and company,
 * education, a status value and audit timestamps. writeToParcel and the Parcel constructor, which
 * CREATOR calls, move the fields in one fixed sequence from uid to imageUrl, so the two lists must
 * change together. Each getter returns "" for a null field, and nearly every setter stores "" for
 * a null argument. Sex is the exception that converts: setSex turns the Chinese labels into the
 * codes "M", "F" or "U", and getSexStr turns "M" and "F" back into labels.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行政人事个人信息
 * 
 * 
 */
public class XzNPDPbasicInfo implements Parcelable {

	/**
	 * These fields are package-private, so code in the same package can read them directly and see
	 * null, without the getters' substitution of "".
	 */
	String uid;
	String name;
	String namePinyin;
	/**
	 * Holds a one-letter code rather than a display label whenever it was set through setSex;
	 * values arriving through a Parcel are stored exactly as they were sent.
	 */
	String sex;
	String lastName;
	String birthYear;
	String idCard;
	String regName;
	String password;
	String email;
	String secEmail;
	String phone;
	String tell;
	String postcode;

	String jobType;
	String industryArea;
	String position;
	String companyName;
	String jobAddress;

	/**
	 * A free-form string; nothing in this class limits which status values it may hold.
	 */
	String chkState;// 状态

	String graduateSchool;
	String eduBack;
	String major;
	String graduateDate;
	/**
	 * Dates and times here are plain strings; nothing in this class checks their format.
	 */
	String startDate;
	String createTime;
	String lastUptime;
	String operId;
	String imageUrl;

	/**
	 * Leaves every field null, including sex, so getSexStr returns "" until setSex runs.
	 */
	public XzNPDPbasicInfo() {

	}

	/**
	 * Android looks up this field by the exact name CREATOR when it rebuilds the object from a
	 * Parcel; newArray lets the framework allocate a typed array when Parcelables are sent as an
	 * array.
	 */
	public static final Parcelable.Creator<XzNPDPbasicInfo> CREATOR = new Parcelable.Creator<XzNPDPbasicInfo>() {

		@Override
		public XzNPDPbasicInfo createFromParcel(Parcel parcel) {
			return new XzNPDPbasicInfo(parcel);
		}

		@Override
		public XzNPDPbasicInfo[] newArray(int paramInt) {
			return new XzNPDPbasicInfo[paramInt];
		}

	};

	public XzNPDPbasicInfo(Parcel parcel) {// 从parcel读取数据,顺序必须与writeToParcel写入顺序一致
		// readString can return null here, because writeToParcel writes a field that was never set
		// as null; sex is copied as is, without going through setSex.
		this.uid = parcel.readString();
		this.name = parcel.readString();
		this.namePinyin = parcel.readString();
		this.sex = parcel.readString();
		this.lastName = parcel.readString();
		this.birthYear = parcel.readString();
		this.idCard = parcel.readString();
		this.regName = parcel.readString();
		this.password = parcel.readString();
		this.email = parcel.readString();
		this.secEmail = parcel.readString();
		this.phone = parcel.readString();
		this.tell = parcel.readString();
		this.postcode = parcel.readString();
		this.jobType = parcel.readString();
		this.industryArea = parcel.readString();
		this.position = parcel.readString();
		this.companyName = parcel.readString();
		this.jobAddress = parcel.readString();
		this.chkState = parcel.readString();
		this.graduateSchool = parcel.readString();
		this.eduBack = parcel.readString();
		this.major = parcel.readString();
		this.graduateDate = parcel.readString();
		this.startDate = parcel.readString();
		this.createTime = parcel.readString();
		this.lastUptime = parcel.readString();
		this.operId = parcel.readString();
		this.imageUrl = parcel.readString();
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
		// Writes in the same order the Parcel constructor reads; if two writes swap places, such
		// as password and email, each value is read back into the other field with no error
		// raised.
		parcel.writeString(uid);
		parcel.writeString(name);
		parcel.writeString(namePinyin);
		parcel.writeString(sex);
		parcel.writeString(lastName);
		parcel.writeString(birthYear);
		parcel.writeString(idCard);
		parcel.writeString(regName);
		parcel.writeString(password);
		parcel.writeString(email);
		parcel.writeString(secEmail);
		parcel.writeString(phone);
		parcel.writeString(tell);
		parcel.writeString(postcode);
		parcel.writeString(jobType);
		parcel.writeString(industryArea);
		parcel.writeString(position);
		parcel.writeString(companyName);
		parcel.writeString(jobAddress);
		parcel.writeString(chkState);
		parcel.writeString(graduateSchool);
		parcel.writeString(eduBack);
		parcel.writeString(major);
		parcel.writeString(graduateDate);
		parcel.writeString(startDate);
		parcel.writeString(createTime);
		parcel.writeString(lastUptime);
		parcel.writeString(operId);
		parcel.writeString(imageUrl);
	}

	/**
	 * 取得用户uid
	 * 
	 * @return
	 */
	public String getUid() {
		// Returns "" when uid was never set, for example right after the no-argument constructor.
		return uid == null ? "" : uid;
	}

	/**
	 * 设置用户uid
	 * 
	 * @param uid
	 */
	public void setUid(String uid) {
		// An explicit null becomes "", so after a setter call the field is never null; the other
		// plain setters below follow the same rule.
		this.uid = uid == null ? "" : uid;
	}

	/**
	 * 用户名称
	 * 
	 * @return
	 */
	public String getName() {
		return name == null ? "" : name;
	}

	/**
	 * 用户名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	/**
	 * 用户拼音
	 * 
	 * @return
	 */
	public String getNamePinyin() {
		return namePinyin == null ? "" : namePinyin;
	}

	/**
	 * 用户拼音
	 * 
	 * @param namePinyin
	 */
	public void setNamePinyin(String namePinyin) {
		this.namePinyin = namePinyin == null ? "" : namePinyin;
	}

	/**
	 * 性别
	 * 
	 * @return
	 */
	public String getSex() {
		// Returns the stored code, such as "M", not the Chinese label; use getSexStr when text for
		// display is needed.
		return sex == null ? "" : sex;

	}

	/**
	 * Turns the stored code into a label: "M" gives "男" and "F" gives "女". "U", "", null and any
	 * other value all give "", so the result cannot tell an unknown sex from one that was never
	 * set.
	 */
	public String getSexStr() {
		String s = "";
		// The null check is needed because sex stays null after the no-argument constructor and
		// after unparcelling a value that was never set.
		if (sex != null) {
			if (sex.equals("M"))
				s = "男";
			else if (sex.equals("F"))
				s = "女";
		}
		return s;

	}

	/**
	 * 性别
	 * 
	 * @param sex
	 */
	public void setSex(String sex) {

		// Accepts Chinese labels, not codes: null becomes "", "男" becomes "M", "女" becomes "F",
		// and every other non-null input, including "" and an existing code such as "M", becomes
		// "U". So setSex(getSex()) on a stored "M" leaves "U", which getSexStr then shows as "".
		this.sex = sex == null ? "" : sex.equals("男") ? "M" : sex.equals("女") ? "F"
						: "U";
	}

	/**
	 * 姓
	 * 
	 * @return
	 */
	public String getLastName() {
		return lastName == null ? "" : lastName;
	}

	/**
	 * 姓
	 * 
	 * @param lastName
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName == null ? "" : lastName;
	}

	/**
	 * 出生年份
	 * 
	 * @return
	 */
	public String getBirthYear() {
		return birthYear == null ? "" : birthYear;
	}

	/**
	 * 出生年份
	 * 
	 * @param birthYear
	 */
	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear == null ? "" : birthYear;
	}

	/**
	 * 身份证号
	 * 
	 * @return
	 */
	public String getIdCard() {
		return idCard == null ? "" : idCard;
	}

	/**
	 * 身份证号
	 * 
	 * @param idCard
	 */
	public void setIdCard(String idCard) {
		this.idCard = idCard == null ? "" : idCard;
	}

	/**
	 * 注册用户名
	 * 
	 * @return
	 */
	public String getRegName() {
		return regName == null ? "" : regName;
	}

	/**
	 * 注册用户名
	 * 
	 * @param regName
	 */
	public void setRegName(String regName) {
		this.regName = regName == null ? "" : regName;
	}

	/**
	 * 密码
	 * 
	 * @return
	 */
	public String getPassword() {
		return password == null ? "" : password;
	}

	/**
	 * 密码
	 * 
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}

	/**
	 * 邮箱
	 * 
	 * @return
	 */
	public String getEmail() {
		return email == null ? "" : email;
	}

	/**
	 * 邮箱
	 * 
	 * @param email
	 */
	public void setEmail(String email) {
		this.email = email == null ? "" : email;
	}

	/**
	 * 备用邮箱
	 * 
	 * @return
	 */
	public String getSecEmail() {
		return secEmail == null ? "" : secEmail;
	}

	/**
	 * 备用邮箱
	 * 
	 * @param secEmail
	 */
	public void setSecEmail(String secEmail) {
		this.secEmail = secEmail == null ? "" : secEmail;
	}

	/**
	 * 移动电话
	 * 
	 * @return
	 */
	public String getPhone() {
		return phone == null ? "" : phone;
	}

	/**
	 * 移动电话
	 * 
	 * @param phone
	 */
	public void setPhone(String phone) {
		this.phone = phone == null ? "" : phone;
	}

	/**
	 * 固定电话
	 * 
	 * @return
	 */
	public String getTell() {
		return tell == null ? "" : tell;
	}

	/**
	 * 固定电话
	 * 
	 * @param tell
	 */
	public void setTell(String tell) {
		this.tell = tell == null ? "" : tell;
	}

	/**
	 * 邮编
	 * 
	 * @return
	 */
	public String getPostcode() {
		return postcode == null ? "" : postcode;
	}

	/**
	 * 邮编
	 * 
	 * @param postcode
	 */
	public void setPostcode(String postcode) {
		this.postcode = postcode == null ? "" : postcode;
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
	 * 状态
	 * 
	 * @return
	 */
	public String getChkState() {
		// Passes the stored status through unchanged, with "" when it was never set.
		return chkState == null ? "" : chkState;
	}

	/**
	 * 状态
	 * 
	 * @param chkState
	 */
	public void setChkState(String chkState) {
		this.chkState = chkState == null ? "" : chkState;
	}

	/**
	 * 毕业学校
	 * 
	 * @return
	 */
	public String getGraduateSchool() {
		return graduateSchool == null ? "" : graduateSchool;
	}

	/**
	 * 毕业学校
	 * 
	 * @param graduateSchool
	 */
	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool == null ? "" : graduateSchool;
	}

	/**
	 * 教育背景
	 * 
	 * @return
	 */
	public String getEduBack() {
		return eduBack == null ? "" : eduBack;
	}

	/**
	 * 教育背景
	 * 
	 * @param eduBack
	 */
	public void setEduBack(String eduBack) {
		this.eduBack = eduBack == null ? "" : eduBack;
	}

	/**
	 * 专业
	 * 
	 * @return
	 */
	public String getMajor() {
		return major == null ? "" : major;
	}

	/**
	 * 专业
	 * 
	 * @param major
	 */
	public void setMajor(String major) {
		this.major = major == null ? "" : major;
	}

	/**
	 * 毕业日期
	 * 
	 * @return
	 */
	public String getGraduateDate() {
		return graduateDate == null ? "" : graduateDate;
	}

	/**
	 * 毕业日期
	 * 
	 * @param graduateDate
	 */
	public void setGraduateDate(String graduateDate) {
		this.graduateDate = graduateDate == null ? "" : graduateDate;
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
	 * 创建时间
	 * 
	 * @return
	 */
	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	/**
	 * 创建时间
	 * 
	 * @param createTime
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime == null ? "" : createTime;
	}

	/**
	 * 上次更新时间
	 * 
	 * @return
	 */
	public String getLastUptime() {
		return lastUptime == null ? "" : lastUptime;
	}

	/**
	 * 上次更新时间
	 * 
	 * @param lastUptime
	 */
	public void setLastUptime(String lastUptime) {
		this.lastUptime = lastUptime == null ? "" : lastUptime;
	}

	/**
	 * 上次更新人
	 * 
	 * @return
	 */
	public String getOperId() {
		// Returns the stored operId unchanged, or "" when it was never set.
		return operId == null ? "" : operId;
	}

	/**
	 * 上次更新人
	 * 
	 * @param operId
	 */
	public void setOperId(String operId) {
		this.operId = operId == null ? "" : operId;
	}

	/**
	 * 照片地址
	 * 
	 * @return
	 */
	public String getImageUrl() {
		return imageUrl == null ? "" : imageUrl;
	}

	/**
	 * 照片地址
	 * 
	 * @param imageUrl
	 */
	public void setImageUrl(String imageUrl) {
		// Stores the string as given; nothing here checks that it is a well-formed URL.
		this.imageUrl = imageUrl == null ? "" : imageUrl;
	}

}

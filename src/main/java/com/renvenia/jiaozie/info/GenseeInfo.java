/*
 * Bundles the parameters for joining or replaying a Gensee session and passes them between Android
 * components as a Parcelable. It implements GenseeParam, so the SDK reads number, login, nickname,
 * password, user id, domain and service type through the overridden getters, and several of these
 * derive their value instead of returning the field: the domain comes from Constant, the password
 * is the token and the service type is fixed. String setters and getters map null to an empty
 * string, and source decides whether the object describes a live session.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renvenia.jiaozie.constant.Constant;
import com.gensee.GenseeParam;
import com.gensee.common.ServiceType;

public class GenseeInfo implements Parcelable, GenseeParam {

    /**
     * Leaves every string null and source at the playback default; the nulls only show as empty
     * through getters.
     */
    public GenseeInfo() {
    }

    /**
     * Reads the fields back in exactly the order and types writeToParcel writes them; adding,
     * removing or reordering a field in one place without the other shifts every later value.
     * Fields are assigned directly, so userId comes back as stored without the setter's offset
     * being added again.
     */
    public GenseeInfo(Parcel in) {
        id = in.readInt();
        tcId = in.readInt();
        trainType = in.readInt();
        accessId = in.readString();
        coursewareId = in.readString();
        url = in.readString();
        name = in.readString();
        subject = in.readString();
        subjectCode = in.readString();
        roomId = in.readString();
        recordId = in.readString();
        descp = in.readString();
        createTime = in.readString();
        lastUptime = in.readString();
        serType = in.readString();
        domain = in.readString();
        number = in.readString();
        liveId = in.readString();
        nickName = in.readString();
        token = in.readString();
        userId = in.readLong();
        loginAccount = in.readString();
        loginPwd = in.readString();
        passport = in.readString();
        sdkId = in.readString();
        thirdNo = in.readString();
        planId = in.readInt();
        source = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not getter results, so null strings stay null across the parcel
        // and domain keeps its stored value even though getDomain ignores it.
        dest.writeInt(id);
        dest.writeInt(tcId);
        dest.writeInt(trainType);
        dest.writeString(accessId);
        dest.writeString(coursewareId);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(subject);
        dest.writeString(subjectCode);
        dest.writeString(roomId);
        dest.writeString(recordId);
        dest.writeString(descp);
        dest.writeString(createTime);
        dest.writeString(lastUptime);
        dest.writeString(serType);
        dest.writeString(domain);
        dest.writeString(number);
        dest.writeString(liveId);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeLong(userId);
        dest.writeString(loginAccount);
        dest.writeString(loginPwd);
        dest.writeString(passport);
        dest.writeString(sdkId);
        dest.writeString(thirdNo);
        dest.writeInt(planId);
        dest.writeInt(source);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable: Android uses this static CREATOR to rebuild instances through the
     * Parcel constructor and to make typed arrays.
     */
    public static final Creator<GenseeInfo> CREATOR = new Creator<GenseeInfo>() {
        @Override
        public GenseeInfo createFromParcel(Parcel in) {
            return new GenseeInfo(in);
        }

        @Override
        public GenseeInfo[] newArray(int size) {
            return new GenseeInfo[size];
        }
    };

    /** 主键id **/
    int id;

    /** 教室ID **/
    int tcId;

    /** 班课ID **/
    int trainType;

    /** 访问码 **/
    String accessId;

    /** 课件ID **/
    String coursewareId;

    /** 直播链接 **/
    String url;

    /** 名称 **/
    String name;

    /** 所属科目编码 **/
    String subject;

    /** 所属科目code **/
    String subjectCode;

    /** 房间编号 **/
    String roomId;

    /** 录播ID **/
    String recordId;

    /** 简介 **/
    String descp;

    /** 创建时间 **/
    String createTime;

    /** 上一次修改时间 **/
    String lastUptime;

    /** 专属、普通 **/
    String serType;

    /** 佳学域名 **/
    String domain;

    /** 课件号 **/
    String number;

    /** 直播id **/
    String liveId;

    /** 昵称 **/
    String nickName;

    /** 令牌 **/
    String token;

    /** 用户id （生成各自参数的,可以是用户id、实体id等） **/
    long userId;

    /** 用户登录名 **/
    String loginAccount;

    /** 密码 **/
    String loginPwd;

    /** 用户Passport **/
    String passport;

    /** 第三方id **/
    String sdkId;

    /** 第三方编号 **/
    String thirdNo;

    /** 计划id （自己设定的点播得出，课程id、直播id） **/
    int planId;

    /** 2:点播、4：录播、5：直播 **/
    int source = Constant.GENNSEE_COURSE_PLAYBACK;

    /**
     * Null or empty names fall back to the guest label, so a nickname set here is never empty;
     * getNickName still guards the case where no nickname was ever set.
     */
    public void setNickName(String nickName) {
        this.nickName = TextUtils.isEmpty(nickName) ? "游客" : nickName;
    }

    /**
     * Stores the id shifted by 1000000000, e.g. 42 becomes 1000000042, and getUserId returns the
     * shifted value; passing getUserId() back into this setter would shift it twice.
     */
    public void setUserId(long userId) {
        this.userId = userId + 1000000000L;
    }

    /**
     * True only for the three live source constants; any other source, including the default
     * playback one, counts as not live.
     */
    public boolean isLive() {
        return getSource() == Constant.GENNSEE_COURSE_LIVE || getSource() == Constant.GENNSEE_OPEN_LIVE || getSource() == Constant.NEW_OPEN_GENNSEE_LIVE;
    }

    /**
     * Just the display name; no other field feeds into it.
     */
    public String getStr() {
        return getName();
    }

    @Override
    public String getDomain() {
        // Ignores the domain field from setDomain or the parcel and always returns
        // Constant.GENNSEE_DOMAIN().
        return Constant.GENNSEE_DOMAIN();
    }

    @Override
    public String getNumber() {
        // Null-safe, so the SDK receives an empty string rather than null when no number was set.
        return number == null ? "" : number;
    }

    @Override
    public String getLoginAccount() {
        // loginAccount and loginPwd reach the SDK through these null-safe getters.
        return loginAccount == null ? "" : loginAccount;
    }

    @Override
    public String getLoginPwd() {
        return loginPwd == null ? "" : loginPwd;
    }

    @Override
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    @Override
    public ServiceType getServiceType() {
        // Fixed to TRAINING whatever the source or serType.
        return ServiceType.TRAINING;
    }

    @Override
    public String getPwd() {
        // The SDK password is the token, so loginPwd plays no part here; a null token gives an
        // empty string.
        return getToken();
    }

    @Override
    public long getUserId() {
        // Already includes the offset added in setUserId.
        return userId;
    }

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

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId == null ? "" : accessId;
    }

    public String getCoursewareId() {
        return coursewareId == null ? "" : coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId == null ? "" : coursewareId;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject == null ? "" : subject;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId == null ? "" : roomId;
    }

    public String getRecordId() {
        return recordId == null ? "" : recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId == null ? "" : recordId;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp == null ? "" : descp;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime == null ? "" : lastUptime;
    }

    public String getSerType() {
        return serType == null ? "" : serType;
    }

    public void setSerType(String serType) {
        this.serType = serType == null ? "" : serType;
    }

    /**
     * Stored and parcelled, but not read back by getDomain.
     */
    public void setDomain(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
    }

    public String getLiveId() {
        return liveId == null ? "" : liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId == null ? "" : liveId;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    /**
     * Also sets what getPwd returns.
     */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount == null ? "" : loginAccount;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd == null ? "" : loginPwd;
    }

    public String getPassport() {
        return passport == null ? "" : passport;
    }

    public void setPassport(String passport) {
        this.passport = passport == null ? "" : passport;
    }

    public String getSdkId() {
        return sdkId == null ? "" : sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId == null ? "" : sdkId;
    }

    public String getThirdNo() {
        return thirdNo == null ? "" : thirdNo;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo == null ? "" : thirdNo;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * Defaults to the playback constant from the field declaration, so an object built without
     * setSource counts as not live.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Static accessor for the same CREATOR instance.
     */
    public static Creator<GenseeInfo> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Carries one delivery address record as strings: receiver, phone, address text, area codes and
 * names, and timestamps. It can be passed between Android components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Getters turn null into an empty string,
 * while the parcel carries the raw fields, so a null field comes back from the round trip still
 * null.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * *********************************
 * 项目: JiaoZieEdu
 * 包名: com.renvenia.jiaozie.info
 * <p>
 * 描述: 收货人地址
 * *********************************
 */
public class ReceiverAddressInfo implements Parcelable {
    private String id;//id
    private String uid;//会员ID
    private String receiver;//收件人名字
    private String phone;//收件人手机
    private String addr;//收件人地址
    private String createTime;//创建时间
    private String lastUptime;//最后更新时间
    private String areaCode;//区县代码
    private String areaName;//区县名称
    private String parentAreaCode;//省(直辖市)，地市代码
    private String parentAreaName;//省(直辖市)，地市名称

    /**
     * Leaves every field null; the getters still return empty strings.
     */
    public ReceiverAddressInfo() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly. A Parcel has no field names, so
     * adding or reordering a field on one side only would shift every later value into the wrong
     * field.
     */
    protected ReceiverAddressInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        receiver = in.readString();
        phone = in.readString();
        addr = in.readString();
        createTime = in.readString();
        lastUptime = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        parentAreaCode = in.readString();
        parentAreaName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<ReceiverAddressInfo> CREATOR = new Creator<ReceiverAddressInfo>() {
        @Override
        public ReceiverAddressInfo createFromParcel(Parcel in) {
            return new ReceiverAddressInfo(in);
        }

        @Override
        public ReceiverAddressInfo[] newArray(int size) {
            return new ReceiverAddressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(uid);
        parcel.writeString(receiver);
        parcel.writeString(phone);
        parcel.writeString(addr);
        parcel.writeString(createTime);
        parcel.writeString(lastUptime);
        parcel.writeString(areaCode);
        parcel.writeString(areaName);
        parcel.writeString(parentAreaCode);
        parcel.writeString(parentAreaName);
    }

    public String getId() {
        // Every getter in this class follows this pattern, so callers never receive null from it.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReceiver() {
        return receiver == null ? "" : receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr == null ? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentAreaCode() {
        return parentAreaCode == null ? "" : parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getParentAreaName() {
        return parentAreaName == null ? "" : parentAreaName;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }
}

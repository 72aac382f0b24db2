/*
 * Bundles the PMP, NPDP and ACP groups, each a basic object plus a typed list, with one
 * XuZhengStuInfo, so the whole set can travel through an Android Parcel. writeToParcel and the
 * Parcel constructor must visit the seven fields in the same order: pbasic, pinfo, Stu, npdpbasic,
 * npdpinfo, acpbasic, acpinfo. The parcel holds no field names, so inserting or reordering a field
 * on one side alone shifts every later read. The getters shield callers from null in two different
 * ways.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class XuZhengInfo implements Parcelable {

    XzPMPbasicInfo pbasic;
    /**
     * The lists are created at declaration, so they already exist when the Parcel constructor
     * fills them with readTypedList.
     */
    ArrayList<XzPMPInfo> pinfo = new ArrayList<>();
    XuZhengStuInfo Stu;
    XzNPDPbasicInfo npdpbasic;
    ArrayList<XzNPDPInfo> npdpinfo = new ArrayList<>();
    XzACPbasicInfo acpbasic;
    ArrayList<XzACPInfo> acpinfo = new ArrayList<>();

    /**
     * Android rebuilds instances and arrays through this field, which must stay public, static and
     * named CREATOR.
     */
    public static final Creator<XuZhengInfo> CREATOR = new Creator<XuZhengInfo>() {
        @Override
        public XuZhengInfo[] newArray(int size) {
            return new XuZhengInfo[size];
        }

        @Override
        public XuZhengInfo createFromParcel(Parcel in) {
            return new XuZhengInfo(in);
        }
    };

    public XuZhengInfo(){}
    public XuZhengInfo(Parcel in){
        // Each nested object is read with its own class loader, matching the writeParcelable call
        // at the same position in writeToParcel.
        pbasic = in.readParcelable(XzPMPbasicInfo.class.getClassLoader());
        in.readTypedList(pinfo,XzPMPInfo.CREATOR);
        Stu = in.readParcelable(XuZhengStuInfo.class.getClassLoader());
        npdpbasic = in.readParcelable(XzNPDPbasicInfo.class.getClassLoader());
        in.readTypedList(npdpinfo,XzNPDPInfo.CREATOR);
        acpbasic = in.readParcelable(XzACPbasicInfo.class.getClassLoader());
        in.readTypedList(acpinfo,XzACPInfo.CREATOR);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pbasic,0);
        dest.writeTypedList(pinfo);
        dest.writeParcelable(Stu,0);
        dest.writeParcelable(npdpbasic,0);
        dest.writeTypedList(npdpinfo);
        dest.writeParcelable(acpbasic,0);
        dest.writeTypedList(acpinfo);
    }

    public XzPMPbasicInfo getPbasic() {
        // Returns a new empty object without storing it, so when the field was null, changes made
        // to the returned object are lost; use setPbasic to attach one.
        if(pbasic==null) return new XzPMPbasicInfo();
        return pbasic;
    }

    public void setPbasic(XzPMPbasicInfo pbasic) {
        this.pbasic = pbasic;
    }

    public ArrayList<XzPMPInfo> getPinfo() {
        // Unlike the single-object getters, this one stores the new list, so items added to the
        // returned list stay in the object.
        if(pinfo==null) pinfo = new ArrayList<>();
        return pinfo;
    }

    public void setPinfo(ArrayList<XzPMPInfo> pinfo) {
        this.pinfo = pinfo;
    }

    public XuZhengStuInfo getStu() {
        if(Stu==null) return new XuZhengStuInfo();
        return Stu;
    }

    public void setStu(XuZhengStuInfo Stu) {
        this.Stu = Stu;
    }

    public XzNPDPbasicInfo getNpdpbasic() {
        if(npdpbasic==null) return new XzNPDPbasicInfo();
        return npdpbasic;
    }

    public void setNpdpbasic(XzNPDPbasicInfo npdpbasic) {
        this.npdpbasic = npdpbasic;
    }

    public ArrayList<XzNPDPInfo> getNpdpinfo() {
        if(npdpinfo==null) npdpinfo= new ArrayList<>();
        return npdpinfo;
    }

    public void setNpdpinfo(ArrayList<XzNPDPInfo> npdpinfo) {
        this.npdpinfo = npdpinfo;
    }

    public XzACPbasicInfo getAcpbasic() {
        if(acpbasic==null) return new XzACPbasicInfo();
        return acpbasic;
    }

    public void setAcpbasic(XzACPbasicInfo acpbasic) {
        this.acpbasic = acpbasic;
    }

    public ArrayList<XzACPInfo> getAcpinfo() {
        if(acpinfo==null) acpinfo = new ArrayList<>();
        return acpinfo;
    }

    public void setAcpinfo(ArrayList<XzACPInfo> acpinfo) {
        this.acpinfo = acpinfo;
    }
}

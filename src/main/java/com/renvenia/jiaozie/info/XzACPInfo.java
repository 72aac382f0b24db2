/*
 * Carries one record of seventeen String fields, with null-safe getters and setters, that can
 * cross Android component boundaries as a Parcelable. Writing goes through writeToParcel. Reading
 * back goes through CREATOR, which calls the Parcel constructor. Both walk the fields in the same
 * fixed order, which is what lets each value land in its own field. Setters store an empty string
 * for null, and getters return an empty string for any field that is still null, including one
 * restored as null from a Parcel.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class XzACPInfo implements Parcelable{
    /**
     * Every field is a String, including the dates, so no format is checked when they are set.
     */
    String id;
    String uid;
    String projectName;
    String startDate;
    String endDate;
    String role;
    String proIndustryArea;
    String cpName;
    String cpAddress;
    String cpCity;
    String cpTell;
    String certifier;
    String relation;
    String cerEmail;
    String cerTell;
    String descp;
    String cnDescp;

    /**
     * Leaves every field null; the getters still return empty strings until each setter is called.
     */
    public XzACPInfo() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering a field in only one of the two methods shifts every
     * later value into the wrong field. It assigns fields directly rather than through the
     * setters, so a null written by writeToParcel comes back as null.
     */
    public XzACPInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        projectName = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        role = in.readString();
        proIndustryArea = in.readString();
        cpName = in.readString();
        cpAddress = in.readString();
        cpCity = in.readString();
        cpTell = in.readString();
        certifier = in.readString();
        relation = in.readString();
        cerEmail = in.readString();
        cerTell = in.readString();
        descp = in.readString();
        cnDescp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(projectName);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(role);
        dest.writeString(proIndustryArea);
        dest.writeString(cpName);
        dest.writeString(cpAddress);
        dest.writeString(cpCity);
        dest.writeString(cpTell);
        dest.writeString(certifier);
        dest.writeString(relation);
        dest.writeString(cerEmail);
        dest.writeString(cerTell);
        dest.writeString(descp);
        dest.writeString(cnDescp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Named CREATOR and declared static as the Parcelable contract requires, so the platform can
     * find it by reflection when unmarshalling an XzACPInfo or an array of them.
     */
    public static final Creator<XzACPInfo> CREATOR = new Creator<XzACPInfo>() {
        @Override
        public XzACPInfo createFromParcel(Parcel in) {
            return new XzACPInfo(in);
        }

        @Override
        public XzACPInfo[] newArray(int size) {
            return new XzACPInfo[size];
        }
    };

    /**
     * Every getter here follows this pattern: a null field becomes "", so callers never need a
     * null check, but an unset value cannot be told apart from a blank one.
     */
    public String getId() {
        if(id == null) {
            return "";
        }
        return id;
    }

    /**
     * Stores "" for null, so after any setter call the field stays non-null until a Parcel read or
     * a direct assignment within the package sets it to null again.
     */
    public void setId(String value) {
        if(value == null) {
            value = "";
        }
        this.id = value;
    }

    public String getUid() {
        if(uid == null) {
            return "";
        }
        return uid;
    }

    public void setUid(String value) {
        if(value == null) {
            value = "";
        }
        this.uid = value;
    }

    public String getProjectName() {
        if(projectName == null) {
            return "";
        }
        return projectName;
    }

    public void setProjectName(String value) {
        if(value == null) {
            value = "";
        }
        this.projectName = value;
    }

    public String getStartDate() {
        if(startDate == null) {
            return "";
        }
        return startDate;
    }

    public void setStartDate(String value) {
        if(value == null) {
            value = "";
        }
        this.startDate = value;
    }

    public String getEndDate() {
        if(endDate == null) {
            return "";
        }
        return endDate;
    }

    public void setEndDate(String value) {
        if(value == null) {
            value = "";
        }
        this.endDate = value;
    }

    public String getRole() {
        if(role == null) {
            return "";
        }
        return role;
    }

    public void setRole(String value) {
        if(value == null) {
            value = "";
        }
        this.role = value;
    }

    public String getProIndustryArea() {
        if(proIndustryArea == null) {
            return "";
        }
        return proIndustryArea;
    }

    public void setProIndustryArea(String value) {
        if(value == null) {
            value = "";
        }
        this.proIndustryArea = value;
    }

    public String getCpName() {
        if(cpName == null) {
            return "";
        }
        return cpName;
    }

    public void setCpName(String value) {
        if(value == null) {
            value = "";
        }
        this.cpName = value;
    }

    public String getCpAddress() {
        if(cpAddress == null) {
            return "";
        }
        return cpAddress;
    }

    public void setCpAddress(String value) {
        if(value == null) {
            value = "";
        }
        this.cpAddress = value;
    }

    public String getCpCity() {
        if(cpCity == null) {
            return "";
        }
        return cpCity;
    }

    public void setCpCity(String value) {
        if(value == null) {
            value = "";
        }
        this.cpCity = value;
    }

    public String getCpTell() {
        if(cpTell == null) {
            return "";
        }
        return cpTell;
    }

    public void setCpTell(String value) {
        if(value == null) {
            value = "";
        }
        this.cpTell = value;
    }

    public String getCertifier() {
        if(certifier == null) {
            return "";
        }
        return certifier;
    }

    public void setCertifier(String value) {
        if(value == null) {
            value = "";
        }
        this.certifier = value;
    }

    public String getRelation() {
        if(relation == null) {
            return "";
        }
        return relation;
    }

    public void setRelation(String value) {
        if(value == null) {
            value = "";
        }
        this.relation = value;
    }

    public String getCerEmail() {
        if(cerEmail == null) {
            return "";
        }
        return cerEmail;
    }

    public void setCerEmail(String value) {
        if(value == null) {
            value = "";
        }
        this.cerEmail = value;
    }

    public String getCerTell() {
        if(cerTell == null) {
            return "";
        }
        return cerTell;
    }

    public void setCerTell(String value) {
        if(value == null) {
            value = "";
        }
        this.cerTell = value;
    }

    public String getDescp() {
        if(descp == null) {
            return "";
        }
        return descp;
    }

    public void setDescp(String value) {
        if(value == null) {
            value = "";
        }
        this.descp = value;
    }

    public String getCnDescp() {
        if(cnDescp == null) {
            return "";
        }
        return cnDescp;
    }

    public void setCnDescp(String value) {
        if(value == null) {
            value = "";
        }
        this.cnDescp = value;
    }
}

/*
 * Wraps one ShiTiDetailsInfo with two "Y"/"N" flags, collected and can-work, and a public
 * selection flag. It implements Parcelable: the two flags are written as strings and the question
 * through Java serialization, so the question object read back is a new instance.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:试题
 */
public class ShiTiInfo implements Parcelable {
    private String isCollection;
    private String canWork;
    private ShiTiDetailsInfo shiti;

    public boolean select;

    /**
     * Sets both flags to "N", so isCollection() and isCanWork() are false on a new object.
     */
    public ShiTiInfo() {
        isCollection = "N";
        canWork = "N";
    }

    /**
     * Reads in the same order writeToParcel writes; select is not parcelled, so a rebuilt object
     * always starts with select false.
     */
    public ShiTiInfo(Parcel in) {
        isCollection = in.readString();
        canWork = in.readString();
        shiti = (ShiTiDetailsInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isCollection);
        dest.writeString(canWork);
        dest.writeSerializable(shiti);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShiTiInfo> CREATOR = new Creator<ShiTiInfo>() {
        @Override
        public ShiTiInfo createFromParcel(Parcel in) {
            return new ShiTiInfo(in);
        }

        @Override
        public ShiTiInfo[] newArray(int size) {
            return new ShiTiInfo[size];
        }
    };

    public boolean isCollection() {
        // Only an exact, case-sensitive "Y" counts as collected; a null field reads as "" and
        // gives false.
        return getIsCollection().equals("Y");
    }

    public void setIsCollection(boolean collection) {
        this.isCollection = collection ? "Y" : "N";
    }

    public boolean isCanWork() {
        // The can-work flag has no boolean setter; it changes only through setCanWork(String).
        return getCanWork().equals("Y");
    }

    public String getIsCollection() {
        return isCollection == null ? "" : isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getCanWork() {
        return canWork == null ? "" : canWork;
    }

    public void setCanWork(String canWork) {
        this.canWork = canWork;
    }

    public ShiTiDetailsInfo getShiti() {
        // A null field gives a new empty question on each call without storing it, so changes made
        // to that object are lost and the next call returns another fresh one.
        return shiti == null ? new ShiTiDetailsInfo() : shiti;
    }

    public void setShiti(ShiTiDetailsInfo shiti) {
        this.shiti = shiti;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Carries a start date, end date and school name, and can be packed into an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the three strings in the same order,
 * because a Parcel is read back in exactly the sequence it was written.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyExprInfo implements Parcelable {

    private String startDate;
    private String endDate;
    private String schoolName;

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, delegating to the
     * Parcel constructor.
     */
    public static final Creator<StudyExprInfo> CREATOR = new Creator<StudyExprInfo>() {
        @Override
        public StudyExprInfo createFromParcel(Parcel in) {
            return new StudyExprInfo(in);
        }

        @Override
        public StudyExprInfo[] newArray(int size) {
            return new StudyExprInfo[size];
        }
    };

    public StudyExprInfo() {
    }

    /**
     * A new field must go at the same position here and in writeToParcel, or the later values land
     * in the wrong fields.
     */
    public StudyExprInfo(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        schoolName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as is and come back null, which the getters then turn into
        // empty strings.
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(schoolName);
    }

    public String getStartDate() {
        return startDate != null ? startDate : "";
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate != null ? endDate : "";
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSchoolName() {
        return schoolName != null ? schoolName : "";
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

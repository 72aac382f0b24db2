/*
 * Carries an exam date and an exam name as strings, and can be sent through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, date then
 * name. CREATOR rebuilds each instance through that constructor.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamExprInfo implements Parcelable {
    private String examDate;
    private String examName;

    public ExamExprInfo() {
    }

    /**
     * Assigns the fields directly, so a null written to the parcel stays null here; the getters
     * then turn it into "".
     */
    public ExamExprInfo(Parcel in) {
        examDate = in.readString();
        examName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examDate);
        dest.writeString(examName);
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<ExamExprInfo> CREATOR = new Creator<ExamExprInfo>() {
        @Override
        public ExamExprInfo createFromParcel(Parcel in) {
            return new ExamExprInfo(in);
        }

        @Override
        public ExamExprInfo[] newArray(int size) {
            return new ExamExprInfo[size];
        }
    };

    public String getExamDate() {
        return examDate == null ? "" : examDate;
    }

    public void setExamDate(String examDate) {
        if (examDate == null) {
            examDate = "";
        }
        this.examDate = examDate;
    }

    public String getExamName() {
        return examName == null ? "" : examName;
    }

    public void setExamName(String examName) {
        if (examName == null) {
            examName = "";
        }
        this.examName = examName;
    }

    public static Parcelable.Creator<ExamExprInfo> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Carries one score line, a record id, a name and a score, all as strings, and implements
 * Parcelable so it can be passed between Android components inside a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreInfo implements Parcelable {

    String examCourseInfoId; // 模考记录id
    String examCourseInfoName; // 模考科目/模考时间
    String score; // 成绩

    /**
     * The only constructor takes a Parcel; it reads id, name, score in the order writeToParcel
     * writes them, so reordering either side would put values into the wrong fields.
     */
    public ScoreInfo(Parcel in) {
        examCourseInfoId = in.readString();
        examCourseInfoName = in.readString();
        score = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examCourseInfoId);
        dest.writeString(examCourseInfoName);
        dest.writeString(score);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * The Parcelable framework uses this static CREATOR to rebuild single objects and arrays when
     * reading a Parcel.
     */
    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel in) {
            return new ScoreInfo(in);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };

    public String getExamCourseInfoId() {
        return examCourseInfoId == null ? "" : examCourseInfoId;
    }

    public void setExamCourseInfoId(String examCourseInfoId) {
        // Setters turn null into "", but a field read from a Parcel can still be null, which is
        // why the getters check as well.
        this.examCourseInfoId = examCourseInfoId == null ? "" : examCourseInfoId;
    }

    public String getExamCourseInfoName() {
        return examCourseInfoName == null ? "" : examCourseInfoName;
    }

    public void setExamCourseInfoName(String examCourseInfoName) {
        this.examCourseInfoName = examCourseInfoName == null ? "" : examCourseInfoName;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score == null ? "" : score;
    }

}

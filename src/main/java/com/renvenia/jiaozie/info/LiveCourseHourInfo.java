/*
 * Holds the title of one live course hour and is Parcelable, so LiveCatalogInfo can parcel its
 * hour list; CourseHourInfo reuses this class unchanged.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 直播的课时
 */
public class LiveCourseHourInfo implements Parcelable {
    private String title;//课时名称

    public LiveCourseHourInfo() {
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected LiveCourseHourInfo(Parcel in) {
        this.title = in.readString();
    }

    /**
     * LiveCatalogInfo's createTypedArrayList uses this creator, so the constructor must read
     * exactly what writeToParcel writes: the one title string.
     */
    public static final Creator<LiveCourseHourInfo> CREATOR = new Creator<LiveCourseHourInfo>() {
        @Override
        public LiveCourseHourInfo createFromParcel(Parcel source) {
            return new LiveCourseHourInfo(source);
        }

        @Override
        public LiveCourseHourInfo[] newArray(int size) {
            return new LiveCourseHourInfo[size];
        }
    };
}

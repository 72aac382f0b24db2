/*
 * Describes one live session in a course catalog: its ids, name, subject, start time, a living
 * status and its course hours. The isLive, isPlayBack and isExpect checks compare the status
 * against fixed words through the null-safe getter. The class is Parcelable: writeToParcel writes
 * the fields and the typed hour list in one order, and the Parcel constructor reads them back in
 * that same order.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 描述: 直播目录(一次直播)
 */
public class LiveCatalogInfo implements Parcelable {
    private int id;//直播id
    private int tcId;//课程id
    private int trainType;
    private String name;//名称
    private String subjectCode;
    private String startTime;//开始时间
    private String livingStatus;//Expect 待开课 Living 直播中 Completed 已结束
    private ArrayList<LiveCourseHourInfo> courseHourList;//课时

    public LiveCatalogInfo() {
    }

    /**
     * Compares through getLivingStatus, so a null status gives false instead of throwing. A status
     * other than the three known words makes all three checks false.
     */
    public boolean isLive() {
        return getLivingStatus().equals("Living");
    }

    public boolean isPlayBack() {
        return getLivingStatus().equals("Completed");
    }

    public boolean isExpect() {
        return getLivingStatus().equals("Expect");
    }

    public int getId() {
        return id;
    }

    public int getTcId() {
        return tcId;
    }

    public int getTrainType() {
        return trainType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getLivingStatus() {
        return livingStatus == null ? "" : livingStatus;
    }

    public ArrayList<LiveCourseHourInfo> getCourseHourList() {
        if (courseHourList == null)
            courseHourList = new ArrayList<>();
        return courseHourList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.tcId);
        dest.writeInt(this.trainType);
        dest.writeString(this.name);
        dest.writeString(this.subjectCode);
        dest.writeString(this.startTime);
        dest.writeString(this.livingStatus);
        // writeTypedList writes the count and then each LiveCourseHourInfo. A null list is written
        // as a marker and read back as null, which getCourseHourList then replaces with an empty
        // list.
        dest.writeTypedList(this.courseHourList);
    }

    protected LiveCatalogInfo(Parcel in) {
        this.id = in.readInt();
        this.tcId = in.readInt();
        this.trainType = in.readInt();
        this.name = in.readString();
        this.subjectCode = in.readString();
        this.startTime = in.readString();
        this.livingStatus = in.readString();
        // Reading through LiveCourseHourInfo.CREATOR must match the writeTypedList call above, or
        // the rest of the parcel is misread.
        this.courseHourList = in.createTypedArrayList(LiveCourseHourInfo.CREATOR);
    }

    public static final Creator<LiveCatalogInfo> CREATOR = new Creator<LiveCatalogInfo>() {
        @Override
        public LiveCatalogInfo createFromParcel(Parcel source) {
            return new LiveCatalogInfo(source);
        }

        @Override
        public LiveCatalogInfo[] newArray(int size) {
            return new LiveCatalogInfo[size];
        }
    };
}

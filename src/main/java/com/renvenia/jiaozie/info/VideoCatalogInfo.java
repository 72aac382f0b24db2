/*
 * Represents one node of a course catalog tree that can be passed between Android components as a
 * Parcelable. Each node carries its ids, name, flags, duration and a list of child nodes, and
 * children are written and read recursively through the same creator. The parcel write and the
 * parcel constructor must list fields in the same order and with the same types, or every later
 * field is read from the wrong bytes. The chapter label and the selection flag are left out of the
 * parcel, so they come back empty and false after a round trip.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//面授/项目 课程目录
public class VideoCatalogInfo implements Parcelable {
    int id;
    int parentId;
    int tcId;
    int videoId;
    String name;
    String free;

    /**
     * Length in seconds as a long, for example 5400 for a 90-minute video.
     */
    long videoDuration;//秒
    int viewNum;
    int coursePlanId;
    String stuWatch;

    public boolean isStuWatch() {
        return getStuWatch().equals("Y");
    }

    public boolean isFree() {
        return getFree().equals("Y");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeInt(tcId);
        dest.writeInt(videoId);
        dest.writeString(name);
        dest.writeString(free);
        dest.writeLong(videoDuration);
        dest.writeInt(viewNum);
        dest.writeInt(coursePlanId);
        // Children are written before stuWatch, and the constructor must read them at the same
        // point.
        dest.writeTypedList(children);
        dest.writeString(stuWatch);


    }

    public VideoCatalogInfo(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        tcId = in.readInt();
        videoId = in.readInt();
        name = in.readString();
        free = in.readString();
        videoDuration = in.readLong();
        viewNum = in.readInt();
        coursePlanId = in.readInt();
        // A fresh list is made before reading, so children is never null after unparceling; each
        // child is built by CREATOR, which recurses into that child's own children.
        children = new ArrayList<>();
        in.readTypedList(children, CREATOR);
        stuWatch = in.readString();
    }

    /**
     * Used by the Android framework and by readTypedList above to rebuild nodes from a parcel.
     */
    public static final Creator<VideoCatalogInfo> CREATOR = new Creator<VideoCatalogInfo>() {
        @Override
        public VideoCatalogInfo createFromParcel(Parcel in) {
            return new VideoCatalogInfo(in);
        }

        @Override
        public VideoCatalogInfo[] newArray(int size) {
            return new VideoCatalogInfo[size];
        }
    };

    ArrayList<VideoCatalogInfo> children;

    /**
     * This no-arg constructor must be declared explicitly, because declaring the Parcel
     * constructor removes Java's default one.
     */
    public VideoCatalogInfo() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getFree() {
        return free == null ? "" : free;
    }

    public void setFree(String free) {
        this.free = free == null ? "" : free;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getStuWatch() {
        return stuWatch == null ? "" : stuWatch;
    }

    public void setStuWatch(String stuWatch) {
        this.stuWatch = stuWatch == null ? "" : stuWatch;
    }


    public ArrayList<VideoCatalogInfo> getChildren() {
        // Creates and keeps an empty list on first read, so callers can add children in place.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(ArrayList<VideoCatalogInfo> children) {
        this.children = children;
    }


    String zhang;//根目录"第几章"节的缩写

    public String getZhang() {
        return zhang == null ? "" : zhang;
    }

    public void setZhang(String zhang) {
        this.zhang = zhang == null ? "" : zhang;
    }


    /**
     * Public and not parcelled: it can be set directly, and it resets to false after a parcel
     * round trip.
     */
    public boolean select;//目录是否选中

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

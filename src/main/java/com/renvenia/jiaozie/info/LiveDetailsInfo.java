/*
 * Carries the full detail of one live course, including teacher, dates, counts, price, booking
 * flag, lesson status, a catalogue list and a class list, and lets Android pass it between
 * components as a Parcel. Every String getter turns a null field into an empty string, and every
 * String setter stores an empty string for null, so callers never get null text. The two list
 * getters create and keep an empty list when the field is null. The status helpers read the
 * normalized lesson status and booking flag. writeToParcel and the Parcel constructor must handle
 * the fields in one identical order.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LiveDetailsInfo implements Parcelable {
    /**
     * Leaves every String field null and every int at 0, with both lists already empty; the
     * getters hide those nulls by returning empty strings.
     */
    public LiveDetailsInfo() {
    }

    /***
     * 开课id 默认为0
     */
    private int id;
    /***
     * 课程id
     */
    private String accessId;
    /***
     * 课程名称
     */
    private String name;
    /***
     * 课程类别
     */

    private int trainType;
    /***
     * 科目标识
     */
    private String subjectCode;
    /***
     * 浏览数
     */
    private String viewNum;
    /***
     * 虚拟浏览数
     */
    private String virtViewNum;
    /***
     * 课程销售数
     */
    private String saleNum;
    /***
     * 课程虚拟销售数
     */
    private String virtSaleNum;
    /***
     * 课程标题
     */
    private String title;
    /***
     * 开课时间
     */
    private String openDate;
    /***
     * 闭课时间
     */
    private String closeDate;
    /***
     * 老师id
     */
    private String teacherId;
    /***
     * 课期类型名
     */
    private String termTypeName;
    /***
     * 开课时间字符串
     */
    private String openDateStr;
    /***
     * 闭课时间字符串
     */
    private String closeDateStr;
    /***
     * 科目名称
     */
    private String subjectName;
    /***
     * 课程类别名称
     */
    private String trainTypeName;
    /***
     * 价格字符串
     */
    private String priceYuanStr;
    /***
     * 图片路径
     */
    private String bannerUrl;
    /***
     * 课期类型
     */
    private String termType;
    /***
     * 目录
     */
    private ArrayList<LiveCatalogInfo> planList = new ArrayList<>();
    /***
     * 时长
     */
    private int timeLimit;
    /***
     * 老师头像
     */
    private String teacherHeadImg;
    /***
     * 老师姓名
     */
    private String teacherName;
    /***
     * 是否已预约 Y 已预约
     */
    private String appoint;
    /****
     * 时间
     */
    private String duration;
    /***
     * 开课状态   Expect 待开课  Living 直播中    Completed 已结束
     */
    private String openLessonStatus;
    /***
     * 多班级
     */
    private ArrayList<ClassInfo> courseClassList = new ArrayList<>();

    /**
     * Case-sensitive match on the exact text "Living". Because getOpenLessonStatus returns ""
     * instead of null, an unset status never throws and gives false here and in the two checks
     * below. A value such as "living" also gives false.
     */
    public boolean isOpenLive() {
        return getOpenLessonStatus().equals("Living");
    }

    /**
     * True only for the exact text "Completed"; at most one of the three status checks can be true
     * for the same value.
     */
    public boolean isOpenPlayBack() {
        return getOpenLessonStatus().equals("Completed");
    }

    /**
     * True only for "Expect"; an unset or unknown status makes all three checks false, so callers
     * need a fallback for that case.
     */
    public boolean isOpenExpect() {
        return getOpenLessonStatus().equals("Expect");
    }

    /**
     * Only the exact string "Y" counts as booked by this user (the lists show it as "已预约"). "y",
     * "N" and an unset value all give false.
     */
    public boolean isOpenAppoint() {
        return getAppoint().equals("Y");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field can still be null after the no-argument constructor, or after a null string is
     * read from a Parcel, because neither goes through the setter; this getter reports that null
     * as "".
     */
    public String getAccessId() {
        if (accessId == null) {
            return "";
        }
        return accessId;
    }

    /**
     * Stores "" for null, so the field holds null only when filled by a constructor; every String
     * setter below follows the same pattern.
     */
    public void setAccessId(String accessId) {
        if (accessId == null) {
            this.accessId = "";
        } else {
            this.accessId = accessId;
        }
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    /**
     * trainType and trainTypeName are independent fields; nothing in this class derives one from
     * the other or keeps them in step.
     */
    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getSubjectCode() {
        if (subjectCode == null) {
            return "";
        }
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        if (subjectCode == null) {
            this.subjectCode = "";
        } else {
            this.subjectCode = subjectCode;
        }
    }

    /**
     * Counts are kept as text exactly as received and never parsed here. An absent count comes
     * back as "", so a caller that parses it as a number must handle the empty case first.
     */
    public String getViewNum() {
        if (viewNum == null) {
            return "";
        }
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        if (viewNum == null) {
            this.viewNum = "";
        } else {
            this.viewNum = viewNum;
        }
    }

    public String getVirtViewNum() {
        if (virtViewNum == null) {
            return "";
        }
        return virtViewNum;
    }

    public void setVirtViewNum(String virtViewNum) {
        if (virtViewNum == null) {
            this.virtViewNum = "";
        } else {
            this.virtViewNum = virtViewNum;
        }
    }

    public String getSaleNum() {
        if (saleNum == null) {
            return "";
        }
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        if (saleNum == null) {
            this.saleNum = "";
        } else {
            this.saleNum = saleNum;
        }
    }

    public String getVirtSaleNum() {
        if (virtSaleNum == null) {
            return "";
        }
        return virtSaleNum;
    }

    public void setVirtSaleNum(String virtSaleNum) {
        if (virtSaleNum == null) {
            this.virtSaleNum = "";
        } else {
            this.virtSaleNum = virtSaleNum;
        }
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        if (title == null) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    /**
     * openDate and openDateStr are stored separately; neither is derived from the other in this
     * class.
     */
    public String getOpenDate() {
        if (openDate == null) {
            return "";
        }
        return openDate;
    }

    public void setOpenDate(String openDate) {
        if (openDate == null) {
            this.openDate = "";
        } else {
            this.openDate = openDate;
        }
    }

    public String getCloseDate() {
        if (closeDate == null) {
            return "";
        }
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        if (closeDate == null) {
            this.closeDate = "";
        } else {
            this.closeDate = closeDate;
        }
    }

    public String getTeacherId() {
        if (teacherId == null) {
            return "";
        }
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        if (teacherId == null) {
            this.teacherId = "";
        } else {
            this.teacherId = teacherId;
        }
    }

    public String getTermTypeName() {
        if (termTypeName == null) {
            return "";
        }
        return termTypeName;
    }

    public void setTermTypeName(String termTypeName) {
        if (termTypeName == null) {
            this.termTypeName = "";
        } else {
            this.termTypeName = termTypeName;
        }
    }

    public String getOpenDateStr() {
        if (openDateStr == null) {
            return "";
        }
        return openDateStr;
    }

    public void setOpenDateStr(String openDateStr) {
        if (openDateStr == null) {
            this.openDateStr = "";
        } else {
            this.openDateStr = openDateStr;
        }
    }

    public String getCloseDateStr() {
        if (closeDateStr == null) {
            return "";
        }
        return closeDateStr;
    }

    public void setCloseDateStr(String closeDateStr) {
        if (closeDateStr == null) {
            this.closeDateStr = "";
        } else {
            this.closeDateStr = closeDateStr;
        }
    }

    public String getSubjectName() {
        if (subjectName == null) {
            return "";
        }
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        if (subjectName == null) {
            this.subjectName = "";
        } else {
            this.subjectName = subjectName;
        }
    }

    public String getTrainTypeName() {
        if (trainTypeName == null) {
            return "";
        }
        return trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        if (trainTypeName == null) {
            this.trainTypeName = "";
        } else {
            this.trainTypeName = trainTypeName;
        }
    }

    /**
     * Returned as stored; no currency formatting or conversion happens here.
     */
    public String getPriceYuanStr() {
        if (priceYuanStr == null) {
            return "";
        }
        return priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        if (priceYuanStr == null) {
            this.priceYuanStr = "";
        } else {
            this.priceYuanStr = priceYuanStr;
        }
    }

    public String getBannerUrl() {
        if (bannerUrl == null) {
            return "";
        }
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        if (bannerUrl == null) {
            this.bannerUrl = "";
        } else {
            this.bannerUrl = bannerUrl;
        }
    }

    public String getTermType() {
        if (termType == null) {
            return "";
        }
        return termType;
    }

    public void setTermType(String termType) {
        if (termType == null) {
            this.termType = "";
        } else {
            this.termType = termType;
        }
    }

    /**
     * Unlike the String getters, this replaces a null list with a new empty one and keeps it, so
     * the next call returns the same list and items added to it stay in the object. A null can
     * arrive through setPlanList or from a Parcel that carried a null list.
     */
    public ArrayList<LiveCatalogInfo> getPlanList() {
        if (planList == null) {
            planList = new ArrayList<>();
        }
        return planList;
    }

    /**
     * Stores the given reference itself, including null, so later changes to the caller's list
     * show through here.
     */
    public void setPlanList(ArrayList<LiveCatalogInfo> planList) {
        this.planList = planList;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTeacherHeadImg() {
        if (teacherHeadImg == null) {
            return "";
        }
        return teacherHeadImg;
    }

    public void setTeacherHeadImg(String teacherHeadImg) {
        if (teacherHeadImg == null) {
            this.teacherHeadImg = "";
        } else {
            this.teacherHeadImg = teacherHeadImg;
        }
    }

    public String getAppoint() {
        if (appoint == null) {
            return "";
        }
        return appoint;
    }

    public void setAppoint(String appoint) {
        if (appoint == null) {
            this.appoint = "";
        } else {
            this.appoint = appoint;
        }
    }

    public String getDuration() {
        if (duration == null) {
            return "";
        }
        return duration;
    }

    public void setDuration(String duration) {
        if (duration == null) {
            this.duration = "";
        } else {
            this.duration = duration;
        }
    }

    public String getOpenLessonStatus() {
        if (openLessonStatus == null) {
            return "";
        }
        return openLessonStatus;
    }

    public void setOpenLessonStatus(String openLessonStatus) {
        if (openLessonStatus == null) {
            this.openLessonStatus = "";
        } else {
            this.openLessonStatus = openLessonStatus;
        }
    }

    public String getTeacherName() {
        if (teacherName == null) {
            return "";
        }
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        if (teacherName == null) {
            this.teacherName = "";
        } else {
            this.teacherName = teacherName;
        }
    }

    /**
     * Same lazy empty-list rule as getPlanList.
     */
    public ArrayList<ClassInfo> getCourseClassList() {
        if (courseClassList == null) {
            courseClassList = new ArrayList<>();
        }
        return courseClassList;
    }

    /**
     * Keeps the caller's list reference, null included.
     */
    public void setCourseClassList(ArrayList<ClassInfo> courseClassList) {
        this.courseClassList = courseClassList;
    }

    /**
     * Returning 0 declares that the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields rather than the getters, so a null String or list is written as null
     * and comes back as null. The sequence must match the Parcel constructor field by field: a
     * Parcel is read by position, and one slip shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.accessId);
        dest.writeString(this.name);
        dest.writeInt(this.trainType);
        dest.writeString(this.subjectCode);
        dest.writeString(this.viewNum);
        dest.writeString(this.virtViewNum);
        dest.writeString(this.saleNum);
        dest.writeString(this.virtSaleNum);
        dest.writeString(this.title);
        dest.writeString(this.openDate);
        dest.writeString(this.closeDate);
        dest.writeString(this.teacherId);
        dest.writeString(this.termTypeName);
        dest.writeString(this.openDateStr);
        dest.writeString(this.closeDateStr);
        dest.writeString(this.subjectName);
        dest.writeString(this.trainTypeName);
        dest.writeString(this.priceYuanStr);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.termType);
        // writeTypedList records the list size and then writes each LiveCatalogInfo through its
        // own writeToParcel; a null list is marked so that the reader gets null back.
        dest.writeTypedList(this.planList);
        dest.writeInt(this.timeLimit);
        dest.writeString(this.teacherHeadImg);
        dest.writeString(this.teacherName);
        dest.writeString(this.appoint);
        dest.writeString(this.duration);
        dest.writeString(this.openLessonStatus);
        dest.writeTypedList(this.courseClassList);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. It is protected and reached through CREATOR,
     * and it skips the setters, so null strings stay null in the fields until a getter masks them.
     */
    protected LiveDetailsInfo(Parcel in) {
        this.id = in.readInt();
        this.accessId = in.readString();
        this.name = in.readString();
        this.trainType = in.readInt();
        this.subjectCode = in.readString();
        this.viewNum = in.readString();
        this.virtViewNum = in.readString();
        this.saleNum = in.readString();
        this.virtSaleNum = in.readString();
        this.title = in.readString();
        this.openDate = in.readString();
        this.closeDate = in.readString();
        this.teacherId = in.readString();
        this.termTypeName = in.readString();
        this.openDateStr = in.readString();
        this.closeDateStr = in.readString();
        this.subjectName = in.readString();
        this.trainTypeName = in.readString();
        this.priceYuanStr = in.readString();
        this.bannerUrl = in.readString();
        this.termType = in.readString();
        // Rebuilds each catalogue item with LiveCatalogInfo.CREATOR; a list written as null comes
        // back as null, which getPlanList later replaces.
        this.planList = in.createTypedArrayList(LiveCatalogInfo.CREATOR);
        this.timeLimit = in.readInt();
        this.teacherHeadImg = in.readString();
        this.teacherName = in.readString();
        this.appoint = in.readString();
        this.duration = in.readString();
        this.openLessonStatus = in.readString();
        this.courseClassList = in.createTypedArrayList(ClassInfo.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild objects from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray builds typed arrays of
     * this class.
     */
    public static final Creator<LiveDetailsInfo> CREATOR = new Creator<LiveDetailsInfo>() {
        @Override
        public LiveDetailsInfo createFromParcel(Parcel source) {
            return new LiveDetailsInfo(source);
        }

        @Override
        public LiveDetailsInfo[] newArray(int size) {
            return new LiveDetailsInfo[size];
        }
    };
}

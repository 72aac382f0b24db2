/*
 * Holds one entry of a live-lesson listing: plan and opening ids, start and end times, booking
 * flag, live status, teacher, subject and course names, price text and counts. Its String getters
 * and setters treat null as "", and three helpers turn the live status and booking flag into
 * booleans. The fields have no access modifier, so other classes in the same package can read and
 * write them directly and skip that null handling.
 */
package com.renvenia.jiaozie.info;

public class LiveHomeInfo {
    /**
     * 计划id
     */
    String planId;
    /**
     * 开课id 默认为0
     */
    int id;
    /**
     * Separate from id; both default to 0, and neither is derived from the other here.
     */
    int tcId;
    /**
     * 开始时间
     */
    String startTime;
    /***
     * 是否已预约 Y 已预约
     */
    String appoint;
    /***
     * 训练类别
     */
    int trainType;
    /**
     * 结束时间
     */
    String endTime;
    /***
     * 课时名称
     */
    String courseHourName;
    /***
     * 科目标识
     */
    String subjectCode;
    /**
     * 直播状态，直播时为Living，回放为Completed
     */
    String livingStatus;
    /**
     * 老师头像
     */
    String teacherHeadImg;
    /**
     * 老师姓名
     */
    String teacherName;
    /***
     * 科目名称
     */
    String subjectName;
    /***
     * 课程类别名称
     */
    String trainTypeName;
    /***
     * 课程名称
     */
    String courseName;
    /**
     * 课程Id
     */
    String accessId;
    /***
     * 开课状态
     */
    String openLessonStatus;
    /***
     * 价格
     */
    String discountPriceStr;
    /***
     * 浏览数
     */
    int viewNum;
    /***
     * 短名称
     */
    String courseShortName;
    /***
     * 虚拟售卖
     */
    int virtSaleNum;
    /***
     * 开课状态名称
     */
    String lessonStatusName;

    /**
     * Reads livingStatus, not openLessonStatus or lessonStatusName, and matches the exact,
     * case-sensitive text "Living". For example, a null livingStatus gives "" from the getter, so
     * both isLiving and isCompleted return false rather than throwing.
     */
    public boolean isLiving() {
        return getLivingStatus().equals("Living");
    }

    /**
     * True only for "Completed". This and isLiving can never both be true, but both are false for
     * an unset or any other value.
     */
    public boolean isCompleted() {
        return getLivingStatus().equals("Completed");
    }

    /**
     * Only the exact string "Y" counts as booked by this user. An unset value, or any other
     * text, gives false.
     */
    public boolean isAppoint() {
        return getAppoint().equals("Y");
    }

    /**
     * A null field, possible after default construction or direct package access, is returned as
     * ""; every String getter here follows this rule.
     */
    public String getPlanId() {
        if (planId == null) {
            return "";
        }
        return planId;
    }

    /**
     * Stores "" in place of null; all the String setters below do the same.
     */
    public void setPlanId(String planId) {
        if (planId == null) {
            this.planId = "";
        } else {
            this.planId = planId;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getStartTime() {
        if (startTime == null) {
            return "";
        }
        return startTime;
    }

    public void setStartTime(String startTime) {
        if (startTime == null) {
            this.startTime = "";
        } else {
            this.startTime = startTime;
        }
    }

    /**
     * trainType is an int code, and trainTypeName is separate text; nothing here maps one to the
     * other.
     */
    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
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

    public String getEndTime() {
        if (endTime == null) {
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        if (endTime == null) {
            this.endTime = "";
        } else {
            this.endTime = endTime;
        }
    }

    public String getCourseHourName() {
        if (courseHourName == null) {
            return "";
        }
        return courseHourName;
    }

    public void setCourseHourName(String courseHourName) {
        if (courseHourName == null) {
            this.courseHourName = "";
        } else {
            this.courseHourName = courseHourName;
        }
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

    public String getCourseName() {
        if (courseName == null) {
            return "";
        }
        return courseName;
    }

    public void setCourseName(String courseName) {
        if (courseName == null) {
            this.courseName = "";
        } else {
            this.courseName = courseName;
        }
    }

    public String getAccessId() {
        if (accessId == null) {
            return "";
        }
        return accessId;
    }

    public void setAccessId(String accessId) {
        if (accessId == null) {
            this.accessId = "";
        } else {
            this.accessId = accessId;
        }
    }

    /**
     * openLessonStatus is kept as given, and none of the boolean helpers look at it; only
     * livingStatus drives isLiving and isCompleted.
     */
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

    /**
     * Price text is returned as received, without parsing or formatting.
     */
    public String getDiscountPriceStr() {
        if (discountPriceStr == null) {
            return "";
        }
        return discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        if (discountPriceStr == null) {
            this.discountPriceStr = "";
        } else {
            this.discountPriceStr = discountPriceStr;
        }
    }

    /**
     * Unlike the String fields, viewNum has no null case and reads 0 when unset; LiveDetailsInfo
     * keeps a field of the same name as a String instead.
     */
    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getCourseShortName() {
        if (courseShortName == null) {
            return "";
        }
        return courseShortName;
    }

    public void setCourseShortName(String courseShortName) {
        if (courseShortName == null) {
            this.courseShortName = "";
        } else {
            this.courseShortName = courseShortName;
        }
    }

    /**
     * Feeds isLiving and isCompleted; returning "" for null is what keeps those helpers from
     * throwing.
     */
    public String getLivingStatus() {
        if (livingStatus == null) {
            return "";
        }
        return livingStatus;
    }

    /**
     * Any text is accepted, but the helpers recognise only "Living" and "Completed", so a
     * different spelling or case leaves both false.
     */
    public void setLivingStatus(String livingStatus) {
        if (livingStatus == null) {
            this.livingStatus = "";
        } else {
            this.livingStatus = livingStatus;
        }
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
     * An int, so it has no null or empty case; it reads 0 both when unset and when the count
     * really is zero.
     */
    public int getVirtSaleNum() {
        return virtSaleNum;
    }

    public void setVirtSaleNum(int virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
    }

    /**
     * Display text for the status, kept apart from openLessonStatus; the two are never checked
     * against each other.
     */
    public String getLessonStatusName() {
        if (lessonStatusName == null) {
            return "";
        }
        return lessonStatusName;
    }

    public void setLessonStatusName(String lessonStatusName) {
        if (lessonStatusName == null) {
            this.lessonStatusName = "";
        } else {
            this.lessonStatusName = lessonStatusName;
        }
    }
}

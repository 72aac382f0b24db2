package com.renvenia.jiaozie.info;

/**
 * 描述: 直播的课时，同LiveCourseHourInfo
 */
public class CourseHourInfo extends LiveCourseHourInfo {
}

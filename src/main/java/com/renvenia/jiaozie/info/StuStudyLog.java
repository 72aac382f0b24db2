package com.renvenia.jiaozie.info;

/**
 * 描述: 学员学习记录，同StuViewLogInfo
 */
public class StuStudyLog extends StuViewLogInfo {
}

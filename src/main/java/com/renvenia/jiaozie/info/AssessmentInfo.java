/*
 * Holds question-bank statistics as display strings: questions done, correct count and correct
 * rate, each returned as an empty string when absent.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 题库做题统计
 */
public class AssessmentInfo {
    private String workedNum;//做题数
    private String rightNum;//正确数
    private String rightRate;//正确率

    public String getWorkedNum() {
        return workedNum == null ? "" : workedNum;
    }

    public String getRightNum() {
        return rightNum == null ? "" : rightNum;
    }

    public String getRightRate() {
        return rightRate == null ? "" : rightRate;
    }
}

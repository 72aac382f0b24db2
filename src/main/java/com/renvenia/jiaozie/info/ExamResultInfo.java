/*
 * Carries the result summary of one submitted exam: counts as ints, pass rate, time and average
 * score as strings, plus the paper's TestPaperLog. The String setters and getters turn null into
 * an empty string, so readers need no null checks on text fields.
 */
package com.renvenia.jiaozie.info;

public class ExamResultInfo {

    /**
     * 试卷信息
     */
    private TestPaperLog testPaperLog;

    /**
     * 准确率
     */
    private int rightNumRate;

    /**
     * 提交人
     */
    private int examiner;

    /**
     * 错题
     */
    private int errorNum;

    /**
     * 通过率
     */
    private String passRate;

    /**
     * 学习时长
     */
    private String useTime;

    /**
     * 排名
     */
    private int rightNum;

    /**
     * 未做题
     */
    private int unworkedNum;

    /**
     * 平均分
     */
    private String averageScore;

    public TestPaperLog getTestPaperLog() {
        // With no log set, this builds a fresh TestPaperLog on every call and does not store it,
        // so changes made to the returned object are lost; call setTestPaperLog to keep one.
        return testPaperLog == null ? new TestPaperLog() : testPaperLog;
    }

    public void setTestPaperLog(TestPaperLog testPaperLog) {
        this.testPaperLog = testPaperLog;
    }

    public int getRightNumRate() {
        return rightNumRate;
    }

    public void setRightNumRate(int rightNumRate) {
        this.rightNumRate = rightNumRate;
    }

    public int getExaminer() {
        return examiner;
    }

    public void setExaminer(int examiner) {
        this.examiner = examiner;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public String getPassRate() {
        return passRate == null ? "" : passRate;
    }

    public void setPassRate(String passRate) {
        // Null is stored as an empty string, so a later read matches what the getter would give
        // anyway.
        this.passRate = passRate == null ? "" : passRate;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime == null ? "" : useTime;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getUnworkedNum() {
        return unworkedNum;
    }

    public void setUnworkedNum(int unworkedNum) {
        this.unworkedNum = unworkedNum;
    }

    public String getAverageScore() {
        return averageScore == null ? "" : averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore == null ? "" : averageScore;
    }
}

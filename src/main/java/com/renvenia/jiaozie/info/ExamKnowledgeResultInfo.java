/*
 * Holds a set of exam result values: scores, names and times as strings, counts and rates as ints,
 * and a nested TestPaperLog. String getters return "" for null and String setters store "" for
 * null. Because of this, text fields read as empty rather than null, even when the object is
 * filled without the setters.
 */
package com.renvenia.jiaozie.info;

public class ExamKnowledgeResultInfo {

    /**
     * Scores are strings, so a caller doing arithmetic must parse them, and an unset score reads
     * as "".
     */
    private String myScore;
    /**
     * Int fields default to 0 when never set, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int examiner;
    private int errorNum;
    private int passRate;
    private int rightNum;
    private String totalScore;
    private String averageScore;
    private int rightNumRate;
    private int totalNum;
    private String useTime;
    private int workedNum;
    private int unworkedNum;
    private String testName;
    private TestPaperLog testPaperLog;

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public void setMyScore(String myScore) {
        if (myScore == null) {
            myScore = "";
        }
        this.myScore = myScore;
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

    public int getPassRate() {
        return passRate;
    }

    public void setPassRate(int passRate) {
        this.passRate = passRate;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public String getTotalScore() {
        return totalScore == null ? "" : totalScore;
    }

    public void setTotalScore(String totalScore) {
        if (totalScore == null) {
            totalScore = "";
        }
        this.totalScore = totalScore;
    }

    public String getAverageScore() {
        return averageScore == null ? "" : averageScore;
    }

    public void setAverageScore(String averageScore) {
        if (averageScore == null) {
            averageScore = "";
        }
        this.averageScore = averageScore;
    }

    public int getRightNumRate() {
        return rightNumRate;
    }

    public void setRightNumRate(int rightNumRate) {
        this.rightNumRate = rightNumRate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        if (useTime == null) {
            useTime = "";
        }
        this.useTime = useTime;
    }

    public int getWorkedNum() {
        return workedNum;
    }

    public void setWorkedNum(int workedNum) {
        this.workedNum = workedNum;
    }

    public int getUnworkedNum() {
        return unworkedNum;
    }

    public void setUnworkedNum(int unworkedNum) {
        this.unworkedNum = unworkedNum;
    }

    public String getTestName() {
        return testName == null ? "" : testName;
    }

    public void setTestName(String testName) {
        if (testName == null) {
            testName = "";
        }
        this.testName = testName;
    }

    /**
     * When no log is set, this returns a new TestPaperLog on every call without storing it. Edits
     * to that object are therefore lost, and two calls give different instances. Call
     * setTestPaperLog first if the log must be changed in place.
     */
    public TestPaperLog getTestPaperLog() {
        return testPaperLog == null ? new TestPaperLog() : testPaperLog;
    }

    public void setTestPaperLog(TestPaperLog testPaperLog) {
        this.testPaperLog = testPaperLog;
    }
}

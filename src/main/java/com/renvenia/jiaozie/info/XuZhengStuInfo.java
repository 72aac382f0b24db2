/*
 * Carries one candidate record made of plain string fields plus a list of ScoreInfo entries, and
 * moves it across an Android Parcel. The Parcel constructor and writeToParcel walk the same fixed
 * sequence, from areaName first to zhSignTypedec last, with scoreInfoMap written as a typed list
 * between scoreInfo and signExamArea. The two sequences must stay aligned, since a parcel holds
 * values by position only. Every string getter and setter replaces null with an empty string. The
 * Parcel constructor assigns the raw values, so nulls read from a parcel stay in the fields until
 * a getter masks them.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implements Parcelable, so it can be nested inside XuZhengInfo through writeParcelable and
 * readParcelable.
 */
public class XuZhengStuInfo implements Parcelable {
        /**
         * All fields are package-private, so classes in the same package can read or assign them
         * directly and bypass the null handling of the getters and setters.
         */
        String areaName;
        /**
         * Dates and times are kept as the strings received; no field is parsed or validated here,
         * so format checks fall to the caller.
         */
        String chkEndDate;
        String chkPassed;
        /**
         * chkPassed and chkPassedName are stored independently, and nothing here keeps the two in
         * agreement; the same holds for testPassed with testPassedName and for minScore with
         * minScoreStr.
         */
        String chkPassedName;
        String chkStartDate;
        String chkUrl;
        String createTime;
        String decUidName;
        String enSign;
        String enSignDate;
        String enSignEnd;
        String enSignStart;
        String examDate;
        String examNo;
        String feePayedDate;
        String hasfee;
        /**
         * id is a String here, so empty and non-numeric values pass through untouched.
         */
        String id;
        String identityCard;
        String lastUptime;
        String minScore;
        String minScoreStr;
        /**
         * scoreInfo and scoreInfoMap are separate fields written separately to the parcel;
         * updating one does not update the other.
         */
        String scoreInfo;
        /**
         * Created at declaration, so readTypedList in the Parcel constructor always has a list to
         * fill.
         */
        ArrayList<ScoreInfo> scoreInfoMap = new ArrayList<>();
        String signExamArea;
        String status;
        String subjectCode;
        String submitTime;
        String testPassed;
        String testPassedName;
        String testSignNum;
        String uid;
        String uidName;
        String zhSignDate;
        String zhSignType;
        String zhSignTypedec;

    /**
     * The Android framework finds this public static field when it rebuilds a parcel or an array
     * of this type.
     */
    public static final Creator<XuZhengStuInfo> CREATOR = new Creator<XuZhengStuInfo>() {
        @Override
        public XuZhengStuInfo createFromParcel(Parcel in) {
            return new XuZhengStuInfo(in);
        }

        @Override
        public XuZhengStuInfo[] newArray(int size) {
            return new XuZhengStuInfo[size];
        }
    };

    /**
     * Leaves every string null and the score list empty; the getters then report empty strings.
     */
    public XuZhengStuInfo(){}
    /**
     * Reads in exactly the order writeToParcel writes. For example, swapping areaName and
     * chkEndDate on only one side would put each value into the other field without any error.
     */
    public XuZhengStuInfo(Parcel in){
        areaName = in.readString();
        chkEndDate = in.readString();
        chkPassed = in.readString();
        chkPassedName = in.readString();
        chkStartDate = in.readString();
        chkUrl = in.readString();
        createTime = in.readString();
        decUidName = in.readString();
        enSign = in.readString();
        enSignDate = in.readString();
        enSignEnd = in.readString();
        enSignStart = in.readString();
        examDate = in.readString();
        examNo = in.readString();
        feePayedDate = in.readString();
        hasfee = in.readString();
        id = in.readString();
        identityCard = in.readString();
        lastUptime = in.readString();
        minScore = in.readString();
        minScoreStr = in.readString();
        scoreInfo = in.readString();
        // The typed list is the 23rd of 35 values, between scoreInfo and signExamArea, and must
        // keep that slot on both sides.
        in.readTypedList(scoreInfoMap,ScoreInfo.CREATOR);
        signExamArea = in.readString();
        status = in.readString();
        subjectCode = in.readString();
        submitTime = in.readString();
        testPassed = in.readString();
        testPassedName = in.readString();
        testSignNum = in.readString();
        uid = in.readString();
        uidName = in.readString();
        zhSignDate = in.readString();
        zhSignType = in.readString();
        // This is the last value read; anything appended to writeToParcel must also be read after
        // this line.
        zhSignTypedec = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaName);
        dest.writeString(chkEndDate);
        dest.writeString(chkPassed);
        dest.writeString(chkPassedName);
        dest.writeString(chkStartDate);
        dest.writeString(chkUrl);
        dest.writeString(createTime);
        dest.writeString(decUidName);
        dest.writeString(enSign);
        dest.writeString(enSignDate);
        dest.writeString(enSignEnd);
        dest.writeString(enSignStart);
        dest.writeString(examDate);
        dest.writeString(examNo);
        dest.writeString(feePayedDate);
        dest.writeString(hasfee);
        dest.writeString(id);
        dest.writeString(identityCard);
        dest.writeString(lastUptime);
        dest.writeString(minScore);
        dest.writeString(minScoreStr);
        dest.writeString(scoreInfo);
        // writeTypedList writes each ScoreInfo through its own writeToParcel, so ScoreInfo must
        // stay Parcelable and keep its own read and write in step.
        dest.writeTypedList(scoreInfoMap);
        dest.writeString(signExamArea);
        dest.writeString(status);
        dest.writeString(subjectCode);
        dest.writeString(submitTime);
        dest.writeString(testPassed);
        dest.writeString(testPassedName);
        dest.writeString(testSignNum);
        dest.writeString(uid);
        dest.writeString(uidName);
        dest.writeString(zhSignDate);
        dest.writeString(zhSignType);
        dest.writeString(zhSignTypedec);
    }

    public String getAreaName() {
        // Returns an empty string when the field is null, as on a new object or after a parcel
        // carried null.
        return areaName==null?"":areaName;
    }

    public void setAreaName(String areaName) {
        // Stores an empty string for null, so after this call the field itself is never null.
        this.areaName = areaName == null ? "" : areaName;
    }

    public String getChkEndDate() {
        return chkEndDate==null?"":chkEndDate;
    }

    public void setChkEndDate(String chkEndDate) {
        this.chkEndDate = chkEndDate == null ? "" : chkEndDate;
    }

    public String getChkPassed() {
        return chkPassed==null?"":chkPassed;
    }

    public void setChkPassed(String chkPassed) {
        this.chkPassed = chkPassed == null ? "" : chkPassed;
    }

    public String getChkPassedName() {
        return chkPassedName==null?"":chkPassedName;
    }

    public void setChkPassedName(String chkPassedName) {
        this.chkPassedName = chkPassedName == null ? "" : chkPassedName;
    }

    public String getChkStartDate() {
        return chkStartDate==null?"":chkStartDate;
    }

    public void setChkStartDate(String chkStartDate) {
        this.chkStartDate = chkStartDate == null ? "" : chkStartDate;
    }

    public String getChkUrl() {
        return chkUrl==null?"":chkUrl;
    }

    public void setChkUrl(String chkUrl) {
        this.chkUrl = chkUrl == null ? "" : chkUrl;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getDecUidName() {
        return decUidName==null?"":decUidName;
    }

    public void setDecUidName(String decUidName) {
        this.decUidName = decUidName == null ? "" : decUidName;
    }

    public String getEnSign() {
        return enSign==null?"":enSign;
    }

    public void setEnSign(String enSign) {
        this.enSign = enSign == null ? "" : enSign;
    }

    public String getEnSignDate() {
        return enSignDate==null?"":enSignDate;
    }

    public void setEnSignDate(String enSignDate) {
        this.enSignDate = enSignDate == null ? "" : enSignDate;
    }

    public String getEnSignEnd() {
        return enSignEnd==null?"":enSignEnd;
    }

    public void setEnSignEnd(String enSignEnd) {
        this.enSignEnd = enSignEnd == null ? "" : enSignEnd;
    }

    public String getEnSignStart() {
        return enSignStart==null?"":enSignStart;
    }

    public void setEnSignStart(String enSignStart) {
        this.enSignStart = enSignStart == null ? "" : enSignStart;
    }

    public String getExamDate() {
        return examDate==null?"":examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate == null ? "" : examDate;
    }

    public String getExamNo() {
        return examNo==null?"":examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo == null ? "" : examNo;
    }

    public String getFeePayedDate() {
        return feePayedDate==null?"":feePayedDate;
    }

    public void setFeePayedDate(String feePayedDate) {
        this.feePayedDate = feePayedDate == null ? "" : feePayedDate;
    }

    public String getHasfee() {
        return hasfee==null?"":hasfee;
    }

    public void setHasfee(String hasfee) {
        this.hasfee = hasfee == null ? "" : hasfee;
    }

    public String getId() {
        // Returns an empty string for a missing id, so an empty result does not tell an unset id
        // from one set empty.
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getIdentityCard() {
        return identityCard==null?"":identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard == null ? "" : identityCard;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime == null ? "" : lastUptime;
    }

    public String getMinScore() {
        // Returns the stored text; turning it into a number is left to the caller, and that fails
        // on the empty default.
        return minScore==null?"":minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore == null ? "" : minScore;
    }

    public String getMinScoreStr() {
        return minScoreStr==null?"":minScoreStr;
    }

    public void setMinScoreStr(String minScoreStr) {
        this.minScoreStr = minScoreStr == null ? "" : minScoreStr;
    }

    public String getScoreInfo() {
        return scoreInfo==null?"":scoreInfo;
    }

    public void setScoreInfo(String scoreInfo) {
        this.scoreInfo = scoreInfo == null ? "" : scoreInfo;
    }

    public ArrayList<ScoreInfo> getScoreInfoMap() {
        // Stores the new list when the field is null, so items added to the result are kept and
        // written to the next parcel.
        if(scoreInfoMap==null) scoreInfoMap = new ArrayList<>();
        return scoreInfoMap;
    }

    public void setScoreInfoMap(ArrayList<ScoreInfo> scoreInfoMap) {
        // Accepts null; the next getScoreInfoMap call then replaces it with an empty list.
        this.scoreInfoMap = scoreInfoMap;
    }

    public String getSignExamArea() {
        return signExamArea==null?"":signExamArea;
    }

    public void setSignExamArea(String signExamArea) {
        this.signExamArea = signExamArea == null ? "" : signExamArea;
    }

    public String getStatus() {
        // Returns the status text as stored; this class gives no meaning to particular values.
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSubmitTime() {
        return submitTime==null?"":submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime == null ? "" : submitTime;
    }

    public String getTestPassed() {
        // An empty result covers an unset value as well as one set to null or empty.
        return testPassed==null?"":testPassed;
    }

    public void setTestPassed(String testPassed) {
        this.testPassed = testPassed == null ? "" : testPassed;
    }

    public String getTestPassedName() {
        return testPassedName==null?"":testPassedName;
    }

    public void setTestPassedName(String testPassedName) {
        this.testPassedName = testPassedName == null ? "" : testPassedName;
    }

    public String getTestSignNum() {
        return testSignNum==null?"":testSignNum;
    }

    public void setTestSignNum(String testSignNum) {
        this.testSignNum = testSignNum == null ? "" : testSignNum;
    }

    public String getUid() {
        // uid and uidName are stored separately and are not checked against each other.
        return uid==null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public String getUidName() {
        return uidName==null?"":uidName;
    }

    public void setUidName(String uidName) {
        this.uidName = uidName == null ? "" : uidName;
    }

    public String getZhSignDate() {
        return zhSignDate==null?"":zhSignDate;
    }

    public void setZhSignDate(String zhSignDate) {
        this.zhSignDate = zhSignDate == null ? "" : zhSignDate;
    }

    public String getZhSignType() {
        return zhSignType==null?"":zhSignType;
    }

    public void setZhSignType(String zhSignType) {
        this.zhSignType = zhSignType == null ? "" : zhSignType;
    }

    public String getZhSignTypedec() {
        return zhSignTypedec==null?"":zhSignTypedec;
    }

    public void setZhSignTypedec(String zhSignTypedec) {
        // Like the other setters, this one stores an empty string for null, keeping the getter and
        // the field in agreement.
        this.zhSignTypedec = zhSignTypedec == null ? "" : zhSignTypedec;
    }
}

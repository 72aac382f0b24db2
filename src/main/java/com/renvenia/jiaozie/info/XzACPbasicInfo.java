/*
 * Carries one record of thirty-two String fields as a Parcelable, with getters and setters that
 * hide null behind empty strings. writeToParcel and the Parcel constructor, which is reached
 * through CREATOR, must visit the fields in the same order. Most setters store their input as
 * given apart from null. setPm, setPmOffice and setPmOfficeLeader instead reduce their input to a
 * single letter, and the matching Str getters expand that letter back into display text. projJudge
 * works the other way round: its setter stores the text as given and its getter normalizes it on
 * read.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class XzACPbasicInfo implements Parcelable{
    /**
     * Every field is a String stored without format checks, including the year, dates and times.
     * pm, pmOffice and pmOfficeLeader hold "Y" or "N" once set through their setters, but a Parcel
     * read or a direct assignment within the package can leave any value in them.
     */
    String uid;
    String name;
    String lastName;
    String birthYear;
    String workExp;
    String manageExp;
    String regName;
    String password;
    String email;
    String secEmail;
    String houseAddress;
    String jobAddress;
    String companyName;
    String industryArea;
    String funcArea;
    String position;
    String pm;
    String pmOffice;
    String pmOfficeLeader;
    String projJudge;
    String birthplace;
    String phone;
    String chkState;
    String eduBack;
    String graduateDate;
    String major;
    String graduateSchool;
    String schoolAddress;
    String schoolCity;
    String createTime;
    String lastUptime;
    String operId;

    /**
     * Leaves all fields null; the getters report them as empty strings, and the Str getters below
     * also return "" for them.
     */
    public XzACPbasicInfo() {
    }

    /**
     * Reads the thirty-two values in exactly the order writeToParcel writes them, so a field
     * added, dropped or moved in only one of the two methods misaligns every value after it.
     * Direct assignment bypasses the setters, so the Y/N mapping of setPm and its siblings is not
     * applied here, and whatever string was written comes back unchanged.
     */
    public XzACPbasicInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        lastName = in.readString();
        birthYear = in.readString();
        workExp = in.readString();
        manageExp = in.readString();
        regName = in.readString();
        password = in.readString();
        email = in.readString();
        secEmail = in.readString();
        houseAddress = in.readString();
        jobAddress = in.readString();
        companyName = in.readString();
        industryArea = in.readString();
        funcArea = in.readString();
        position = in.readString();
        pm = in.readString();
        pmOffice = in.readString();
        pmOfficeLeader = in.readString();
        projJudge = in.readString();
        birthplace = in.readString();
        phone = in.readString();
        chkState = in.readString();
        eduBack = in.readString();
        graduateDate = in.readString();
        major = in.readString();
        graduateSchool = in.readString();
        schoolAddress = in.readString();
        schoolCity = in.readString();
        createTime = in.readString();
        lastUptime = in.readString();
        operId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(birthYear);
        dest.writeString(workExp);
        dest.writeString(manageExp);
        dest.writeString(regName);
        dest.writeString(password);
        dest.writeString(email);
        dest.writeString(secEmail);
        dest.writeString(houseAddress);
        dest.writeString(jobAddress);
        dest.writeString(companyName);
        dest.writeString(industryArea);
        dest.writeString(funcArea);
        dest.writeString(position);
        dest.writeString(pm);
        dest.writeString(pmOffice);
        dest.writeString(pmOfficeLeader);
        dest.writeString(projJudge);
        dest.writeString(birthplace);
        dest.writeString(phone);
        dest.writeString(chkState);
        dest.writeString(eduBack);
        dest.writeString(graduateDate);
        dest.writeString(major);
        dest.writeString(graduateSchool);
        dest.writeString(schoolAddress);
        dest.writeString(schoolCity);
        dest.writeString(createTime);
        dest.writeString(lastUptime);
        dest.writeString(operId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field named CREATOR as Parcelable requires; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<XzACPbasicInfo> CREATOR = new Creator<XzACPbasicInfo>() {
        @Override
        public XzACPbasicInfo createFromParcel(Parcel in) {
            return new XzACPbasicInfo(in);
        }

        @Override
        public XzACPbasicInfo[] newArray(int size) {
            return new XzACPbasicInfo[size];
        }
    };

    /**
     * Getters of this form return "" for a null field, so an unset value and a blank one look the
     * same to callers.
     */
    public String getUid() {
        if(uid == null) {
            return "";
        }
        return uid;
    }

    /**
     * Plain setters like this one store "" in place of null and otherwise keep the value
     * unchanged.
     */
    public void setUid(String value) {
        if(value == null) {
            value = "";
        }
        this.uid = value;
    }

    public String getName() {
        if(name == null) {
            return "";
        }
        return name;
    }

    public void setName(String value) {
        if(value == null) {
            value = "";
        }
        this.name = value;
    }

    public String getLastName() {
        if(lastName == null) {
            return "";
        }
        return lastName;
    }

    public void setLastName(String value) {
        if(value == null) {
            value = "";
        }
        this.lastName = value;
    }

    public String getBirthYear() {
        if(birthYear == null) {
            return "";
        }
        return birthYear;
    }

    public void setBirthYear(String value) {
        if(value == null) {
            value = "";
        }
        this.birthYear = value;
    }

    public String getWorkExp() {
        if(workExp == null) {
            return "";
        }
        return workExp;
    }

    public void setWorkExp(String value) {
        if(value == null) {
            value = "";
        }
        this.workExp = value;
    }

    public String getManageExp() {
        if(manageExp == null) {
            return "";
        }
        return manageExp;
    }

    public void setManageExp(String value) {
        if(value == null) {
            value = "";
        }
        this.manageExp = value;
    }

    public String getRegName() {
        if(regName == null) {
            return "";
        }
        return regName;
    }

    public void setRegName(String value) {
        if(value == null) {
            value = "";
        }
        this.regName = value;
    }

    public String getPassword() {
        if(password == null) {
            return "";
        }
        return password;
    }

    public void setPassword(String value) {
        if(value == null) {
            value = "";
        }
        this.password = value;
    }

    public String getEmail() {
        if(email == null) {
            return "";
        }
        return email;
    }

    public void setEmail(String value) {
        if(value == null) {
            value = "";
        }
        this.email = value;
    }

    public String getSecEmail() {
        if(secEmail == null) {
            return "";
        }
        return secEmail;
    }

    public void setSecEmail(String value) {
        if(value == null) {
            value = "";
        }
        this.secEmail = value;
    }

    public String getHouseAddress() {
        if(houseAddress == null) {
            return "";
        }
        return houseAddress;
    }

    public void setHouseAddress(String value) {
        if(value == null) {
            value = "";
        }
        this.houseAddress = value;
    }

    public String getJobAddress() {
        if(jobAddress == null) {
            return "";
        }
        return jobAddress;
    }

    public void setJobAddress(String value) {
        if(value == null) {
            value = "";
        }
        this.jobAddress = value;
    }

    public String getCompanyName() {
        if(companyName == null) {
            return "";
        }
        return companyName;
    }

    public void setCompanyName(String value) {
        if(value == null) {
            value = "";
        }
        this.companyName = value;
    }

    public String getIndustryArea() {
        if(industryArea == null) {
            return "";
        }
        return industryArea;
    }

    public void setIndustryArea(String value) {
        if(value == null) {
            value = "";
        }
        this.industryArea = value;
    }

    public String getFuncArea() {
        if(funcArea == null) {
            return "";
        }
        return funcArea;
    }

    public void setFuncArea(String value) {
        if(value == null) {
            value = "";
        }
        this.funcArea = value;
    }

    public String getPosition() {
        if(position == null) {
            return "";
        }
        return position;
    }

    public void setPosition(String value) {
        if(value == null) {
            value = "";
        }
        this.position = value;
    }

    /**
     * Returns the stored letter: "Y" or "N" after setPm, or "" if never set. Any other text
     * appears only after a Parcel read or a direct assignment.
     */
    public String getPm() {
        if(pm == null) {
            return "";
        }
        return pm;
    }

    /**
     * Maps the stored letter to display text: null gives "", exactly "Y" gives "Yes", and anything
     * else, including "N" and "", gives "NO". Feeding this output back into setPm restores the
     * same letter, because "Yes" maps to "Y" and "NO" maps to "N".
     */
    public String getPmStr() {
        if(pm == null) {
            return "";
        }
        if(pm.equals("Y")){
            return "Yes";
        }
        return "NO";
    }

    /**
     * Only the exact, case-sensitive string "Yes" stores "Y". Every other input, including null,
     * "", "yes" and "Y" itself, stores "N". So passing getPm()'s "Y" back in yields "N"; to copy
     * the value through this setter, pass getPmStr() output instead.
     */
    public void setPm(String value) {
        if(value != null && value.equals("Yes")) {
            value = "Y";
        }else{
            value = "N";
        }
        this.pm = value;
    }

    public String getPmOffice() {
        if(pmOffice == null) {
            return "";
        }
        return pmOffice;
    }

    /**
     * Same mapping as getPmStr, applied to pmOffice.
     */
    public String getPmOfficeStr() {
        if(pmOffice == null) {
            return "";
        }
        if(pmOffice.equals("Y")){
            return "Yes";
        }
        return "NO";
    }

    /**
     * Same rule as setPm: only "Yes" becomes "Y", and anything else, including null, becomes "N".
     */
    public void setPmOffice(String value) {
        if(value != null && value.equals("Yes")) {
            value = "Y";
        }else{
            value = "N";
        }
        this.pmOffice = value;
    }

    public String getPmOfficeLeader() {
        if(pmOfficeLeader == null) {
            return "";
        }
        return pmOfficeLeader;
    }

    /**
     * Same mapping as getPmStr, applied to pmOfficeLeader.
     */
    public String getPmOfficeLeaderStr() {
        if(pmOfficeLeader == null) {
            return "";
        }
        if(pmOfficeLeader.equals("Y")){
            return "Yes";
        }
        return "NO";
    }

    /**
     * Same rule as setPm: null or any text other than "Yes" stores "N".
     */
    public void setPmOfficeLeader(String value) {
        if(value != null && value.equals("Yes")) {
            value = "Y";
        }else{
            value = "N";
        }
        this.pmOfficeLeader = value;
    }

    /**
     * Normalizes on read rather than on write: null or empty gives "", "Yes" or "Y" gives "Y", and
     * any other text gives "N". For example, a stored "Yes" reads as "Y", while a stored "No" or
     * "y" reads as "N".
     */
    public String getProjJudge() {
        if(projJudge == null || projJudge.isEmpty()) {
            return "";
        }
        if(projJudge.equals("Yes") || projJudge.equals("Y")) {
            return "Y";
        }
        return "N";
    }

    /**
     * Checks the raw field, not getProjJudge, so only a stored "Y" yields "Yes". A stored "Yes"
     * yields "NO" here even though getProjJudge reports "Y", and null yields "" while an empty
     * string yields "NO".
     */
    public String getProjJudgeStr() {
        if(projJudge == null) {
            return "";
        }
        if(projJudge.equals("Y")){
            return "Yes";
        }
        return "NO";
    }

    /**
     * Unlike setPm, stores the text as given (null becomes ""), so projJudge can hold "Yes", "Y"
     * or anything else; getProjJudge applies the mapping later.
     */
    public void setProjJudge(String value) {
        if(value == null) {
            value = "";
        }
        this.projJudge = value;
    }

    public String getBirthplace() {
        if(birthplace == null) {
            return "";
        }
        return birthplace;
    }

    public void setBirthplace(String value) {
        if(value == null) {
            value = "";
        }
        this.birthplace = value;
    }

    public String getPhone() {
        if(phone == null) {
            return "";
        }
        return phone;
    }

    public void setPhone(String value) {
        if(value == null) {
            value = "";
        }
        this.phone = value;
    }

    public String getChkState() {
        if(chkState == null) {
            return "";
        }
        return chkState;
    }

    public void setChkState(String value) {
        if(value == null) {
            value = "";
        }
        this.chkState = value;
    }

    public String getEduBack() {
        if(eduBack == null) {
            return "";
        }
        return eduBack;
    }

    public void setEduBack(String value) {
        if(value == null) {
            value = "";
        }
        this.eduBack = value;
    }

    public String getGraduateDate() {
        if(graduateDate == null) {
            return "";
        }
        return graduateDate;
    }

    public void setGraduateDate(String value) {
        if(value == null) {
            value = "";
        }
        this.graduateDate = value;
    }

    public String getMajor() {
        if(major == null) {
            return "";
        }
        return major;
    }

    public void setMajor(String value) {
        if(value == null) {
            value = "";
        }
        this.major = value;
    }

    public String getGraduateSchool() {
        if(graduateSchool == null) {
            return "";
        }
        return graduateSchool;
    }

    public void setGraduateSchool(String value) {
        if(value == null) {
            value = "";
        }
        this.graduateSchool = value;
    }

    public String getSchoolAddress() {
        if(schoolAddress == null) {
            return "";
        }
        return schoolAddress;
    }

    public void setSchoolAddress(String value) {
        if(value == null) {
            value = "";
        }
        this.schoolAddress = value;
    }

    public String getSchoolCity() {
        if(schoolCity == null) {
            return "";
        }
        return schoolCity;
    }

    public void setSchoolCity(String value) {
        if(value == null) {
            value = "";
        }
        this.schoolCity = value;
    }

    public String getCreateTime() {
        if(createTime == null) {
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String value) {
        if(value == null) {
            value = "";
        }
        this.createTime = value;
    }

    /**
     * Stored and returned as text only; nothing here parses it or compares it with createTime.
     */
    public String getLastUptime() {
        if(lastUptime == null) {
            return "";
        }
        return lastUptime;
    }

    public void setLastUptime(String value) {
        if(value == null) {
            value = "";
        }
        this.lastUptime = value;
    }

    public String getOperId() {
        if(operId == null) {
            return "";
        }
        return operId;
    }

    /**
     * operId is the last field in the Parcel order, so a new field appended after it must be
     * appended in both writeToParcel and the Parcel constructor.
     */
    public void setOperId(String value) {
        if(value == null) {
            value = "";
        }
        this.operId = value;
    }

}

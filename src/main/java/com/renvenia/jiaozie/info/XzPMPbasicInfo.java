/*
 * Carries one person's registration profile (names, contact data, school, work and review fields)
 * as strings that can be passed between Android components inside a Parcel. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Most accessors turn null into "", so reads give empty text rather than
 * null. The pm, pmOffice and pmOfficeLeader flags are kept as "Y"/"N" codes: their setters take
 * the display word "Yes", and the matching Str getters turn the code back into "Yes" or "NO".
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class XzPMPbasicInfo implements Parcelable {
    /**
     * Fields are package-private, so code in this package and the Parcel constructor can assign
     * null directly, bypassing the setters; the getters' null checks still make such fields read
     * as "".
     */
    String birthYear;
    String birthplace;
    String chkState;
    String companyName;
    String createTime;
    String eduBack;
    String email;
    String funcArea;
    String graduateDate;
    String graduateSchool;
    String houseAddress;
    String industryArea;
    String jobAddress;
    String lastName;
    String lastUptime;
    String major;
    String manageExp;
    String name;
    String operId;
    String password;
    String phone;
    /**
     * This field and the next two hold the code "Y" or "N" once their setter has run; they stay
     * null only when never set or when a null was read from a Parcel.
     */
    String pm;
    String pmOffice;
    String pmOfficeLeader;
    String position;
    /**
     * Stored as given apart from null becoming "", unlike the three flags above, and normalized
     * only when read through getProjJudge.
     */
    String projJudge;
    String regName;
    String schoolAddress;
    String schoolCity;
    String secEmail;

    String uid;
    String workExp;


    @Override
    public int describeContents() {
        // 0 means the flattened data carries no file descriptors, which holds because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthYear);
        dest.writeString(birthplace);
        dest.writeString(chkState);
        dest.writeString(companyName);
        dest.writeString(createTime);
        dest.writeString(eduBack);
        dest.writeString(email);
        dest.writeString(funcArea);
        dest.writeString(graduateDate);
        dest.writeString(graduateSchool);
        dest.writeString(houseAddress);
        dest.writeString(industryArea);
        dest.writeString(jobAddress);
        dest.writeString(lastName);
        dest.writeString(lastUptime);
        dest.writeString(major);
        dest.writeString(manageExp);
        dest.writeString(name);
        dest.writeString(operId);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeString(pm);
        dest.writeString(pmOffice);
        dest.writeString(pmOfficeLeader);
        dest.writeString(position);
        dest.writeString(projJudge);
        dest.writeString(regName);
        dest.writeString(schoolAddress);
        dest.writeString(schoolCity);
        dest.writeString(secEmail);
        dest.writeString(uid);
        dest.writeString(workExp);
    }

    /**
     * Leaves every field null; until setters are called the getters still return "", except
     * getProjJudge, which returns "N".
     */
    public XzPMPbasicInfo() {
    }

    /**
     * Assigns fields directly instead of through the setters, so no null-to-"" or "Yes"-to-"Y"
     * conversion happens here; a flag parcelled as "Y" comes back as "Y".
     */
    public XzPMPbasicInfo(Parcel in) {
        this.birthYear = in.readString();
        this.birthplace = in.readString();
        this.chkState = in.readString();
        this.companyName =in.readString();
        this.createTime = in.readString();
        this.eduBack = in.readString();
        this.email = in.readString();
        this.funcArea =in.readString();
        this.graduateDate = in.readString();
        this.graduateSchool = in.readString();
        this.houseAddress = in.readString();
        this.industryArea = in.readString();
        this.jobAddress =in.readString();
        this.lastName = in.readString();
        this.lastUptime = in.readString();
        this.major = in.readString();
        this.manageExp =in.readString();
        this.name = in.readString();
        this.operId = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.pm = in.readString();
        this.pmOffice = in.readString();
        this.pmOfficeLeader =in.readString();
        this.position = in.readString();
        this.projJudge =in.readString();
        this.regName = in.readString();
        this.schoolAddress = in.readString();
        this.schoolCity =in.readString();
        this.secEmail = in.readString();


        this.uid = in.readString();
        this.workExp =in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<XzPMPbasicInfo> CREATOR = new Creator<XzPMPbasicInfo>() {  //反序列化
        public XzPMPbasicInfo createFromParcel(Parcel in) {
            return new XzPMPbasicInfo(in);
        }

        public XzPMPbasicInfo[] newArray(int size) {
            return new XzPMPbasicInfo[size];
        }
    };

    /**
     * Every plain string field below follows this pattern: the getter maps null to "" and the
     * setter stores "" for null, so after any setter call the field is never null.
     */
    public String getBirthYear() {
        return birthYear==null?"":birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear==null?"":birthYear;
    }

    public String getBirthplace() {
        return birthplace==null?"":birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace==null?"":birthplace;
    }

    public String getChkState() {
        return chkState==null?"":chkState;
    }

    public void setChkState(String chkState) {
        this.chkState = chkState==null?"":chkState;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName==null?"":companyName;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime==null?"":createTime;
    }

    public String getEduBack() {
        return eduBack==null?"":eduBack;
    }

    public void setEduBack(String eduBack) {
        this.eduBack = eduBack==null?"":eduBack;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public void setEmail(String email) {
        this.email = email==null?"":email;
    }

    public String getFuncArea() {
        return funcArea==null?"":funcArea;
    }

    public void setFuncArea(String funcArea) {
        this.funcArea = funcArea==null?"":funcArea;
    }

    public String getGraduateDate() {
        return graduateDate==null?"":graduateDate;
    }

    public void setGraduateDate(String graduateDate) {
        this.graduateDate = graduateDate==null?"":graduateDate;
    }

    public String getGraduateSchool() {
        return graduateSchool==null?"":graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool==null?"":graduateSchool;
    }

    public String getHouseAddress() {
        return houseAddress==null?"":houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress==null?"":houseAddress;
    }

    public String getIndustryArea() {
        return industryArea==null?"":industryArea;
    }

    public void setIndustryArea(String industryArea) {
        this.industryArea = industryArea==null?"":industryArea;
    }

    public String getJobAddress() {
        return jobAddress==null?"":jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress==null?"":jobAddress;
    }

    public String getLastName() {
        return lastName==null?"":lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName==null?"":lastName;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime==null?"":lastUptime;
    }

    public String getMajor() {
        return major==null?"":major;
    }

    public void setMajor(String major) {
        this.major = major==null?"":major;
    }

    public String getManageExp() {
        return manageExp==null?"":manageExp;
    }

    public void setManageExp(String manageExp) {
        this.manageExp = manageExp==null?"":manageExp;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public String getOperId() {
        return operId==null?"":operId;
    }

    public void setOperId(String operId) {
        this.operId = operId==null?"":operId;
    }

    public String getPassword() {
        return password==null?"":password;
    }

    public void setPassword(String password) {
        this.password = password==null?"":password;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone==null?"":phone;
    }

    /**
     * Returns the raw stored code, so a caller gets "Y" or "N" after setPm, and "" only if the
     * field was never set or arrived as null from a Parcel.
     */
    public String getPm() {
        return pm==null?"":pm;
    }

    /**
     * Turns the stored code into display text with a chained ternary: null gives "", exactly "Y"
     * gives "Yes", and every other value, including "N" or "", gives "NO".
     */
    public String getPmStr() {
        return pm==null?"":pm.equals("Y")?"Yes":"NO";
    }

    /**
     * Expects the display word rather than the code: only the exact, case-sensitive input "Yes"
     * stores "Y", while null, "No" and "yes" all store "N". Round trip: setPm("Yes") followed by
     * getPmStr() returns "Yes".
     */
    public void setPm(String pm) {
        this.pm =pm!=null&& pm.equals("Yes")?"Y":"N";
    }

    public String getPmOffice() {
        return pmOffice==null?"":pmOffice;
    }

    /**
     * Same mapping as getPmStr, applied to pmOffice; setPmOffice below converts "Yes" to "Y" and
     * everything else to "N" in the same way as setPm.
     */
    public String getPmOfficeStr() {
        return pmOffice==null?"":pmOffice.equals("Y")?"Yes":"NO";
    }

    public void setPmOffice(String pmOffice) {
        this.pmOffice =pmOffice!=null&& pmOffice.equals("Yes")?"Y":"N";
    }

    public String getPmOfficeLeader() {
        return pmOfficeLeader==null?"":pmOfficeLeader;
    }

    /**
     * Same "Y" to "Yes", other to "NO", null to "" mapping as the pm flag; its setter likewise
     * stores "Y" only for "Yes".
     */
    public String getPmOfficeLeaderStr() {
        return pmOfficeLeader==null?"":pmOfficeLeader.equals("Y")? "Yes":"NO";
    }

    public void setPmOfficeLeader(String pmOfficeLeader) {
        this.pmOfficeLeader = pmOfficeLeader!=null&& pmOfficeLeader.equals("Yes")?"Y":"N";
    }

    public String getPosition() {
        return position==null?"":position;
    }

    public void setPosition(String position) {
        this.position = position==null?"":position;
    }

    /**
     * Returns "Y" when the stored value is exactly "Yes" or "Y", otherwise "N". It never returns "".
     */
    public String getProjJudge() {
        return projJudge!=null&& (projJudge.equals("Yes")||projJudge.equals("Y"))?"Y":"N";
    }

    /**
     * Reads the raw field rather than getProjJudge: null gives "", exactly "Y" gives "Yes", and
     * any other stored text gives "NO".
     */
    public String getProjJudgeStr() {
        return projJudge==null?"":projJudge.equals("Y")?"Yes":"NO";
    }

    /**
     * Keeps the input unconverted, so the field may hold either a display word or a code, and each
     * getter interprets it when read.
     */
    public void setProjJudge(String projJudge) {
        this.projJudge = projJudge==null?"":projJudge;
    }

    public String getRegName() {
        return regName==null?"":regName;
    }

    public void setRegName(String regName) {
        this.regName = regName==null?"":regName;
    }

    public String getSchoolAddress() {
        return schoolAddress==null?"":schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress==null?"":schoolAddress;
    }

    public String getSchoolCity() {
        return schoolCity==null?"":schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity==null?"":schoolCity;
    }

    public String getSecEmail() {
        return secEmail==null?"":secEmail;
    }

    public void setSecEmail(String secEmail) {
        this.secEmail = secEmail==null?"":secEmail;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid==null?"":uid;
    }

    public String getWorkExp() {
        return workExp==null?"":workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp==null?"":workExp;
    }




}

/*
 * Describes one study-material entry with its ids, name, type, subject, cover and banner images,
 * display names, and its list of file items. It extends BaseExpandNode from the
 * BaseRecyclerViewAdapterHelper node API and so carries that class's expand state, but
 * getChildNode supplies no children; the file items are held in studyMaterialDetailList instead.
 * String accessors map null to "".
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ZiLiaoInfo extends BaseExpandNode {
    int operId;
    String dataState;
    int id;
    int tcId;
    int tccId;
    String name;
    String mtrType;
    String subjectCode;
    String imgUrl; //封面图
    String bannerUrl;

    /**
     * Each Name field pairs with the id or code of the same stem above, such as subjectCodeName
     * with subjectCode; the two are set independently, and nothing here keeps them consistent.
     */
    String subjectCodeName;
    String tcIdName;
    String tccIdName;
    String operIdName;
    ArrayList<ZiLiaoChildInfo> studyMaterialDetailList;

    public ZiLiaoInfo() {
    }


    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public String getMtrType() {
        return mtrType==null?"":mtrType;
    }

    public void setMtrType(String mtrType) {
        this.mtrType = mtrType==null?"":mtrType;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode==null?"":subjectCode;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public String getImgUrl() {
        return imgUrl==null?"":imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl==null?"":imgUrl;
    }

    public int getOperId() {
        return operId;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }

    public String getDataState() {
        return dataState==null?"":dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState==null?"":dataState;
    }

    public String getSubjectCodeName() {
        return subjectCodeName==null?"":subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName==null?"":subjectCodeName;
    }

    public String getTcIdName() {
        return tcIdName==null?"":tcIdName;
    }

    public void setTcIdName(String tcIdName) {
        this.tcIdName = tcIdName==null?"":tcIdName;
    }

    public String getTccIdName() {
        return tccIdName==null?"":tccIdName;
    }

    public void setTccIdName(String tccIdName) {
        this.tccIdName = tccIdName==null?"":tccIdName;
    }

    public String getOperIdName() {
        return operIdName==null?"":operIdName;
    }

    public void setOperIdName(String operIdName) {
        this.operIdName = operIdName==null?"":operIdName;
    }

    /**
     * Creates and keeps an empty list on first read when none is set, so callers can iterate or
     * add without a null check, and items added through the returned list stay in this object.
     */
    public ArrayList<ZiLiaoChildInfo> getStudyMaterialDetailList() {
        if (studyMaterialDetailList == null)
            studyMaterialDetailList = new ArrayList<>();

        return studyMaterialDetailList;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show here;
     * null is accepted, and the next getter call replaces it with a fresh empty list.
     */
    public void setStudyMaterialDetailList(ArrayList<ZiLiaoChildInfo> studyMaterialDetailList) {
        this.studyMaterialDetailList = studyMaterialDetailList;
    }

    public String getBannerUrl() {
        return bannerUrl==null?"":bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl==null?"":bannerUrl;
    }
}

/*
 * Holds one region record (codes, names, pinyin spellings, city level, postal and administrative
 * codes, status and timestamps), all as strings, and supplies it to a wheel picker through
 * WheelListener. Each getter returns an empty string when its field is null. Each setter stores
 * what it receives, null included, so a field can be null inside the object yet never reads as
 * null through its getter. getString is the only link to the picker, and it delegates to getName.
 */
package com.renvenia.jiaozie.info;

import com.lordebex.interfaces.WheelListener;

/**
 * 地区信息
 */
public class LocationInfo implements WheelListener {

    /**
     * 地区编号
     */
    private String code;

    /**
     * 地区名称
     */
    private String name;

    /**
     * 地区名称简写
     */
    private String shortName;

    /**
     * 上级地区编号
     */
    private String parentCode;

    /**
     * 地区名称全拼
     */
    private String quanpin;

    /**
     * 地区名称简拼
     */
    private String jianpin;

    /**
     * 城市等级
     */
    private String cityLevel;

    /**
     * 区域编号
     */
    private String zoneNum;

    /**
     * 邮政编码
     */
    private String postCode;

    /**
     * 行政编码
     */
    private String xzCode;

    /**
     * 是否启用
     */
    private String status;

    /**
     * 上级城市id
     */
    private String parentId;

    /**
     * 记录创建时间
     */
    private String createTime;

    /**
     * 记录修改日期
     */
    private String lastUptime;

    /**
     * Supplies the wheel's display text by reusing getName, so a region with no name shows as an
     * empty entry and no null reaches the picker. shortName, quanpin and jianpin are not used
     * here.
     */
    @Override
    public String getString() {
        return getName();
    }

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName==null?"":shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Returns the parent region's code, or empty when unset. parentId is a separate field and
     * nothing here keeps the two in step, so code building a hierarchy must use one of them
     * consistently.
     */
    public String getParentCode() {
        return parentCode==null?"":parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getQuanpin() {
        return quanpin==null?"":quanpin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }

    public String getJianpin() {
        return jianpin==null?"":jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getCityLevel() {
        return cityLevel==null?"":cityLevel;
    }

    public void setCityLevel(String cityLevel) {
        this.cityLevel = cityLevel;
    }

    public String getZoneNum() {
        return zoneNum==null?"":zoneNum;
    }

    public void setZoneNum(String zoneNum) {
        this.zoneNum = zoneNum;
    }

    public String getPostCode() {
        return postCode==null?"":postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getXzCode() {
        return xzCode==null?"":xzCode;
    }

    public void setXzCode(String xzCode) {
        this.xzCode = xzCode;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getParentId() {
        return parentId==null?"":parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

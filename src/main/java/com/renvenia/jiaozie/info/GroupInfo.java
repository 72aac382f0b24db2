/*
 * Describes one chat group tied to a classroom, either QQ or WeChat, with its join codes,
 * per-platform addresses, ordering, member counts and status. Every String setter stores an empty
 * string for null and every getter returns one, so a missing value and an empty one look the same
 * afterwards. The ints default to zero when absent, so a maxNum of 0 cannot be told apart from
 * unset.
 */
package com.renvenia.jiaozie.info;

public class GroupInfo {

    /**
     * 主键
     */
    private int id;

    /**
     * 微信名称
     */
    private String wxName;

    /**
     * 教室id
     */
    private int tcId;

    /**
     * 微信号
     */
    private String wx;

    /**
     * 微信公众号唯一的方式，可以是二维码的url,id等
     */
    private String wxCode;

    /**
     * qq群
     */
    private String qq;

    /**
     * 微信公众二维码地址
     */
    private String qqAdd;

    /**
     * 群名称
     */
    private String name;

    /**
     * 排序
     */
    private int ordNum;

    /**
     * 群类型（v_class_group_type 1:qq   2:微信）
     */
    private String groupType;

    /**
     * 唯一的方式，可以是二维码的url,id等
     */
    private String qqCode;

    /**
     * 安卓地址
     */
    private String androidAdd;

    /**
     * ios地址
     */
    private String iosAdd;

    /**
     * 已添加数量
     */
    private int addNum;

    /**
     * 最大允许加入数
     */
    private int maxNum;

    /**
     * 状态
     */
    private String status;

    /**
     * 创建开始 -- 只有创建人可查看，默认为管理员，默认值为零
     */
    private String createTime;

    /**
     * 上次修改时间  -- 默认为创建人
     */
    private String lastUptime;

    /**
     * Primary key; zero when not set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Links the group to a classroom by its id.
     */
    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * Sort key among groups; the class does no sorting itself, so ordering is up to whoever reads
     * it.
     */
    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq == null ? "" : qq;
    }

    public String getQqAdd() {
        return qqAdd == null ? "" : qqAdd;
    }

    public void setQqAdd(String qqAdd) {
        this.qqAdd = qqAdd == null ? "" : qqAdd;
    }

    /**
     * QQ-side code; its WeChat counterpart is wxCode, read through getWxCode.
     */
    public String getQqCode() {
        return qqCode == null ? "" : qqCode;
    }

    public void setQqCode(String qqCode) {
        this.qqCode = qqCode == null ? "" : qqCode;
    }

    /**
     * One address per platform; the class does not choose between androidAdd and iosAdd by itself.
     */
    public String getAndroidAdd() {
        return androidAdd == null ? "" : androidAdd;
    }

    public void setAndroidAdd(String androidAdd) {
        this.androidAdd = androidAdd == null ? "" : androidAdd;
    }

    public String getIosAdd() {
        return iosAdd == null ? "" : iosAdd;
    }

    public void setIosAdd(String iosAdd) {
        this.iosAdd = iosAdd == null ? "" : iosAdd;
    }

    /**
     * addNum and maxNum are independent; nothing here keeps addNum at or below maxNum, so a full
     * group, e.g. 50 of 50, must be detected by comparing them.
     */
    public int getAddNum() {
        return addNum;
    }

    public void setAddNum(int addNum) {
        this.addNum = addNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    /**
     * Kept as the raw string given, with no parsing or format check.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime == null ? "" : lastUptime;
    }

    public String getWx() {
        return wx == null ? "" : wx;
    }

    public void setWx(String wx) {
        this.wx = wx == null ? "" : wx;
    }

    public String getWxName() {
        return wxName == null ? "" : wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName == null ? "" : wxName;
    }

    public String getWxCode() {
        return wxCode == null ? "" : wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode == null ? "" : wxCode;
    }

    /**
     * A String, not an int: compare against "1" or "2" as text, and an absent type reads as empty,
     * matching neither.
     */
    public String getGroupType() {
        return groupType == null ? "" : groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType == null ? "" : groupType;
    }
}

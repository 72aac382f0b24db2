/*
 * Describes one activity: its text, counts, a receive flag and a list of resource entries, with
 * boolean checks over the type and receive strings. Setters and getters both turn null into an
 * empty string, so the checks never see null and compare case-sensitively against fixed literals.
 * An unknown or unset type makes all three type checks false. The resource list getter lazily
 * creates and keeps an empty list.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;
import java.util.List;

public class WxMiniHuoDongDetailInfo {
    /**
     * 活动标题
     */
    private  String  actTitle;
    /**
     * 活动图片
     */
    private  String  actImg;
    /**
     * 活动填写的关键字
     */
    private  String  actKeyword;
    /**
     * 活动类型
     */
    private  String  actType;
    /**
     * 活动介绍
     */
    private  String  actIntro;
    /**
     * 参与人数
     */
    private  int  needNum;

    /**
     * 参与链接
     */
    private  String actUrl;
    /**
     * 是否参加了活动
     */
    private  String  hasReceive;
    /**
     * 活动id
     */
    private  int  actConfId;
    /**
     * Stored as text with no validation, and set and read through the same null-to-empty accessors
     * as the other strings.
     */
    private  String  originId;
    /**
     * 资源信息列表
     */
    private List<WxMiniHuoDongResInfo> resList;
    /**
     * 参与活动的人
     */
    private int actJoinNum;

    /**
     * True only for the exact string "Group". At most one of the three type checks can be true for
     * a given value, since each compares against a different literal.
     */
    public boolean isPinTuan() {
        return getActType().equals("Group");
    }
    public boolean isJiZan() {
        return getActType().equals("Collect");
    }
    /**
     * 判断是否是分享类型
     */
    public  boolean isShare(){
        return  getActType().equals("Share");
    }
    /**
     * True only when the stored value is exactly "Y"; an unset value reads as empty and gives
     * false.
     */
    public boolean isReceive(){
        return  getHasReceive().equals("Y");
    }

    public int getActConfId() {
        return actConfId;
    }

    public void setActConfId(int actConfId) {
        this.actConfId = actConfId;
    }

    public String getActTitle() {
        return actTitle==null?"":actTitle;
    }

    public void setActTitle(String actTitle) {
        if(actTitle==null){
            actTitle="";
        }
        this.actTitle = actTitle;
    }

    public String getActImg() {
        return actImg==null?"":actImg;
    }

    public void setActImg(String actImg) {
        if(actImg==null){
            actImg="";
        }
        this.actImg = actImg;
    }

    public String getActKeyword() {
        return actKeyword==null?"":actKeyword;
    }

    public void setActKeyword(String actKeyword) {
        if(actKeyword==null){
            actKeyword="";
        }
        this.actKeyword = actKeyword;
    }

    public String getActType() {
        return actType==null?"":actType;
    }

    public void setActType(String actType) {
        if(actType==null){
            actType="";
        }
        this.actType = actType;
    }

    public String getActIntro() {
        return actIntro==null?"":actIntro;
    }

    public void setActIntro(String actIntro) {
        if(actIntro==null){
            actIntro="";
        }
        this.actIntro = actIntro;
    }

    /**
     * needNum and actJoinNum are separate ints with no check tying one to the other; comparing
     * them is left to the caller.
     */
    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public String getActUrl() {
        return actUrl==null?"":actUrl;
    }

    public void setActUrl(String actUrl) {
        if(actUrl==null){
            actUrl="";
        }
        this.actUrl = actUrl;
    }

    public String getOriginId() {
        return originId==null?"":originId;
    }

    public void setOriginId(String originId) {
        if(originId==null){
            originId="";
        }
        this.originId = originId;
    }

    public int getActJoinNum() {
        return actJoinNum;
    }

    public void setActJoinNum(int actJoinNum) {
        this.actJoinNum = actJoinNum;
    }

    public String getHasReceive() {
        return hasReceive==null?"":hasReceive;
    }

    public void setHasReceive(String hasReceive) {
        if(hasReceive==null){
            hasReceive="";
        }
        this.hasReceive = hasReceive;
    }

    /**
     * When no list is set, the first read creates an ArrayList and stores it, so items added to
     * the result stay on the object. The setter keeps the caller's list reference, and setting
     * null makes the next read build a fresh empty list.
     */
    public List<WxMiniHuoDongResInfo> getResList() {
        if(resList==null){
            resList=new ArrayList<WxMiniHuoDongResInfo>();
        }
        return resList;
    }

    public void setResList(List<WxMiniHuoDongResInfo> resList) {
        this.resList = resList;
    }
}

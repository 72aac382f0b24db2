/*
 * Holds one activity entry as a node for the BaseNode-based adapter library, and adds helpers that
 * classify it from its type text and its participation flag. Getters never return null for text:
 * setters turn null into an empty string, and getters repeat the substitution for fields that were
 * never set. getActName, isPinTuan, isJiZan, isShare and isReceive all read through these getters,
 * so they work on a fresh object before any setter has been called.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class WxMiniHuoDongInfo extends BaseExpandNode {
    private int actConfId;
    private String actTitle;
    private String actImg;
    private String actKeyword;
    private String actType;
    private String actIntro;
    /**
     * needNum is a String while actJoinNum is an int, so comparing the two needs a parse of
     * needNum, and the empty-string default does not parse as a number.
     */
    private String needNum; //参与成功所需人数。
    private String actUrl;
    private int actJoinNum; //已参与的人数。
    private String hasReceive; //我有没有参与。

    /**
     * Derives the label from actType, not from the actName field. Types are tested in the order
     * Group, Collect, Share, and the first match wins. For example, "Collect" fails isPinTuan,
     * passes isJiZan and yields the second label, while any other type, including empty, yields an
     * empty string.
     */
    public String getActName() {
        return isPinTuan()?"拼团":(isJiZan()?"集赞":(isShare()?"分享":""));
    }

    private String actName; //活动名字。
    private int actTagId; //Tag Id。

    public boolean isPinTuan(){
        // Matching is exact and case-sensitive, so "group" does not count as a group type.
        return getActType().equals("Group");

    }
    public boolean isJiZan(){
        return getActType().equals("Collect");
    }
    public boolean isShare(){
        return getActType().equals("Share");
    }

    public boolean isReceive(){
        // Only the exact text "Y" counts as received; "N", "y" and the empty default all give
        // false.
        return getHasReceive().equals("Y");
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
        this.actTitle = actTitle == null ? "" : actTitle;
    }

    public String getActImg() {
        return actImg==null?"":actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg == null ? "" : actImg;
    }

    public String getActKeyword() {
        return actKeyword==null?"":actKeyword;
    }

    public void setActKeyword(String actKeyword) {
        this.actKeyword = actKeyword == null ? "" : actKeyword;
    }

    public String getActType() {
        return actType==null?"":actType;
    }

    public void setActType(String actType) {
        this.actType = actType == null ? "" : actType;
    }

    public String getActIntro() {
        return actIntro==null?"":actIntro;
    }

    public void setActIntro(String actIntro) {
        this.actIntro = actIntro == null ? "" : actIntro;
    }

    public String getNeedNum() {
        return needNum==null?"":needNum;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum == null ? "" : needNum;
    }

    public String getActUrl() {
        return actUrl==null?"":actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl == null ? "" : actUrl;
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
        this.hasReceive = hasReceive == null ? "" : hasReceive;
    }

    public void setActName(String actName){
        this.actName = actName == null ? "" : actName;
    }
    public int getActTagId() {
        return actTagId;
    }

    public void setActTagId(int actTagId) {
        this.actTagId = actTagId;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than a list, so this node reports no children.
        return null;
    }
}

/*
 * Holds one node of a knowledge-point tree. The node carries counts of questions, worked questions
 * and right answers for itself, for its children and for its section, plus two stored rates. It
 * extends the expandable node type of the BaseRecyclerViewAdapterHelper library so that library's
 * node adapters can hold it. Its own subtree lives in the children list, not in getChildNode.
 * getStatus derives a progress state from the section totals alone.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeInfo extends BaseExpandNode {

    /**
     * Reads and writes through the accessors never give null, because both the getters and the
     * setters replace null with "".
     */
    private String name,code,subjectCode;
    private ArrayList<KnowledgeInfo> children;
    /**
     * These are plain ints with no range checks. getStatus reads only the two section totals. The
     * rates are stored as given, not computed from the counts.
     */
    private int selfNum,selfWorkedNum,selfRightNum,childrenNum,childWorkedNum,childRightNum,sectionTotalNum,sectionWorkedTotalNum,sectionRightTotalNum,rightRate,workedRightRate;
    private boolean isFrist = false;

    /**
     * The checks run in order, so a section total of 0 gives 0 even when the worked count is
     * positive. With a total of 10, worked 0 gives 1 and worked 4 gives 2. Worked 10 or 12 both
     * give 3, since only a count below the total counts as partial.
     */
    public int getStatus() { //0无 1未做 2部分做 3全做
        if (getSectionTotalNum() == 0){
            return 0;
        }
        if (getSectionWorkedTotalNum() == 0){
            return 1;
        }
        if (getSectionWorkedTotalNum() < getSectionTotalNum()){
            return 2;
        }
        return 3;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    /**
     * The first call creates and keeps an empty list, so a node whose children were never set
     * still returns a list, and later adds to it stay in it.
     */
    public ArrayList<KnowledgeInfo> getChildren() {
        if (children == null){
            children = new ArrayList<>();
        }
        return children;
    }

    /**
     * Stores the list as given, null included; the next getChildren call replaces a null with a
     * new empty list.
     */
    public void setChildren(ArrayList<KnowledgeInfo> children) {
        this.children = children;
    }

    public int getSelfNum() {
        return selfNum;
    }

    public void setSelfNum(int selfNum) {
        this.selfNum = selfNum;
    }

    public int getSelfWorkedNum() {
        return selfWorkedNum;
    }

    public void setSelfWorkedNum(int selfWorkedNum) {
        this.selfWorkedNum = selfWorkedNum;
    }

    public int getSelfRightNum() {
        return selfRightNum;
    }

    public void setSelfRightNum(int selfRightNum) {
        this.selfRightNum = selfRightNum;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public int getChildWorkedNum() {
        return childWorkedNum;
    }

    public void setChildWorkedNum(int childWorkedNum) {
        this.childWorkedNum = childWorkedNum;
    }

    public int getChildRightNum() {
        return childRightNum;
    }

    public void setChildRightNum(int childRightNum) {
        this.childRightNum = childRightNum;
    }

    public int getSectionTotalNum() {
        return sectionTotalNum;
    }

    public void setSectionTotalNum(int sectionTotalNum) {
        this.sectionTotalNum = sectionTotalNum;
    }

    public int getSectionWorkedTotalNum() {
        return sectionWorkedTotalNum;
    }

    public void setSectionWorkedTotalNum(int sectionWorkedTotalNum) {
        this.sectionWorkedTotalNum = sectionWorkedTotalNum;
    }

    public int getSectionRightTotalNum() {
        return sectionRightTotalNum;
    }

    public void setSectionRightTotalNum(int sectionRightTotalNum) {
        this.sectionRightTotalNum = sectionRightTotalNum;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public int getWorkedRightRate() {
        return workedRightRate;
    }

    public void setWorkedRightRate(int workedRightRate) {
        this.workedRightRate = workedRightRate;
    }

    public boolean isFrist() {
        return isFrist;
    }

    public void setFrist(boolean frist) {
        isFrist = frist;
    }

    /**
     * Reports no child nodes to the adapter library; the subtree held in getChildren is not
     * reached through this method.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}

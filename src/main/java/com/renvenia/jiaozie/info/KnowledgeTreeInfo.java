/*
 * Wraps a list of top-level knowledge nodes with three summary counts kept as strings. The count
 * getters give "0" when unset, and getTree creates an empty list on first call.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class KnowledgeTreeInfo {

    private String notWorkNum,errorNum,rightNum;
    private ArrayList<KnowledgeInfo> tree;

    /**
     * The setters store null as given; the "0" default applies only on read.
     */
    public String getNotWorkNum() {
        return notWorkNum == null ? "0" : notWorkNum;
    }

    public void setNotWorkNum(String notWorkNum) {
        this.notWorkNum = notWorkNum;
    }

    public String getErrorNum() {
        return errorNum == null ? "0" : errorNum;
    }

    public void setErrorNum(String errorNum) {
        this.errorNum = errorNum;
    }

    public String getRightNum() {
        return rightNum == null ? "0" : rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public ArrayList<KnowledgeInfo> getTree() {
        if (tree == null){
            tree = new ArrayList<>();
        }
        return tree;
    }

    public void setTree(ArrayList<KnowledgeInfo> tree) {
        this.tree = tree;
    }
}

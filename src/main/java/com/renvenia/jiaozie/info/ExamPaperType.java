/*
 * Holds one exam paper type as a node for the BaseNode tree adapter: an int code and two text
 * labels, with no child nodes, so it acts as a leaf that never expands.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 描述：试卷类型
 */
public class ExamPaperType extends BaseExpandNode {

    private int code;

    private String descp;

    private String nameDescp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescp() {
        // Null reads as an empty string, though the setter stores null as given.
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getNameDescp() {
        return nameDescp == null ? "" : nameDescp;
    }

    public void setNameDescp(String nameDescp) {
        this.nameDescp = nameDescp;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null rather than a list tells the adapter this node has no children.
        return null;
    }
}

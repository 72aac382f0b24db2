/*
 * Represents one region with its code, name and nested sub-regions, forming a tree that is walked
 * through getChildren.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * 描述: 省市区地址树节点
 */
public class AddrInfo {
    private String code;//区域代码
    private String name;//区域名称
    private ArrayList<AddrInfo> children;//下级区域

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Stores a new empty list on the first call, so a leaf region never returns null.
     */
    public ArrayList<AddrInfo> getChildren() {
        if (children == null)
            children = new ArrayList<>();
        return children;
    }
}

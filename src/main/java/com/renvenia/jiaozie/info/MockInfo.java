/*
 * Forms one group for an expandable recycler adapter: a group title plus a list of MockChildInfo
 * entries. Every child query goes through getdList, so the list is created on first use.
 */
package com.renvenia.jiaozie.info;

import com.lordebex.recycle.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 模考信息
 */
public class MockInfo implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<MockChildInfo> {
    /**
     * 组标题
     */
    private String groupName;
    /**
     * 数据list
     */
    private ArrayList<MockChildInfo> dList;

    @Override
    public int getChildCount() {
        return getdList().size();
    }

    @Override
    public MockChildInfo getChildAt(int childIndex) {
        return getdList().get(childIndex);
    }

    @Override
    public boolean isExpandable() {
        // Expandable only when at least one child exists. An empty list or one never set gives
        // false.
        return getdList().size() > 0;
    }

    public String getGroupName() {
        return groupName==null?"":groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Creates and keeps an empty list when none is set, so items added to the returned list stay
     * with this group. Passing null to setdList brings back this lazy creation.
     */
    public ArrayList<MockChildInfo> getdList() {
        if(dList==null){
            dList = new ArrayList<>();
        }
        return dList;
    }

    public void setdList(ArrayList<MockChildInfo> dList) {
        this.dList = dList;
    }
}

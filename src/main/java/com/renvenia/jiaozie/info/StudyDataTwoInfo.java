/*
 * Holds one group of StudyDataDetailsInfo children and answers the library's group interface from
 * that list. All three interface methods go through getVolist, which creates an empty list on
 * first use. A group with no list therefore reports zero children and is not expandable, instead
 * of failing.
 */
package com.renvenia.jiaozie.info;

import com.lordebex.recycle.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

public class StudyDataTwoInfo implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<StudyDataDetailsInfo> {
    private int tcid;
    private String name;
    private String ids;
    private ArrayList<StudyDataDetailsInfo> volist;

    @Override
    public int getChildCount() {
        return getVolist().size();
    }

    @Override
    public StudyDataDetailsInfo getChildAt(int childIndex) {
        return getVolist().get(childIndex);
    }

    @Override
    public boolean isExpandable() {
        return getVolist().size() > 0;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIds() {
        return ids != null ? ids : "";
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getTcid() {
        return tcid;
    }

    public void setTcid(int tcid) {
        this.tcid = tcid;
    }

    public ArrayList<StudyDataDetailsInfo> getVolist() {
        if (volist == null) {
            volist = new ArrayList<>();
        }
        return volist;
    }

    /**
     * Null is allowed here; the next read replaces it with a fresh empty list.
     */
    public void setVolist(ArrayList<StudyDataDetailsInfo> volist) {
        this.volist = volist;
    }
}

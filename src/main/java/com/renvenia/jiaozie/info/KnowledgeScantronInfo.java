/*
 * Tracks a list of answer-sheet entries and a current index into it. Callers can move the index by
 * stId and read the entry at that index or at any other index. Out-of-range reads return a fresh
 * empty entry instead of failing. getPagination turns the index into a one-based "current/total"
 * label.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class KnowledgeScantronInfo {
    /**
     * position starts at 0 and is not range-checked when set; the readers guard it instead.
     */
    private int testLogId,maxWorkedStId,position=0,restTime;
    private ArrayList<Integer> stIdList;
    private ArrayList<ScantronDetailsInfo> virtScantron;

    public int getTotalSize() {
        return getVirtScantron().size();
    }

    /**
     * Moves to the first entry whose stId matches; if none matches, position stays unchanged.
     */
    public void setStPosition(int stId) {
        for (int i=0;i<getVirtScantron().size();i++) {
            if (stId == getVirtScantron().get(i).getStId()) {
                setPosition(i);
                return;
            }
        }
    }

    /**
     * Runs the same search keyed on info's stId, so info must be non-null. A different object with
     * the same stId also matches.
     */
    public void setInfoPosition(ScantronDetailsInfo info) {
        for (int i=0;i<getVirtScantron().size();i++) {
            ScantronDetailsInfo infoTemp = getVirtScantron().get(i);
            if (info.getStId() == infoTemp.getStId()) {
                setPosition(i);
                return;
            }
        }
    }

    /**
     * Returns a new empty entry when the list is empty or position is out of range, so edits to
     * that result are not stored in the list.
     */
    public ScantronDetailsInfo getScantronDetailsInfo() {
        if (getPosition() < 0 || getVirtScantron().size() == 0 || getPosition() >= getVirtScantron().size()){
            return new ScantronDetailsInfo();
        }
        return getVirtScantron().get(getPosition());
    }

    public ScantronDetailsInfo getScantronDetailsInfo(int position) {
        if (position < 0 || getVirtScantron().size() == 0 || position >= getVirtScantron().size()){
            return new ScantronDetailsInfo();
        }
        return getVirtScantron().get(position);
    }

    /**
     * With position 2 and 5 entries this gives "3/5". An empty list gives "0/0" whatever position
     * holds.
     */
    public String getPagination() {
        if (getTotalSize() == 0){
            return 0+"/"+ 0;
        }
        return ((getPosition() + 1) +"/"+ getTotalSize());
    }

    public int getTestLogId() {
        return testLogId;
    }

    public void setTestLogId(int testLogId) {
        this.testLogId = testLogId;
    }

    public int getMaxWorkedStId() {
        return maxWorkedStId;
    }

    public void setMaxWorkedStId(int maxWorkedStId) {
        this.maxWorkedStId = maxWorkedStId;
    }

    public ArrayList<Integer> getStIdList() {
        if (stIdList == null){
            stIdList = new ArrayList<>();
        }
        return stIdList;
    }

    public void setStIdList(ArrayList<Integer> stIdList) {
        this.stIdList = stIdList;
    }

    public ArrayList<ScantronDetailsInfo> getVirtScantron() {
        if (virtScantron == null){
            virtScantron = new ArrayList<>();
        }
        return virtScantron;
    }

    public void setVirtScantron(ArrayList<ScantronDetailsInfo> virtScantron) {
        this.virtScantron = virtScantron;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }
}

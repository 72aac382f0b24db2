/*
 * Keeps a paper's answer-sheet entries in virtScantron, plus a cursor index into them. Callers
 * move the cursor by index or by an entry's stId, then read the entry at the cursor or at any
 * index, and getPagination turns the cursor into a one-based label. An index out of range gives an
 * empty ScantronDetailsInfo rather than an exception. Both lists are created on first read and
 * kept, so items added to a returned list stay in this object.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * *********************************
 * 项目: JiaoZieEdu
 * 包名: com.renvenia.jiaozie.info
 * <p>
 * 描述: 答题卡
 * *********************************
 */
public class QuestionScantronInfo extends PaperScantronInfo {
    private ArrayList<Integer> stIdList;//试题列表
    private ArrayList<ScantronDetailsInfo> virtScantron;//数据列表
    private int position = 0;
    private int paperLogId;//试卷记录id

    public int getTotalSize() {
        return getVirtScantron().size();
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        // Negatives clamp to 0 but there is no upper bound; an index past the end is handled by
        // the range checks in the readers.
        this.position = position < 0 ? 0 : position;
    }

    /**
     * Linear scan where the first entry with a matching stId wins; if none matches, the cursor
     * stays where it was.
     */
    public void setStPosition(int stId) {
        for (int i = 0; i < getVirtScantron().size(); i++) {
            if (stId == getVirtScantron().get(i).getStId()) {
                setPosition(i);
                return;
            }
        }
    }

    @Override
    public void setInfoPosition(ScantronDetailsInfo info) {
        for (int i = 0; i < getVirtScantron().size(); i++) {
            ScantronDetailsInfo temp = getVirtScantron().get(i);
            if (info.getStId() == temp.getStId()) {
                setPosition(i);
                return;
            }
        }
    }

    @Override
    public ScantronDetailsInfo getScantronDetailsInfo() {
        if (getPosition() < 0 || getVirtScantron().size() == 0 || getPosition() >= getVirtScantron().size()) {
            return new ScantronDetailsInfo();
        }
        return getVirtScantron().get(getPosition());
    }

    @Override
    public ScantronDetailsInfo getScantronDetailsInfo(int position) {
        if (position < 0 || getVirtScantron().size() == 0 || position >= getVirtScantron().size()) {
            return new ScantronDetailsInfo();
        }
        return getVirtScantron().get(position);
    }

    @Override
    public String getPagination() {
        // One-based for display: cursor 2 with 5 entries gives "3/5", and an empty list gives
        // "0/0".
        return getTotalSize() == 0 ? "0/0" : ((getPosition() + 1) + "/" + getTotalSize());
    }

    public int getPaperLogId() {
        return paperLogId;
    }

    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }

    public ArrayList<Integer> getStIdList() {
        if (stIdList == null) {
            stIdList = new ArrayList<>();
        }
        return stIdList;
    }

    public void setStIdList(ArrayList<Integer> stIdList) {
        this.stIdList = stIdList;
    }

    public ArrayList<ScantronDetailsInfo> getVirtScantron() {
        if (virtScantron == null) {
            virtScantron = new ArrayList<>();
        }
        return virtScantron;
    }

    public void setVirtScantron(ArrayList<ScantronDetailsInfo> virtScantron) {
        this.virtScantron = virtScantron;
    }
}

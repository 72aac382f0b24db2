/*
 * Holds a paper's question groups and tracks the current question, mapping between a flat question
 * index and a pair of group index and index within that group. getInts builds the flat list of
 * pairs from data on first use, filtered by isError through each group's getShitiList, and caches
 * it. Only removePosition and setInts reset that cache. Every position, lookup and count method
 * reads through the cache, so changing data, isError or a group's list directly leaves it out of
 * step until it is reset. Remaining time, paper type and current question id are plain values
 * carried alongside.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;
import java.util.List;

public class PaperScantronInfo {
    // 扫题下标集合
    List<int[]> ints;

    // 扫题接口data
    private ArrayList<ScantronDataInfo> data;

    // pPosition --> 题目类型下标   cPosition --> 题号
    int pPosition, cPosition;

    // 剩余答题时间
    int restTime;
    // 是否查看错题，true: 仅查看错题， false：查看所有题目
    boolean isError = false;

    // 当前试卷类型
    int paperShitiType;

    // 当前题目id
    int currentShitiId;


    /**
     * 题目下标集合
     */
    public List<int[]> getInts() {
        // Each group adds one [groupIndex, itemIndex] pair per question in its list for the
        // current isError mode; e.g. groups of sizes 2 and 1 give [0,0], [0,1], [1,0]. This reads
        // the data field directly, not through getData, so a list must have been set with setData
        // first.
        if (ints == null) {
            ints = new ArrayList<>();
            for (int to = 0; to < data.size(); to++) {
                for (int ca = 0; ca < data.get(to).getShitiList(isError).size(); ca++) {
                    int[] position = new int[2];
                    position[0] = to;
                    position[1] = ca;
                    ints.add(position);
                }
            }
        }
        return ints;
    }

    /**
     * 删除一道题
     *
     * @param position 需要删除的题目的下标
     */
    public void removePosition(int position) {
        // position is a flat index into the cached pairs, and an out-of-range value throws from
        // the list lookup. The bounds check below guards against pairs that no longer match data.
        int pP = getInts().get(position)[0];
        int cP = getInts().get(position)[1];
        if (pP < data.size() && cP < data.get(pP).getShitiList(isError).size()) {
            data.get(pP).getShitiList(isError).remove(cP);
            // A group left empty is dropped, which shifts every later group index down by one, so
            // a stored pPosition past it now refers to the next group.
            if (data.get(pP).getShitiList(isError).size() == 0) {
                data.remove(pP);
            }
            // Clearing the cache makes the getInts call below rebuild the pairs against the
            // shortened lists. If the bounds check fails, the old cache is kept as is.
            ints = null;
        }
        getInts();
    }

    /**
     * 设置题目类型和题号下标
     *
     * @param position 题目总下标
     */
    public void setPosition(int position) {
        // With no questions, both indices fall back to 0 instead of indexing an empty list; a
        // non-empty list with an out-of-range position still throws.
        if (getInts().size() == 0) {
            pPosition = 0;
            cPosition = 0;
            return;
        }
        pPosition = getInts().get(position)[0];
        cPosition = getInts().get(position)[1];
    }

    /**
     * 设置题目类型和题号下标
     *
     * @param pP 题目类型
     * @param cP 题号
     */
    public void setPosition(int pP, int cP) {
        // Stores the raw indices without validation; the getters that read them check only the
        // upper bounds before indexing.
        pPosition = pP;
        cPosition = cP;
    }

    /**
     * 获取当前相对总下标
     */
    public int getPosition() {
        return getPosition(pPosition, cPosition);
    }

    /**
     * 获取传入的题目类型和题号下标的相对下标
     */
    public int getPosition(int pP, int cP) {
        List<int[]> ints = getInts();
        // Linear scan that returns the first flat index whose pair matches.
        for (int i = 0; i < getInts().size(); i++) {
            int[] ints1 = ints.get(i);
            if (ints1[0] == pP && ints1[1] == cP) {
                return i;
            }
        }
        // A pair that is not found yields 0, the same result as the first question, so a miss
        // can't be told apart from the first entry.
        return 0;
    }

    /**
     * 获取总下标对应的题目信息
     */
    public ScantronDetailsInfo getScantronDetailsInfo(int position) {
        int pP = getInts().get(position)[0];
        int cP = getInts().get(position)[1];
        // A stale pair returns a new empty ScantronDetailsInfo instead of throwing.
        if (pP < data.size() && cP < data.get(pP).getShitiList(isError).size()) {
            return data.get(pP).getShitiList(isError).get(cP);
        }
        return new ScantronDetailsInfo();
    }

    public ScantronDetailsInfo getScantronDetailsInfo() {
        // This overload uses pPosition and cPosition directly rather than the cache, and it also
        // tolerates null data.
        if (data != null && pPosition < data.size() && cPosition < data.get(pPosition).getShitiList(isError).size()) {
            return data.get(pPosition).getShitiList(isError).get(cPosition);
        }
        return new ScantronDetailsInfo();
    }

    /**
     * 根据Id 查找题目位置
     * @param shitiId
     */
    public void setStIdPosition(int shitiId){
        // getData creates an empty list when data is null, so the search then finds nothing.
        // Groups are searched in order and the first question whose getStId matches becomes
        // current; with no match the position is left unchanged.
        List<ScantronDataInfo> dataInfos = getData();
        for (int pPosition1 = 0; pPosition1 < dataInfos.size(); pPosition1++) {
            ScantronDataInfo scantronDataInfo = dataInfos.get(pPosition1);
            for (int cPosition1 = 0; cPosition1 < scantronDataInfo.getShitiList(isError).size(); cPosition1++) {
                ScantronDetailsInfo detailsInfo = scantronDataInfo.getShitiList(isError).get(cPosition1);
                if (shitiId == detailsInfo.getStId()){
                    setPosition(pPosition1,cPosition1);
                    return;
                }
            }
        }
    }

    /**
     * 根据Info 设置默认位置
     * @param info
     */
    public void setInfoPosition(ScantronDetailsInfo info){
        // Same search as setStIdPosition, keyed by the getStId of info, which must be non-null.
        List<ScantronDataInfo> dataInfos = getData();
        for (int pPosition1 = 0; pPosition1 < dataInfos.size(); pPosition1++) {
            ScantronDataInfo scantronDataInfo = dataInfos.get(pPosition1);
            for (int cPosition1 = 0; cPosition1 < scantronDataInfo.getShitiList(isError).size(); cPosition1++) {
                ScantronDetailsInfo detailsInfo = scantronDataInfo.getShitiList(isError).get(cPosition1);
                if (info.getStId() == detailsInfo.getStId()) {
                    setPosition(pPosition1, cPosition1);
                    return;
                }
            }
        }
    }


    /**
     * 获取试卷题型信息
     */
    public PaperDati getPaperDati() {
        // Falls back to a new PaperDati when pPosition is past the last group, for example after
        // removePosition has dropped the final group.
        if (pPosition < data.size()) {
            return data.get(pPosition).getPaperDati();
        }
        return new PaperDati();
    }

    /**
     * 获取当前题型的ScantronDataInfo
     */
    public ScantronDataInfo getScantronDataInfo() {
        if (pPosition < data.size()) {
            return data.get(pPosition);
        }
        return new ScantronDataInfo();
    }

    /**
     * 获取题号样式
     */
    public String getPagination() {
        // One-based current index over the total; the +1 is added as a number before the string
        // join, so flat index 2 of 5 gives "3/5".
        if (getTotal() == 0) {
            return "0/0";
        }
        return getPosition() + 1 + "/" + getTotal();
    }

    /**
     * 题目总数
     */
    public int getTotal() {
        // Counts only the questions visible in the current isError mode.
        return getInts().size();
    }


    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getCurrentShitiId() {
        return currentShitiId;
    }

    public void setCurrentShitiId(int currentShitiId) {
        this.currentShitiId = currentShitiId;
    }


    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }

    public int getpPosition() {
        return pPosition;
    }

    public void setpPosition(int pPosition) {
        this.pPosition = pPosition;
    }

    public int getcPosition() {
        return cPosition;
    }

    public void setcPosition(int cPosition) {
        this.cPosition = cPosition;
    }

    public ArrayList<ScantronDataInfo> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(ArrayList<ScantronDataInfo> data) {
        this.data = data;
    }

    public boolean isError() {
        return isError;
    }

    /**
     * The cached pairs are not cleared here; calling setInts(null) makes the next getInts rebuild
     * them for the new mode.
     */
    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Passing null makes the next getInts rebuild the pairs from data.
     */
    public void setInts(List<int[]> ints) {
        this.ints = ints;
    }
}

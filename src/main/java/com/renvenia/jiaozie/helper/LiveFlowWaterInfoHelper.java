/*
 * Stores live flow records in a greenDAO table through a lazily created singleton. Rows are
 * written by insert-or-replace and read all at once or in a limited batch. They are removed in one
 * transaction by passing back a list.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.LiveFlowWaterInfoDao;
import com.renvenia.jiaozie.info.LiveFlowWaterInfo;

import java.util.List;

public class LiveFlowWaterInfoHelper {
    private LiveFlowWaterInfoDao dao;

    private static class Holder{
        private static final LiveFlowWaterInfoHelper instance=new LiveFlowWaterInfoHelper();
    }

    public static final LiveFlowWaterInfoHelper getInstance(){
        return Holder.instance;
    }

    public LiveFlowWaterInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getLiveFlowWaterInfoDao();
    }

    public void instarOrupdate(LiveFlowWaterInfo info){
        dao.insertOrReplaceInTx(info);
    }

    public List<LiveFlowWaterInfo> loadAll() {
        return dao.loadAll();
    }

    public List<LiveFlowWaterInfo> loadLimit(int limit) {
        // No ordering is set, so the database decides which rows fill a batch of limit rows.
        return dao.queryBuilder()
                .limit(limit)
                .list();
    }

    public void deleteList(List<LiveFlowWaterInfo> list){
        dao.deleteInTx(list);
    }

}

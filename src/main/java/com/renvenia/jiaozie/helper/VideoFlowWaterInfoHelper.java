/*
 * Stores video flow records in a greenDAO table behind a lazily created singleton. Records are
 * saved with insert-or-replace and read whole or in a batch capped by loadLimit. They are deleted
 * in one transaction by handing the list back to deleteList.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.VideoFlowWaterInfoDao;
import com.renvenia.jiaozie.info.VideoFlowWaterInfo;

import java.util.List;

public class VideoFlowWaterInfoHelper {
    private VideoFlowWaterInfoDao dao;

    private static class Holder{
        private static final VideoFlowWaterInfoHelper instance=new VideoFlowWaterInfoHelper();
    }

    public static final VideoFlowWaterInfoHelper getInstance(){
        return Holder.instance;
    }

    public VideoFlowWaterInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getVideoFlowWaterInfoDao();
    }

    public void instarOrupdate(VideoFlowWaterInfo info){
        dao.insertOrReplaceInTx(info);
    }

    public List<VideoFlowWaterInfo> loadAll() {
        return dao.loadAll();
    }

    public List<VideoFlowWaterInfo> loadLimit(int limit) {
        // No order is given, so the database chooses which rows make up the batch.
        return dao.queryBuilder()
                .limit(limit)
                .list();
    }

    public void deleteList(List<VideoFlowWaterInfo> list){
        dao.deleteInTx(list);
    }
}

/*
 * Manages log refresh records in a greenDAO table behind a lazily created singleton. Records can
 * be written one by one or updated as a list. They can be found by user, video and course plan
 * together, read in limited batches, and deleted as a list.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.LogRefreshInfoDao;
import com.renvenia.jiaozie.info.LogRefreshInfo;

import java.util.List;

public class LogRefreshInfoHelper {

    private LogRefreshInfoDao dao;
    
    private static class Holder{
        private static final LogRefreshInfoHelper instance=new LogRefreshInfoHelper();
    }
    
    public static final LogRefreshInfoHelper getInstance(){
        return Holder.instance;
    }
    
    public LogRefreshInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getLogRefreshInfoDao();
    }
    
    //插入或者覆盖
    public void instarOrupdate(LogRefreshInfo info){
        dao.insertOrReplaceInTx(info);
    }
    
    //更新
    public void update(LogRefreshInfo info) {
        dao.update(info);
    }

    //更新
    public void updateList(List<LogRefreshInfo> infos) {
        // A null or empty list returns without opening a transaction.
        if (infos!=null && infos.size()!=0)
            dao.updateInTx(infos);
    }
    
    //按uid、videoId和coursePlanId查询
    public List<LogRefreshInfo> queryFromUidAndVideoId(long uid,int videoId,int coursePlanId){
        // The three conditions are joined with AND, so a row must match uid, videoId and
        // coursePlanId; no match gives an empty list.
        return dao.queryBuilder()
                .where(LogRefreshInfoDao.Properties.Uid.eq(uid),
                        LogRefreshInfoDao.Properties.VideoId.eq(videoId),
                        LogRefreshInfoDao.Properties.CoursePlanId.eq(coursePlanId))
                .list();
    }

    public List<LogRefreshInfo> loadAll() {
        return dao.loadAll();
    }

    public List<LogRefreshInfo> loadLimit(int limit) {
        // No ordering is set, so rows in the batch come back in whatever order the database
        // returns.
        return dao.queryBuilder().limit(limit).list();
    }

    public void deleteList(List<LogRefreshInfo> list) {
        dao.deleteInTx(list);
    }
}

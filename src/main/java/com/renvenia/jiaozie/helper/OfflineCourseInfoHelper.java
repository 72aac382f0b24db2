/*
 * Stores offline course records in a greenDAO table, looked up by tcId, behind a lazily created
 * singleton. Writes use insert-or-replace or a plain update of an entity already stored. Reads
 * return all rows or the single row for a tcId, and deletion runs a query on tcId.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.OfflineCourseInfoDao;
import com.renvenia.jiaozie.info.OfflineCourseInfo;

import org.greenrobot.greendao.query.DeleteQuery;

import java.util.List;

public class OfflineCourseInfoHelper {
    
    private OfflineCourseInfoDao dao;
    
    private static class Holder{
        private static final OfflineCourseInfoHelper instance=new OfflineCourseInfoHelper();
    }
    
    public static final OfflineCourseInfoHelper getInstance(){
        return OfflineCourseInfoHelper.Holder.instance;
    }
    
    public OfflineCourseInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getOfflineCourseInfoDao();
    }

    //插入或者覆盖
    public void instarOrupdate(OfflineCourseInfo offlineCourseInfo){
        dao.insertOrReplaceInTx(offlineCourseInfo);
    }
    
    //查询所有
    public List<OfflineCourseInfo> getAll(){
        return dao.loadAll();
    }

    //按tcId查询
    public OfflineCourseInfo formTcId(int tcId){
        // Returns null when no course has this tcId; unique() throws if several rows share it.
        return dao.queryBuilder()
                .where(OfflineCourseInfoDao.Properties.TcId.eq(tcId))
                .unique();
    }

    //修改离线课程
    public void update(OfflineCourseInfo offlineCourseInfo){
        dao.update(offlineCourseInfo);
    }

    //删除课程：按tcId
    public void delete(int tcId){
        DeleteQuery<OfflineCourseInfo> dq = dao.queryBuilder()
                .where(OfflineCourseInfoDao.Properties.TcId.eq(tcId))
                .buildDelete();
        // Deletes by SQL without loading rows, so course objects already fetched keep their
        // values.
        dq.executeDeleteWithoutDetachingEntities();
    }
    
}

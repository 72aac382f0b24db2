/*
 * Keeps download records in a greenDAO table looked up by URL, through a lazily created singleton.
 * There are two write paths. insert and update use the URL lookup and a plain update, while
 * instarOrupdate replaces by primary key in a transaction. Both progress overloads skip the
 * database when the value has not changed.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.DownLoadInfoDao;
import com.renvenia.jiaozie.info.DownLoadInfo;

import org.greenrobot.greendao.query.DeleteQuery;

import java.util.List;

public class DownLoadInfoHelper {
    private DownLoadInfoDao dao;
    
    private static class Holder{
        private static final DownLoadInfoHelper instance=new DownLoadInfoHelper();
    }
    
    public static final DownLoadInfoHelper getInstance(){
        return Holder.instance;
    }
    
    public DownLoadInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getDownLoadInfoDao();
    }
    
    //所有的查询
    public List<DownLoadInfo> query() {
        return dao.queryBuilder().list();
    }
    
    //按key查询
    public DownLoadInfo query(String url) {
        // unique() returns null when no row has this URL and throws if more than one does.
        return dao.queryBuilder()
                .where(DownLoadInfoDao.Properties.Url.eq(url))
                .unique();
    }

    //插入
    public void insert(DownLoadInfo key) {
        DownLoadInfo downLoadInfo=query(key.getUrl());
        if (null==downLoadInfo){
            dao.insert(key);
        }else {
            update(key);
        }
    }

    //更新
    public void update(DownLoadInfo info) {
        dao.update(info);
    }

    //进度变化时更新进度
    public void update(DownLoadInfo info,int progress) {
        // Avoids a write on every call: with 40 stored, a call with 40 does nothing, while 41 sets
        // 41 and updates the row.
        if (info.getProgress()!=progress){
            info.setProgress(progress);
            update(info);
        }
    }

    //按key删除
    public void delete(String url) {
        DeleteQuery<DownLoadInfo> dq = dao.queryBuilder()
                .where(DownLoadInfoDao.Properties.Url.eq(url))
                .buildDelete();
        // Removes matching rows with a SQL delete without looking up entities first, so objects
        // already loaded stay as they are.
        dq.executeDeleteWithoutDetachingEntities();
    }

    public void delete(DownLoadInfo info) {
        dao.delete(info);
    }

    //删除所有
    public void deleteAll() {
        dao.deleteAll();
    }

    public void instarOrupdate(DownLoadInfo info){
        dao.insertOrReplaceInTx(info);
    }

    public void instarOrupdate(DownLoadInfo info,int progress){
        if (info.getProgress()!=progress){
            info.setProgress(progress);
            instarOrupdate(info);
        }
    }
}

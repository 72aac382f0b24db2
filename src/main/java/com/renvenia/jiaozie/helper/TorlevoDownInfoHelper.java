/*
 * Manages download records in a greenDAO table, looked up by videoId, vid or tcId, through a
 * lazily created singleton. Writes use insert-or-replace, a plain update or a batch update; the
 * progress overload writes only when the downloaded amount changes. Deletion works per entity, per
 * tcId or for the whole table.
 */
package com.renvenia.jiaozie.helper;

import android.text.TextUtils;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.TorlevoDownloadInfoDao;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;

import org.greenrobot.greendao.query.DeleteQuery;

import java.util.ArrayList;
import java.util.List;

public class TorlevoDownInfoHelper {
    private TorlevoDownloadInfoDao dao;
    
    private static class Holder{
        private static final TorlevoDownInfoHelper instance=new TorlevoDownInfoHelper();
    }
    
    public static final TorlevoDownInfoHelper getInstance(){
        return TorlevoDownInfoHelper.Holder.instance;
    }
    
    public TorlevoDownInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getTorlevoDownloadInfoDao();
    }
    
    //按key查询
    public TorlevoDownloadInfo query(int videoId) {
        // Expects at most one row per videoId: none gives null, and more than one makes unique()
        // throw.
        return dao.queryBuilder()
                .where(TorlevoDownloadInfoDao.Properties.VideoId.eq(videoId))
                .unique();
    }

    //按vid查询
    public List<TorlevoDownloadInfo> query(String vid) {
        // A null or empty vid returns a new empty list without querying.
        if (TextUtils.isEmpty(vid)) return new ArrayList<>();
        return dao.queryBuilder()
                .where(TorlevoDownloadInfoDao.Properties.Vid.eq(vid))
                .list();
    }

    //vid不为空的所有
    public List<TorlevoDownloadInfo> queryVidNotNull() {
        // Rows whose vid is null are left out.
        return dao.queryBuilder()
                .where(TorlevoDownloadInfoDao.Properties.Vid.isNotNull())
                .list();
    }

    //插入或者覆盖
    public void insert(TorlevoDownloadInfo info) {
        dao.insertOrReplaceInTx(info);
    }
    
    //所有
    public List<TorlevoDownloadInfo> loadAll() {
        return dao.loadAll();
    }

    //按tcId所有
    public List<TorlevoDownloadInfo> loadAll(int tcId) {
        return dao.queryBuilder()
                .where(TorlevoDownloadInfoDao.Properties.TcId.eq(tcId)).list();
    }

    //更新
    public void update(TorlevoDownloadInfo info) {
        dao.update(info);
    }

    //进度变化时更新
    public void update(TorlevoDownloadInfo info,long downloaded,long total) {
        // The downloaded amount is kept in the percent field and is the only value compared. With
        // 500 stored, a call with 500 and a new total writes nothing; with 600, both percent and
        // total are set and saved.
        if (downloaded!=info.getPercent()){
            info.setPercent(downloaded);
            info.setTotal(total);
            update(info);
        }
    }

    //更新
    public void updateList(List<TorlevoDownloadInfo> infos) {
        // Null or empty lists are ignored.
        if (infos!=null && infos.size()!=0)
            dao.updateInTx(infos);
    }
    
    //删除
    public void delete(TorlevoDownloadInfo info) {
        dao.delete(info);
    }

    //按tcId删除
    public void delete(int tcId) {
        DeleteQuery<TorlevoDownloadInfo> dq = dao.queryBuilder()
                .where(TorlevoDownloadInfoDao.Properties.TcId.eq(tcId))
                .buildDelete();
        // Runs a SQL delete on tcId; entities already loaded are not detached and keep their
        // values.
        dq.executeDeleteWithoutDetachingEntities();
    }

    //删除所有
    public void deleteAll() {
        dao.deleteAll();
    }

}

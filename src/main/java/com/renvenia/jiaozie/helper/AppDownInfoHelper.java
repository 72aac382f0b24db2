/*
 * Wraps the greenDAO table of app download records, one per version number. insert acts as an
 * upsert keyed on version, and the progress overload sets the field and then writes through
 * update.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.AppDownloadInfoDao;
import com.renvenia.jiaozie.info.AppDownloadInfo;

public class AppDownInfoHelper {
    
    private AppDownloadInfoDao dao;
    
    private static class Holder{
        /**
         * Holder idiom: the instance is built on the first getInstance call, when the JVM
         * initialises this nested class.
         */
        private static final AppDownInfoHelper instance=new AppDownInfoHelper();
    }
    
    public static final AppDownInfoHelper getInstance(){
        return AppDownInfoHelper.Holder.instance;
    }
    
    public AppDownInfoHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getAppDownloadInfoDao();
    }
    
    //按key查询
    public AppDownloadInfo query(int version) {
        return dao.queryBuilder()
                .where(AppDownloadInfoDao.Properties.Version.eq(version))
                .unique();
    }

    //插入
    public void insert(AppDownloadInfo key) {
        AppDownloadInfo old=query(key.getVersion());
        if (old==null){
            dao.insert(key);
        }else {
            // Copying the stored _id onto the new record makes update overwrite the existing row
            // for that version.
            key.set_id(old.get_id());
            update(key);
        }
    }

    //更新
    public void update(AppDownloadInfo info) {
        dao.update(info);
    }

    //更新进度
    public void update(AppDownloadInfo info, int progress) {
        info.setProgress(progress);
        update(info);
    }
    
    //删除所有
    public void deleteAll() {
        dao.deleteAll();
    }
}

/*
 * Keeps one process-wide greenDAO database, created eagerly when the class loads. init opens a
 * writable "pmp_db" through MySQLiteOpenHelper, wraps it in a DaoMaster and opens a first
 * DaoSession. getNewSession replaces that shared session, so later getDaoSession calls return the
 * newest one.
 */
package com.renvenia.jiaozie.base.greendao;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.green.DaoMaster;
import com.renvenia.jiaozie.green.DaoSession;

/**
 * 数据库管理类
 */

public class GreenDaoManager {

    private static final GreenDaoManager instance = new GreenDaoManager();
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        init();
    }

    public static GreenDaoManager getInstance() {
        return instance;
    }

    private void init() {
        //创建一个帮助类
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(MyApplication.getInstance(), "pmp_db", null);
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }
}

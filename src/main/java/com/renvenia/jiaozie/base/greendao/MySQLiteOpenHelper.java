/*
 * Opens the app database through greenDAO's generated OpenHelper and, on a version change, runs
 * MigrationHelper rather than only rebuilding tables. The helper is given callbacks that drop and
 * recreate all tables through DaoMaster, together with the five DAO classes it migrates.
 */
package com.renvenia.jiaozie.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvenia.jiaozie.green.AppDownloadInfoDao;
import com.renvenia.jiaozie.green.DaoMaster;
import com.renvenia.jiaozie.green.DownLoadInfoDao;
import com.renvenia.jiaozie.green.OfflineCourseInfoDao;
import com.renvenia.jiaozie.green.TorlevoDownloadInfoDao;
import com.renvenia.jiaozie.green.StorageUserDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Runs when the stored database version is below the schema version. Only the DAO classes
     * listed after the listener are passed to the migration, so a new entity table has to be added
     * to that list.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //操作数据库的升级工具
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AppDownloadInfoDao.class, StorageUserDao.class,
                TorlevoDownloadInfoDao.class,
                OfflineCourseInfoDao.class,
                DownLoadInfoDao.class);
    }
}

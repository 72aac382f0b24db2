/*
 * Exercises the app's local greenDAO database under Robolectric through three cases: download
 * records through their helper, the logged-in user through its helper, and a schema upgrade run on
 * a separately built older database. The first two tests share the app-wide DAO session from
 * GreenDaoManager, so each clears its table or logs off before it starts. They call forget()
 * before each read that must come from the table rather than from entities the session still
 * holds.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.base.greendao.MySQLiteOpenHelper;
import com.renvenia.jiaozie.green.DaoMaster;
import com.renvenia.jiaozie.green.DaoSession;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.StorageUser;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local database: a DAO through its helper, the logged-in user, and the schema upgrade. */
@RunWith(RobolectricTestRunner.class)
public class CoreDatabaseTest {

    /**
     * Uses the same database as the app-wide session, so raw SQL here sees exactly what the
     * helpers wrote.
     */
    private static Database db() {
        return GreenDaoManager.getInstance().getDaoMaster().getDatabase();
    }

    /** Forgets the entities the session holds, so the next read comes from the table. */
    private static void forget() {
        GreenDaoManager.getInstance().getDaoSession().clear();
    }

    /**
     * COUNT(*) always yields one row, so moveToFirst needs no check. The table name is joined into
     * the SQL, and only constant names are passed.
     */
    private static int count(String table) {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void downloadRecordIsStoredFoundByUrlAndUpdated() {
        // as the material list does it: a record at "waiting", then progress, then done
        DownLoadInfoHelper helper = DownLoadInfoHelper.getInstance();
        // Empties the table first, because the shared database may still hold rows from another
        // test and the size check below expects exactly one.
        helper.deleteAll();
        String url = "http://files.invalid/notes.pdf";
        // The last argument is the type, which later reads back as 2.
        DownLoadInfo info = new DownLoadInfo("Notes", url, "/data/FreeDatanotes.pdf", 2);
        helper.insert(info);
        assertNotNull(info.get_id());

        DownLoadInfo found = helper.query(url);
        found.setStatus(1);
        // This form takes the progress separately from the entity; the status set just before is
        // also expected to persist.
        helper.update(found, 42);
        // Without this, the query could hand back the same cached object and pass without anything
        // being written.
        forget();
        found = helper.query(url);
        assertEquals("Notes", found.getTitle());
        assertEquals(42, found.getProgress());
        assertEquals(1, found.getStatus());
        assertEquals(2, found.getType());
        // Reads the columns directly to show the values reached the table, not only the entity.
        try (Cursor c = db().rawQuery("SELECT PROGRESS, STATUS FROM DOWN_LOAD_INFO WHERE URL = ?", new String[]{url})) {
            assertTrue(c.moveToFirst());
            assertEquals(42, c.getInt(0));
            assertEquals(1, c.getInt(1));
        }

        found.setProgress(100);
        found.setStatus(2);
        helper.update(found);
        forget();
        assertEquals(2, helper.query(url).getStatus());
        // query() with no URL returns all records; a count of one shows the updates changed the
        // row rather than adding another.
        assertEquals(1, helper.query().size());
        assertNull(helper.query("http://files.invalid/other.pdf"));
        helper.delete(url);
        assertNull(helper.query(url));
    }

    @Test
    public void loggedInUserIsStoredWithItsTokenAndClearedOnLogOff() {
        StorageUserHelper users = StorageUserHelper.getInstance();
        MyApplication app = MyApplication.getInstance();
        // Starts from a logged-out state whatever earlier tests left behind.
        users.logOff();
        assertFalse(app.isLogin());

        StorageUser user = new StorageUser();
        user.setId(7);
        user.setPhone("13800000001");
        // The token is stored in the user's DATA field, which the assertion after the reload
        // checks.
        users.login(user, "TOKEN-7");
        assertTrue(app.isLogin());
        forget();
        // Reloads the user from the table after the session was cleared.
        users.pickupUserState();
        assertEquals(7, users.getUser().getId());
        assertEquals("TOKEN-7", users.getUser().getData());

        // the profile the server sends later fills in the user and keeps the token
        StorageUser profile = new StorageUser();
        profile.setId(7);
        profile.setNickName("Ann");
        profile.setPhone("13800000001");
        // The profile carries no token, yet the token is expected to survive, so this replace must
        // keep the stored DATA.
        users.insertOrReplaceInTx(profile);
        forget();
        users.pickupUserState();
        assertEquals("Ann", users.getUser().getNickName());
        assertEquals("TOKEN-7", users.getUser().getData());
        // One row shows the replace matched the existing user instead of inserting a second.
        assertEquals(1, count("STORAGE_USER"));
        assertTrue(app.isLogin());

        // Logging off must clear both the in-memory user and every stored row.
        users.logOff();
        assertFalse(app.isLogin());
        assertNull(users.getUser());
        assertEquals(0, count("STORAGE_USER"));
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheRows() {
        // an older database: the user table without WEIXIN, the download table without STATUS
        Context ctx = RuntimeEnvironment.getApplication();
        // A separate database file keeps the upgrade away from the app's own database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("old_db").getPath(), null);
        old.execSQL("CREATE TABLE \"STORAGE_USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ID\" INTEGER NOT NULL,"
                + "\"DATA\" TEXT,\"HEAD_IMG\" TEXT,\"NICK_NAME\" TEXT,\"REAL_NAME\" TEXT,\"SEX\" TEXT,\"PHONE\" TEXT,\"EMAIL\" TEXT,\"QQ\" TEXT);");
        old.execSQL("CREATE TABLE \"DOWN_LOAD_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"URL\" TEXT,\"TITLE\" TEXT,"
                + "\"PATH\" TEXT,\"PROGRESS\" INTEGER NOT NULL,\"TYPE\" INTEGER NOT NULL);");
        ContentValues u = new ContentValues();
        u.put("ID", 7);
        u.put("DATA", "TOKEN-7");
        u.put("NICK_NAME", "Ann");
        old.insert("STORAGE_USER", null, u);
        ContentValues d = new ContentValues();
        d.put("URL", "http://files.invalid/notes.pdf");
        d.put("TITLE", "Notes");
        d.put("PROGRESS", 100);
        d.put("TYPE", 2);
        old.insert("DOWN_LOAD_INFO", null, d);

        // Runs the upgrade directly from version 0 to the current schema; it must add the missing
        // columns and keep both inserted rows.
        new MySQLiteOpenHelper(ctx, "old_db", null).onUpgrade(old, 0, DaoMaster.SCHEMA_VERSION);

        // A fresh DaoMaster over the upgraded database, independent of the app-wide session.
        DaoSession session = new DaoMaster(old).newSession();
        List<StorageUser> users = session.getStorageUserDao().loadAll();
        assertEquals(1, users.size());
        assertEquals(7, users.get(0).getId());
        assertEquals("TOKEN-7", users.get(0).getData());
        assertEquals("Ann", users.get(0).getNickName());
        List<DownLoadInfo> downloads = session.getDownLoadInfoDao().loadAll();
        assertEquals(1, downloads.size());
        assertEquals("Notes", downloads.get(0).getTitle());
        assertEquals(100, downloads.get(0).getProgress());
        // the new columns are there and take values
        users.get(0).setWeixin("wx");
        session.getStorageUserDao().update(users.get(0));
        downloads.get(0).setStatus(2);
        session.getDownLoadInfoDao().update(downloads.get(0));
        // Clears cached entities so the following loads read the updated rows.
        session.clear();
        assertEquals("wx", session.getStorageUserDao().loadAll().get(0).getWeixin());
        assertEquals(2, session.getDownLoadInfoDao().loadAll().get(0).getStatus());
        old.close();
    }
}

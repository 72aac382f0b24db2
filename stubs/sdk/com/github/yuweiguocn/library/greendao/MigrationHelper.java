// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao), which no registry here serves; a working migration.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Schema upgrade that keeps rows: each listed DAO's table is copied to a temp table, all tables are
 * dropped and recreated through the listener, then the columns present in both the old and the new
 * table are copied back. Tables of DAOs not listed come back empty.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Map<DaoConfig, String> temps = new LinkedHashMap<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (!tableExists(db, config.tablename)) {
                continue;
            }
            String temp = config.tablename + "_MIGRATION_TEMP";
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(config.tablename));
            temps.put(config, temp);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (Map.Entry<DaoConfig, String> e : temps.entrySet()) {
            // Columns of the old table that the new schema still has.
            List<String> common = columns(db, e.getValue());
            common.retainAll(Arrays.asList(e.getKey().allColumns));
            if (!common.isEmpty()) {
                StringBuilder cols = new StringBuilder();
                for (String c : common) {
                    cols.append(cols.length() == 0 ? "" : ",").append(quote(c));
                }
                // A NOT NULL column the old table lacks (a primitive field added later) starts at 0.
                StringBuilder values = new StringBuilder(cols);
                List<Object> zeros = new ArrayList<>();
                for (String c : notNullWithoutDefault(db, e.getKey().tablename)) {
                    if (!common.contains(c)) {
                        cols.append(",").append(quote(c));
                        values.append(",?");
                        zeros.add(0);
                    }
                }
                db.execSQL("INSERT INTO " + quote(e.getKey().tablename) + " (" + cols + ") SELECT " + values + " FROM " + quote(e.getValue()), zeros.toArray());
            }
            db.execSQL("DROP TABLE " + quote(e.getValue()));
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    /** Column names of a table (or temp table), read with PRAGMA table_info. */
    private static List<String> columns(Database db, String table) {
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            List<String> names = new ArrayList<>();
            int idx = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(idx));
            }
            return names;
        } finally {
            c.close();
        }
    }

    /** Columns of a table that are NOT NULL, have no default and are not the key. */
    private static List<String> notNullWithoutDefault(Database db, String table) {
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            List<String> names = new ArrayList<>();
            while (c.moveToNext()) {
                if (c.getInt(c.getColumnIndex("notnull")) == 1 && c.isNull(c.getColumnIndex("dflt_value")) && c.getInt(c.getColumnIndex("pk")) == 0) {
                    names.add(c.getString(c.getColumnIndex("name")));
                }
            }
            return names;
        } finally {
            c.close();
        }
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}

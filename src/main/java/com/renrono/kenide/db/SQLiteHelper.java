/*
 * Opens the local SQLite database through ORMLite and makes sure the NigleUser, NigleCar and
 * NigleUserLock tables exist. copyDatabaseFile must run before the helper first opens the
 * database: once a database file exists, the packaged copy is skipped. onCreate and onUpgrade both
 * only create missing tables, so an upgrade keeps existing data but never changes existing
 * columns.
 */
package com.renrono.kenide.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * 本地缓存数据库：用户、车辆、安全锁
 */
public class SQLiteHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "SQLiteHelper";
    public static final String DATABASE_NAME = "nigle.db";
    /**
     * Raising this number makes existing installs run onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        createTables(connectionSource);
    }

    private void createTables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, NigleUser.class);
            TableUtils.createTableIfNotExists(connectionSource, NigleCar.class);
            TableUtils.createTableIfNotExists(connectionSource, NigleUserLock.class);
        } catch (SQLException e) {
            // A failed create is only logged, so the error shows up at the first use of that
            // table.
            Log.e(TAG, "createTables: ", e);
        }
    }

    /**
     * assets里有预置数据库且本地还没有数据库时，复制过去
     */
    public static void copyDatabaseFile(Context context) {
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        // An existing file always wins; the copy never overwrites it.
        if (dbFile.exists()) {
            return;
        }
        InputStream in;
        try {
            in = context.getAssets().open(DATABASE_NAME);
        } catch (IOException e) {
            // 没有预置数据库，首次打开时建表
            return;
        }
        File parent = dbFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // in joins the try-with-resources so it is closed even if opening the output file fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "copyDatabaseFile: ", e);
            // A half-copied file is removed so the next launch retries the copy instead of opening
            // a broken database.
            dbFile.delete();
        }
    }
}

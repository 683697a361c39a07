/*
 * Opens the app's greenDAO database once and shares it through a lazily created singleton. The
 * constructor builds a MySQLiteOpenHelper for the "man_ju_db" file and opens it writable, which
 * runs create or upgrade when needed. It then wraps the database in a DaoMaster and starts a
 * session. Contracts such as UserContract take their DAOs from getSession.
 */
package com.renrono.kenide.database.helper;

import android.database.sqlite.SQLiteOpenHelper;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.greendao.DaoMaster;
import com.renrono.kenide.greendao.DaoSession;

public class GDManager {
    /**
     * the name of the default database
     */
    private final static String DEFAULT_DB = "man_ju_db";
    private static final String TAG = "GDManager";
    private static GDManager mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private GDManager() {
        if (mInstance == null) {
            // Turns on the migration helper's debug output before the database is opened, so any
            // upgrade triggered by getWritableDatabase is covered.
            MigrationHelper.DEBUG = true;
            SQLiteOpenHelper openHelper = new MySQLiteOpenHelper(MyApplication.getContext(), DEFAULT_DB, null);
            mDaoMaster = new DaoMaster(openHelper.getWritableDatabase());
            mDaoSession = mDaoMaster.newSession();
        }
    }

    public static GDManager getInstance() {
        if (mInstance == null) {
            synchronized (GDManager.class) {
                if (mInstance == null) {
                    mInstance = new GDManager();
                }
            }
        }
        return mInstance;
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    /**
     * Replaces the stored session, so later getSession calls return the new one. DAOs already
     * taken from the old session keep using that session and its cache.
     */
    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

}

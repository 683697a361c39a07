/*
 * Open helper whose upgrade path keeps data. On a version change it logs the old and new numbers,
 * then lets MigrationHelper rebuild the User table with its current columns while carrying the
 * existing rows over.
 */
package com.renrono.kenide.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.renrono.kenide.greendao.DaoMaster;
import com.renrono.kenide.greendao.UserDao;

/**
 * 在数据库升级时，需要修改该类
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.iTag("GreenDao: ","数据库从" + oldVersion + "升级到" + newVersion);
/**
 * 跟踪数据库的所有表，把表名放到参数位置
 */
        MigrationHelper.migrate(db,UserDao.class);
    }
}

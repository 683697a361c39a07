/*
 * Wraps an ORMLite DAO for NigleUser rows in one lazily created shared instance, so every caller
 * reuses the helper obtained from OpenHelperManager. getDao and getInstance both build that
 * instance on first use. The record methods then run through nigleDao, print any SQLException and
 * return null or 0 rather than throw.
 */
package com.renrono.kenide.db;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.renrono.kenide.MyApplication;

import java.sql.SQLException;

public class NigleUserDao {
	private static final String TAG = "NigleUserDao";
	private SQLiteHelper mHelper;
	public Dao<NigleUser, String> nigleDao;
	/**
	 * Volatile so that the double-checked locking in getDao and getInstance hands other threads a
	 * fully built instance.
	 */
	private static volatile NigleUserDao instance;

	private NigleUserDao() {
		try {
			mHelper = OpenHelperManager.getHelper(MyApplication.getInstance(),
					SQLiteHelper.class);
			// If getHelper or createDao throws, the exception is only printed and nigleDao stays
			// null.
			nigleDao = DaoManager.createDao(mHelper.getConnectionSource(),
					NigleUser.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public final static Dao<NigleUser, String> getDao() {
		if (instance == null) {
			synchronized (NigleUserDao.class) {
				if (instance == null) {
					instance = new NigleUserDao();
				}
			}
		}
		return instance.nigleDao;
	}

	public final static NigleUserDao getInstance() {
		if (instance == null) {
			synchronized (NigleUserDao.class) {
				if (instance == null) {
					instance = new NigleUserDao();
				}
			}
		}
		return instance;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Balances the getHelper call made in the constructor.
		OpenHelperManager.releaseHelper();
	}

	public NigleUser getUser(String id) {

		NigleUser user = null;
		try {
			user = nigleDao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return user;

	}

	public int save(NigleUser user) {
		int result = 0;
		try {
			result = nigleDao.create(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Looks the row up by getId first; a missing row goes through save (create) and an existing
	 * one through update, each returning ORMLite's affected-row count, while a SQLException yields
	 * 0.
	 */
	public int saveOrUpdate(NigleUser user) {

		try {
			NigleUser querUser = nigleDao.queryForId(user.getId());
			if (querUser == null) {
				return save(user);
			}
			return nigleDao.update(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	
	/**
	 * The id is set on the passed object before the update runs, and 0 is returned whatever the
	 * update reports.
	 */
	public int updateId(NigleUser user, String id) {

		try {
			user.setId(id);
			nigleDao.update(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

}

/*
 * Applies the same shared-instance DAO pattern to NigleUserLock rows keyed by uid. getUserLock is
 * the read path and never returns null: when no row is found, it builds a lock with type 3 for
 * that uid, stores it and returns it, so later reads find the row. The write methods print any
 * SQLException and return 0 instead of throwing.
 */
package com.renrono.kenide.db;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.renrono.kenide.MyApplication;

import java.sql.SQLException;

public class NigleUserLockDao {
	private static final String TAG = "NigleUserLockDao";
	private SQLiteHelper mHelper;
	public Dao<NigleUserLock, String> nigleDao;
	/**
	 * Volatile so that the double-checked locking in getDao and getInstance publishes a complete
	 * object.
	 */
	private static volatile NigleUserLockDao instance;

	private NigleUserLockDao() {
		try {
			mHelper = OpenHelperManager.getHelper(MyApplication.getInstance(),
					SQLiteHelper.class);
			nigleDao = DaoManager.createDao(mHelper.getConnectionSource(),
					NigleUserLock.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public final static Dao<NigleUserLock, String> getDao() {
		if (instance == null) {
			synchronized (NigleUserLockDao.class) {
				if (instance == null) {
					instance = new NigleUserLockDao();
				}
			}
		}
		return instance.nigleDao;
	}

	public final static NigleUserLockDao getInstance() {
		if (instance == null) {
			synchronized (NigleUserLockDao.class) {
				if (instance == null) {
					instance = new NigleUserLockDao();
				}
			}
		}
		return instance;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Releases the helper acquired through getHelper in the constructor.
		OpenHelperManager.releaseHelper();
	}

	public NigleUserLock getUserLock(String uid) {

		NigleUserLock user = null;
		try {
			user = nigleDao.queryForId(uid);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// Also reached when the query threw, so a database error still returns a fresh lock and
		// attempts an insert whose result is ignored.
		if (user == null) {
			user = new NigleUserLock();
			user.setType(3);
			user.setUid(uid);
			save(user);
		}
		return user;

	}

	public int save(NigleUserLock user) {
		int result = 0;
		try {
			result = nigleDao.create(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Keys the lookup on getUid, the field that getUserLock and updateId also use for this table.
	 */
	public int saveOrUpdate(NigleUserLock user) {

		try {
			NigleUserLock querUser = nigleDao.queryForId(user.getUid());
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
	 * Overwrites the uid on the passed object before updating, and returns 0 whatever the update
	 * reports.
	 */
	public int updateId(NigleUserLock user, String id) {

		try {
			user.setUid(id);
			nigleDao.update(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

}

/*
 * Wraps the greenDAO User table so it holds at most one stored user. The DAO comes from the shared
 * GDManager session. query returns the first loaded row, or null when the table is empty.
 */
package com.renrono.kenide.database.daocontract;

import com.renrono.kenide.database.bean.User;
import com.renrono.kenide.database.helper.GDManager;
import com.renrono.kenide.greendao.UserDao;

import java.util.List;

/**
 * 用户信息逻辑抽取
 */
public class UserContract {
    public static final String TAG = "UserContract";
    private UserDao mDao;

    public UserContract() {
        if (mDao == null)
            mDao = GDManager.getInstance().getSession().getUserDao();
    }

    private void insert(User account) {
        mDao.insert(account);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public User query() {
        List<User> accountList = mDao.loadAll();
        if (accountList != null && accountList.size() > 0)
            return accountList.get(0);
        return null;
    }

    public void update(User account) {
        // Deleting first keeps the single-row rule. Inserting without it would add a second row,
        // and query, which reads only the first row, might not return the new user.
        deleteAll();
        insert(account);
    }

}

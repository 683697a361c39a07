/*
 * Stores each User as a JSON string under its userId in the user_dao MMKV store and parses it back
 * on read; the singleton gives one access point.
 */
package com.renrono.kenide.db.dao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renrono.kenide.bean.User;
import com.tencent.mmkv.MMKV;

/**
 * 登录用户信息的本地保存，按userId存
 */
public class UserDao {
    private static final String SP_NAME = "user_dao";
    private static UserDao instance;

    private UserDao() {
    }

    public static UserDao getInstance() {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    /**
     * 新用户则保存，已有则覆盖；没有userId时返回false
     */
    public boolean updateByUser(User user) {
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return false;
        }
        // Returns MMKV's write result, so false can also mean the write itself failed.
        return MMKV.mmkvWithID(SP_NAME).encode(user.getUserId(), JSON.toJSONString(user));
    }

    public User getUser(String userId) {
        String json = MMKV.mmkvWithID(SP_NAME).decodeString(userId, null);
        // A missing key decodes to null, and an empty string is treated the same way; both give
        // null rather than a blank User.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, User.class);
    }
}

/*
 * Lazily created singleton that stores, for each userId, the time of the last avatar change as
 * epoch milliseconds in the user_avatar MMKV store.
 */
package com.renrono.kenide.db.dao;

import com.tencent.mmkv.MMKV;

/**
 * 头像更新时间，用作图片缓存的签名，头像更新后重新加载
 */
public class UserAvatarDao {
    private static final String SP_NAME = "user_avatar";
    private static UserAvatarDao instance;

    private UserAvatarDao() {
    }

    public static UserAvatarDao getInstance() {
        if (instance == null) {
            synchronized (UserAvatarDao.class) {
                if (instance == null) {
                    instance = new UserAvatarDao();
                }
            }
        }
        return instance;
    }

    /**
     * 没有记录时返回空字符串
     */
    public String getUpdateTime(String userId) {
        return MMKV.mmkvWithID(SP_NAME).decodeString(userId, "");
    }

    public void saveUpdateTime(String userId) {
        // Storing the current time gives each save a new value, so anything keyed on the old value
        // stops matching.
        MMKV.mmkvWithID(SP_NAME).encode(userId, String.valueOf(System.currentTimeMillis()));
    }
}

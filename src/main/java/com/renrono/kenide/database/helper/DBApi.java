/*
 * Singleton factory that builds contract objects such as UserContract by reflection, through each
 * class's accessible no-argument constructor.
 */
package com.renrono.kenide.database.helper;

import com.blankj.utilcode.util.LogUtils;

/**
 * Description: 避免频繁创建GDManager多带来的异常情况，采用将不同的数据库操作类抽取出来的方法
 */

public class DBApi {
    private static final String TAG = DBApi.class.getSimpleName();
    private static DBApi mInstance = null;

    private DBApi() {
    }

    public static DBApi getInstance() {
        if (mInstance == null) {
            synchronized (DBApi.class) {
                if (mInstance == null) {
                    mInstance = new DBApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns a fresh instance on every call. Reflective access or instantiation failures, such as
     * an abstract class or a missing no-argument constructor, are logged and give null, so callers
     * must check for null. An exception thrown inside the constructor itself is not caught here.
     */
    public <T> T getContract(Class<T> clazz) {

        try {
            T contract = clazz.newInstance();
            return contract;
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "DBApi--getContract:IllegalAccessException--" + e.getMessage());
        } catch (InstantiationException e) {
            LogUtils.e(TAG, "DBApi--getContract:InstantiationException--" + e.getMessage());
        }
        return null;
    }

}

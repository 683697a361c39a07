/*
 * Singleton over the "user_sp" store that uses CommonSp's typed getValue/setValue. Missing strings
 * read as "" and the flag reads as false. clear writes those same defaults back rather than
 * removing the keys, so a cleared store reads like a new one.
 */
package com.renrono.kenide.sp;

import android.content.Context;
import android.text.TextUtils;

/**
 * 当前登录账号的信息：token、账号、用户id、数据是否已更新
 */
public class UserSp extends CommonSp {
    private static final String SP_NAME = "user_sp";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_ACCOUNT = "user_account";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_UPDATE = "update";

    private static UserSp instance;

    private UserSp(Context context) {
        super(context, SP_NAME);
    }

    public static UserSp getInstance(Context context) {
        if (instance == null) {
            synchronized (UserSp.class) {
                if (instance == null) {
                    // The Context of the first caller is the one handed to CommonSp; later calls
                    // ignore their argument.
                    instance = new UserSp(context);
                }
            }
        }
        return instance;
    }

    public String getAccessToken() {
        return getValue(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        setValue(KEY_ACCESS_TOKEN, accessToken);
    }

    /**
     * 登录后保存的是用户的id
     */
    public String getUserAccount() {
        return getValue(KEY_USER_ACCOUNT, "");
    }

    public void setUserAccount(String account) {
        setValue(KEY_USER_ACCOUNT, account);
    }

    /**
     * 没有单独保存用户id时，用账号（即用户id）
     */
    public String getUserId(String defaultValue) {
        // Example: with id "" and account "42" this returns "42"; with both empty it returns
        // defaultValue, so callers choose what "no user" looks like.
        String userId = getValue(KEY_USER_ID, "");
        if (TextUtils.isEmpty(userId)) {
            userId = getUserAccount();
        }
        return TextUtils.isEmpty(userId) ? defaultValue : userId;
    }

    public void setUserId(String userId) {
        setValue(KEY_USER_ID, userId);
    }

    public boolean isUpdate() {
        return getValue(KEY_UPDATE, false);
    }

    public void setUpdate(boolean update) {
        setValue(KEY_UPDATE, update);
    }

    /**
     * 退出登录时清除
     */
    public void clear() {
        // The four setters run in sequence; a reader in between can see a partly cleared account.
        setAccessToken("");
        setUserAccount("");
        setUserId("");
        setUpdate(false);
    }
}

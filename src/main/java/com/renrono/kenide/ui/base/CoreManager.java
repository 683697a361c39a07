/*
 * Process-wide singleton shared by the screens. It holds the logged-in user, cached in memory and
 * in the MMKV store "core_manager"; a Config of server addresses built once from Url.userInfo; and
 * a token snapshot read from UserSp. getSelf loads the user lazily from its JSON the first time it
 * is needed after a restart. setSelf updates memory and storage together, and null means logged
 * out. BaseActivity.initCore treats a null getSelf as "send this screen to login".
 */
package com.renrono.kenide.ui.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renrono.kenide.bean.User;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.sp.UserSp;
import com.tencent.mmkv.MMKV;

/**
 * The logged-in user, the server config and the session status shared by the screens. The user
 * is kept in MMKV so it survives a restart.
 */
public class CoreManager {
    private static final String SP_NAME = "core_manager";
    private static final String KEY_SELF = "self";
    private static CoreManager mInstance;

    private final Context mContext;
    private User mSelf;
    private Config mConfig;

    private CoreManager(Context context) {
        // Keeping the application context stops the singleton from holding on to the first
        // Activity that asked for it.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CoreManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CoreManager.class) {
                if (mInstance == null) {
                    mInstance = new CoreManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The logged-in user; throws when nobody is logged in.
     */
    public static User requireSelf(Context context) {
        // Unlike getSelf, this turns "nobody logged in" into an IllegalStateException, so callers
        // never see null.
        User self = getInstance(context).getSelf();
        if (self == null) {
            throw new IllegalStateException("未登录");
        }
        return self;
    }

    public static Config requireConfig(Context context) {
        return getInstance(context).getConfig();
    }

    /**
     * Null while nobody is logged in.
     */
    public User getSelf() {
        if (mSelf == null) {
            // Storage is read only while the cached value is null, so a logged-out state rereads
            // storage on every call; once parsed, the user stays cached until setSelf.
            String json = MMKV.mmkvWithID(SP_NAME).decodeString(KEY_SELF, null);
            if (!TextUtils.isEmpty(json)) {
                mSelf = JSON.parseObject(json, User.class);
            }
        }
        return mSelf;
    }

    public void setSelf(User self) {
        mSelf = self;
        // Null also clears the stored JSON, so getSelf stays null after a restart.
        MMKV.mmkvWithID(SP_NAME).encode(KEY_SELF, self == null ? null : JSON.toJSONString(self));
    }

    public Config getConfig() {
        if (mConfig == null) {
            mConfig = new Config(baseUrl());
        }
        return mConfig;
    }

    public SelfStatus getSelfStatus() {
        SelfStatus status = new SelfStatus();
        // Each call builds a new snapshot, so a token change in UserSp does not show in one
        // already returned.
        status.accessToken = UserSp.getInstance(mContext).getAccessToken();
        return status;
    }

    public boolean isBindTelephone() {
        User self = getSelf();
        // A user counts as bound only when the phone number without area code is non-empty.
        return self != null && !TextUtils.isEmpty(self.getTelephoneNoAreaCode());
    }

    /**
     * The REST base that helper/Url builds its addresses on.
     */
    private static String baseUrl() {
        // Keeps everything before the first "/api/", so a value of the form B/api/user/x yields B.
        // With no "/api/", indexOf gives -1 and substring throws.
        return Url.userInfo.substring(0, Url.userInfo.indexOf("/api/"));
    }

    /**
     * Server addresses of the account screens.
     */
    public static class Config {
        public final String USER_GET_URL;
        public final String USER_GET_BAND_ACCOUNT;
        public final String USER_CHECK_EXIST_PASSWORD;
        public final String USER_UN_BAND_ACCOUNT;
        public final String AVATAR_THUMB_PREFIX;
        public final String AVATAR_ORIGINAL_PREFIX;

        /**
         * Every address is built once from the same base, so all of them point at the server of
         * Url.userInfo, and USER_GET_URL is that address itself.
         */
        Config(String base) {
            USER_GET_URL = Url.userInfo;
            USER_GET_BAND_ACCOUNT = base + "/api/user/getBindInfo";
            USER_CHECK_EXIST_PASSWORD = base + "/api/user/checkExistPassword";
            USER_UN_BAND_ACCOUNT = base + "/api/user/unBindInfo";
            AVATAR_THUMB_PREFIX = base + "/api/file/avatar/t";
            AVATAR_ORIGINAL_PREFIX = base + "/api/file/avatar/o";
        }
    }

    public static class SelfStatus {
        public String accessToken;
    }
}

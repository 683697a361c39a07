/*
 * Holds process-level helpers. They check whether any activity is still alive and whether one of
 * this app's services is running. exit performs the full logout, clearing stored account data,
 * stopping the Bluetooth service and starting the login page.
 */
package com.renrono.kenide.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.ui.base.CoreManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class AppUtils {

    /**
     * 界面是否还在（有未结束的Activity），进程只剩服务时为false
     */
    public static boolean isAppRunning(Context context) {
        // Returns true at the first activity that is neither finishing nor destroyed; an empty
        // list gives false.
        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // A null manager or a null list is treated as "not running".
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Both the class name and the package must match, so a service of another app with the
            // same class name is not counted.
            if (info.service.getClassName().equals(className)
                    && info.service.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出当前账号：清除登录信息，释放SDK，停止蓝牙服务，打开登录页（清空任务栈）
     */
    public static void exit(Activity activity, boolean isReLogin) {
        // Account data, the current user and the SDK state are all cleared before the login page
        // is started.
        UserSp.getInstance(activity).clear();
        CoreManager.getInstance(activity).setSelf(null);
        // 下一个账号重新初始化SDK，不沿用本账号的clientId和紧急联系人
        ApiButtUtils.dqClear();
        // Only these three MMKV keys are removed; every other key is kept.
        for (String key : new String[]{"clientId", "urgent_name", "urgent_mobile"}) {
            MMKV.defaultMMKV().removeValueForKey(key);
        }
        // login_again is written as true on every logout.
        MMKV.defaultMMKV().encode("login_again", true);
        activity.stopService(new Intent(activity, MyBleService.class));
        // isReLogin is passed through unchanged; only this activity is finished here.
        LoginActivity.startIntent(activity, isReLogin);
        activity.finish();
    }
}

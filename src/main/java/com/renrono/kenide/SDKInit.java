/*
 * Sets up the app's third-party services once at startup. initSdk stores the application instance
 * as the static context and then calls initSomething. initSomething sets the privacy consent flags
 * for the map and location SDKs before the map SDK is initialized. It then sets BD09LL as the
 * coordinate type, copies the database file, and runs the application's map, directory and Bugly
 * setup. getContext returns null until initSdk has run.
 */
package com.renrono.kenide;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.renrono.kenide.db.SQLiteHelper;

import java.util.List;

public class SDKInit {
    private static Context sContext;

    public static final String TAG = "SDKInit";

    public static Context getContext() {
        return sContext;
    }

    public static void initSdk() {
        sContext = MyApplication.getInstance();
        initSomething();
    }

    /**
     * The order matters: consent is set first, the map SDK is initialized next, and the app-level
     * setup comes last.
     */
    @SuppressLint("NewApi")
    private static void initSomething() {
        SDKInitializer.setAgreePrivacy(sContext, true);
        LocationClient.setAgreePrivacy(true);
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(sContext);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SQLiteHelper.copyDatabaseFile(sContext);
        MyApplication.getInstance().initMap();
        MyApplication.getInstance().initAppDir();
        MyApplication.getInstance().initBugly();
    }

    /**
     * Returns true only when one of the running processes has this process's pid and the
     * application's main process name.
     */
    private static boolean shouldInit() {
        ActivityManager am = ((ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = sContext.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}

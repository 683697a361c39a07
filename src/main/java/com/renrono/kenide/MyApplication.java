package com.renrono.kenide;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ixreno.network.broadcast.NetBroadcastReceiver;
import com.renrono.kenide.log.HttpLogUploadUtils;
import com.renrono.kenide.utils.baidumap.LocationService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Application: MMKV and the permission helper start at once; the SDKs (map, app folder, Bugly)
 * only after the privacy consent stored under "isAgree".
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;
    /**
     * The app's cache folder, set by initAppDir. Settings shows its size and clears it.
     */
    public String mAppDir;
    public LocationService locationService;
    private boolean mLogInited;

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MMKV.initialize(this);
        EasyPermissionHelper.getInstance().init(this);
        // CONNECTIVITY_ACTION reaches only receivers registered in code (API 24+).
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(new NetBroadcastReceiver(), filter);
        // After the first consent SplashActivity starts the SDKs itself; later launches start them here.
        if (MMKV.defaultMMKV().decodeBool("isAgree", false)) {
            SDKInit.initSdk();
        }
    }

    public void initMap() {
        if (locationService == null) {
            locationService = new LocationService(getApplicationContext());
        }
    }

    public void initAppDir() {
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        File appDir = new File(dir, "kenide");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        mAppDir = appDir.getAbsolutePath();
    }

    /**
     * The app id is read from the manifest meta-data BUGLY_APPID.
     */
    public void initBugly() {
        try {
            CrashReport.initCrashReport(getApplicationContext());
        } catch (Throwable e) {
            Log.e("MyApplication", "initBugly: " + e.getMessage());
        }
    }

    /**
     * Creates the log folders and writes uncaught exceptions to LOG_PATH/Crash/yyyy_MM_dd-HHmmss.log,
     * the name MainActivity.checkFiles ages by.
     */
    public void initLog() {
        new File(HttpLogUploadUtils.LOG_PATH).mkdirs();
        final File crashDir = new File(HttpLogUploadUtils.LOG_PATH + "Crash/");
        crashDir.mkdirs();
        if (mLogInited) {
            return;
        }
        mLogInited = true;
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            String name = new SimpleDateFormat("yyyy_MM_dd-HHmmss", Locale.getDefault()).format(new Date()) + ".log";
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, name)))) {
                writer.println(thread.getName());
                e.printStackTrace(writer);
            } catch (Exception ignored) {
            }
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, e);
            }
        });
    }
}

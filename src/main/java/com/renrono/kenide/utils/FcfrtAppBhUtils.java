/*
 * Opens a manufacturer's screen for letting the app start or run in the background, picked by
 * matching the device manufacturer against a fixed table. If no row matches, or no matching row's
 * activity exists on the device, it opens the system app-details page instead.
 */
package com.renrono.kenide.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the phone maker's auto-start / background-run manager.
 */
public class FcfrtAppBhUtils {
    /**
     * Each row holds a name compared with Build.MANUFACTURER, then the package and full class name
     * of the activity to open.
     */
    private static final String[][] AUTO_START = {
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"samsung", "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
            {"oneplus", "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"},
    };

    /**
     * Falls back to the app's details in system settings when the maker has no known screen.
     */
    public static void startToAutoStartSetting(Context context) {
        for (String[] entry : AUTO_START) {
            if (entry[0].equalsIgnoreCase(Build.MANUFACTURER)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(entry[1], entry[2]));
                // Needed when the context is not an activity, such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null result means no installed activity matches the component, and
                // startActivity would then throw, so the loop keeps looking and may reach the
                // fallback.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return;
                }
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

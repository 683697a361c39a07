/*
 * Gathers the app identity and settings that Nearby requests carry: the app id and region from the
 * AGConnect instance, the API key, and values read through the PackageManager (package name,
 * version name, uid and minimum Nearby API level). The API key set in NearbyApiContext takes
 * precedence, and the agconnect-services.json value is read only when it is unset. The package
 * lookups fall back to a fixed value instead of propagating a missing-package error: API level 1,
 * an unchanged version name, or uid -1.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.nearby.common.internal.ParamChecker;

public final class StatusUtil {

    public static String getAppId() {
        return AGConnectInstance.getInstance().getOptions().getString("client/app_id");
    }

    public static String getApiKey(Context context) {
        String apiKey = NearbyApiContext.getInstance().getApiKey();
        // TextUtils.isEmpty is true for both null and "", so a key set to an empty string in
        // NearbyApiContext still falls through to the AGC config.
        if (TextUtils.isEmpty(apiKey)) {
            NearbyLogger.i("StatusUtil", "can't get api key from api context, try agc.");
            return getAgcValue(context, "client/api_key");
        } else {
            return apiKey;
        }
    }

    private static String getAgcValue(Context context, String key) {
        String agcValue = AGConnectServicesConfig
            .fromContext(context)
            .getString(key);
        // A missing agconnect-services.json or a missing key shows up here as a null value, so the
        // message tells the developer to add or update that file.
        ParamChecker.checkNotNull(agcValue, "Please check whether the agconnect-services.json file is added to your app project. "
            + "This file can be downloaded from developer.huawei.com. "
            + "If you continue receiving this error, please check whether the file needs update.");
        return agcValue;
    }

    /**
     * 获取API版本
     */
    public static int getApiLevel(Context pContext) {
        // 使用1作为默认值
        int defaultPkgMinApiLevel = 1;
        try {
            if (pContext == null) {
                NearbyLogger.w("StatusUtil", "context is null");
                return defaultPkgMinApiLevel;
            }
            Context iContext = pContext;
            PackageManager iPackageManager = iContext.getPackageManager();
            ApplicationInfo iApplicationInfo;
            // 128 is PackageManager.GET_META_DATA; without this flag ApplicationInfo.metaData is
            // not filled in and the level could not be read.
            iApplicationInfo = iPackageManager.getApplicationInfo(iContext.getPackageName(), 128);
            // If the manifest has no meta-data at all, metaData is null and the resulting
            // NullPointerException lands in the RuntimeException branch, giving 1. If the bundle
            // lacks this key, Bundle.getInt returns 0.
            return iApplicationInfo.metaData
                .getInt("com.huawei.hms.min_api_level:nearby:nearby");
        } catch (PackageManager.NameNotFoundException e) {
            NearbyLogger.i("StatusUtil", "Not Found PkgName, use default value.");
            return defaultPkgMinApiLevel;
        } catch (RuntimeException e) {
            NearbyLogger.i("StatusUtil", "Get package info failed");
            return defaultPkgMinApiLevel;
        }
    }

    /**
     * Region of the AGC route policy, as set through Nearby.setAgcRegion.
     */
    public static String getRegion() {
        return AGConnectInstance.getInstance().getOptions().getRoutePolicy().getRouteName();
    }

    public static String getPackageName(Context context) {
        String packageName = context.getPackageName();
        ParamChecker.checkNotNull(packageName, "can't get package name.");
        return packageName;
    }

    public static String getAppVersion(Context pContext) {
        String packageName = getPackageName(pContext);
        String versionName = "";
        try {
            // When the package is not found, versionName keeps its initial value.
            versionName = pContext.getPackageManager()
                .getPackageInfo(packageName, 0).versionName;
            NearbyLogger.i("StatusUtil", "packageName: " + packageName + ", version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            NearbyLogger.i("StatusUtil", "Package name not found");
        }
        return versionName;
    }

    public static int getUid(Context context) {
        // -1 is returned both when context is null and when the lookup fails.
        int uid = -1;
        if (context == null) {
            return uid;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 are enough, since only the uid field is read.
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            uid = ai.uid;
        } catch (PackageManager.NameNotFoundException e) {
            NearbyLogger.e("StatusUtil", "can't get package name");
        }

        return uid;
    }
}

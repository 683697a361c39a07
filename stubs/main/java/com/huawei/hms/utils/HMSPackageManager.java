// Stand-in for HMS Core's HMSPackageManager (not HMS Core itself): the HMS Core stand-in is hosted by the app's own package.
package com.huawei.hms.utils;

import android.content.Context;

public class HMSPackageManager {
    private static volatile HMSPackageManager instance;
    private final Context context;

    private HMSPackageManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HMSPackageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HMSPackageManager.class) {
                if (instance == null) {
                    instance = new HMSPackageManager(context);
                }
            }
        }
        return instance;
    }

    public String getHMSPackageName() {
        return context.getPackageName();
    }
}

/*
 * Static helpers that write to the Android log under the fixed tag "Nearby", with the caller's tag
 * in brackets before the message. The short names i, w and e and the long names info, warn and
 * error give identical output at matching levels.
 */
package com.huawei.hms.nearby;

import android.util.Log;

/**
 * Logs under the "Nearby" tag, with the caller's tag in front of the message.
 */
public final class NearbyLogger {
    private static final String TAG = "Nearby";

    private NearbyLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(TAG, "[" + tag + "] " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(TAG, "[" + tag + "] " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, "[" + tag + "] " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, "[" + tag + "] " + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(TAG, "[" + tag + "] " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, "[" + tag + "] " + msg);
    }
}

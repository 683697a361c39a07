/*
 * Static helpers that write to the Android log under one fixed tag, with the caller's tag in
 * brackets before the message, so tag "Scan" and message "start" become "[Scan] start".
 */
package com.huawei.hms.nearby;

import android.util.Log;

/**
 * Logs under the "HMSNearby" tag, with the caller's tag in front of the message.
 */
public final class HmsLogger {
    private static final String TAG = "HMSNearby";

    private HmsLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, "[" + tag + "] " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, "[" + tag + "] " + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(TAG, "[" + tag + "] " + msg);
    }

    /**
     * Gives the same output as warn, at warning level.
     */
    public static void warning(String tag, String msg) {
        Log.w(TAG, "[" + tag + "] " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, "[" + tag + "] " + msg);
    }
}

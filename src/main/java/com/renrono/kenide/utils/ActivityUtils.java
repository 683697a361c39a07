/*
 * Returns the top activity tracked by utilcode, or null when there is none or it is going away.
 */
package com.renrono.kenide.utils;

import android.app.Activity;

/**
 * 当前显示的Activity，由utilcode记录Activity栈
 */
public class ActivityUtils {

    /**
     * 没有存活的Activity时返回null
     */
    public static Activity currentActivity() {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // Finishing and destroyed activities are filtered out, so a caller gets only an activity
        // that is still usable.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }
}

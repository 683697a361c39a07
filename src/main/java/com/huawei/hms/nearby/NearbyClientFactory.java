package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.support.common.ActivityMgr;

/**
 * client 初始化
 */
public class NearbyClientFactory {
    /**
     * Falls back to the activity currently tracked by ActivityMgr. Returns null only when no
     * activity is available.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Activity currentActivity = ActivityMgr.INST.getCurrentActivity();
        if (null != currentActivity) {
            return currentActivity;
        } else {
            NearbyLogger.i("NearbyClientFactory", "use normal context init API");
        }
        return null;
    }

    /**
     * Even a non-Activity context gets the Activity-based engine whenever some activity is
     * current.
     */
    public static NearbyEngine createEngine(Context context) {
        if (context != null) {
            Activity activity = getActivity(context);
            if (activity != null) {
                return new NearbyEngineImpl(activity);
            } else {
                return new NearbyEngineImpl(context);
            }
        } else {
            return null;
        }
    }

}

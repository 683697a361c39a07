package com.huawei.hms.nearby.framework.internal;

import android.app.Activity;

import com.huawei.hms.nearby.HmsLogger;
import com.huawei.hms.nearby.MainThreadExecutor;
import com.huawei.hms.nearby.NearbyInstallApi;
import com.huawei.hms.support.common.ActivityMgr;

/**
 * Keeps a heartbeat to HMS Core once a call has succeeded: every 30 s, while an activity is
 * current, it asks for the install status, and logs when HMS Core needs an update (1212).
 */
public class InternalFramework {
    private static final long HEARTBEAT_INTERVAL = 30000L;
    private static final InternalFramework INSTANCE = new InternalFramework();

    private volatile boolean heartBeatStarted;

    public static InternalFramework getInstance() {
        return INSTANCE;
    }

    public boolean isHeartBeatStarted() {
        return heartBeatStarted;
    }

    public synchronized void startHeartBeat() {
        if (heartBeatStarted) {
            return;
        }
        heartBeatStarted = true;
        MainThreadExecutor.getInstance().postDelayed(this::beat, HEARTBEAT_INTERVAL);
    }

    private void beat() {
        Activity activity = ActivityMgr.INST.getCurrentActivity();
        if (activity != null) {
            new NearbyInstallApi(activity.getApplicationContext()).queryInstallStatus()
                    .addOnSuccessListener(code -> {
                        if (code != null && code == 1212) {
                            HmsLogger.warn("InternalFramework", "HMS Core needs update.");
                        }
                    });
        }
        MainThreadExecutor.getInstance().postDelayed(this::beat, HEARTBEAT_INTERVAL);
    }
}

/*
 * Process-wide singleton that holds one int run state, which changes only through setAppStatus.
 */
package com.renrono.kenide.manager;

import com.renrono.kenide.config.AppStatusConstant;

/**
 * Holds the app run state (AppStatusConstant): force-killed until SplashActivity sets it to normal.
 */
public class AppStatusManager {
    private static AppStatusManager mInstance;
    /**
     * The starting value stands until setAppStatus is called, so a new process begins in the
     * force-killed state.
     */
    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (mInstance == null) {
            synchronized (AppStatusManager.class) {
                if (mInstance == null) {
                    mInstance = new AppStatusManager();
                }
            }
        }
        return mInstance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

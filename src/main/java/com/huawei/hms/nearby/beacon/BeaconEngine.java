package com.huawei.hms.nearby.beacon;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;

/**
 * Registers background beacon scans that start a service or activity when a beacon matches.
 */
public abstract class BeaconEngine {
    public abstract Task<Void> registerScanTask(Intent intent, GetBeaconOption getBeaconOption);

    public abstract Task<Void> unRegisterScanTask(Intent intent);
}

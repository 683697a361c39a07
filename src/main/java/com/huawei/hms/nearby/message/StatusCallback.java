package com.huawei.hms.nearby.message;

/**
 * Told when the nearby permission state changes.
 */
public abstract class StatusCallback {
    public void onPermissionChanged(boolean isPermissionGranted) {
    }
}

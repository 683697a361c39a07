package com.huawei.hms.nearby.message;

/**
 * Removes the beacon scan task registered for the named service or activity.
 */
public class UnRegisterBeaconTaskRequest extends BaseRequest {
    private final int triggerMode;
    private final String triggerClassName;

    public UnRegisterBeaconTaskRequest(int triggerMode, String triggerClassName) {
        this.triggerMode = triggerMode;
        this.triggerClassName = triggerClassName;
    }
}

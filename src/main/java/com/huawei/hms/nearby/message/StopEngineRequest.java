package com.huawei.hms.nearby.message;

/**
 * Tells the service the message engine stops, and why (2: the activity is gone).
 */
public class StopEngineRequest extends BaseRequest {
    private final int stopReason;

    public StopEngineRequest(int stopReason) {
        this.stopReason = stopReason;
    }
}

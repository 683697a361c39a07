package com.huawei.hms.nearby.discovery;

/**
 * Told about the endpoints a scan finds and loses.
 */
public abstract class ScanEndpointCallback {
    public abstract void onFound(String endpointId, ScanEndpointInfo scanEndpointInfo);

    public abstract void onLost(String endpointId);
}

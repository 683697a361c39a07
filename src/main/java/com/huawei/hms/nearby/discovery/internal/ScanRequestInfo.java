/*
 * Holds a scan's service id, callback and option in final fields set once at construction, so a
 * restart reuses exactly the arguments first given.
 */
package com.huawei.hms.nearby.discovery.internal;

import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanOption;

/**
 * A running scan, kept so it can be restarted after the service reconnects.
 */
public class ScanRequestInfo {
    private final String serviceId;
    /**
     * Held by reference, so a restarted scan reports to the same callback object.
     */
    private final ScanEndpointCallback callback;
    private final ScanOption option;

    public ScanRequestInfo(String serviceId, ScanEndpointCallback callback, ScanOption option) {
        this.serviceId = serviceId;
        this.callback = callback;
        this.option = option;
    }

    public String getServiceId() {
        return serviceId;
    }

    public ScanEndpointCallback getCallback() {
        return callback;
    }

    public ScanOption getOption() {
        return option;
    }
}

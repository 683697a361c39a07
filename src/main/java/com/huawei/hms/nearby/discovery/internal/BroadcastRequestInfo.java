package com.huawei.hms.nearby.discovery.internal;

import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallback;

/**
 * A running broadcast, kept in the order of its startBroadcasting arguments so it can be
 * restarted after the service reconnects.
 */
public class BroadcastRequestInfo {
    private final String serviceId;
    private final String endpointName;
    private final ConnectCallback callback;
    private final BroadcastOption option;

    public BroadcastRequestInfo(String serviceId, String endpointName, ConnectCallback callback,
                                BroadcastOption option) {
        this.serviceId = serviceId;
        this.endpointName = endpointName;
        this.callback = callback;
        this.option = option;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public ConnectCallback getCallback() {
        return callback;
    }

    public BroadcastOption getOption() {
        return option;
    }
}

package com.huawei.hms.nearby.discovery.internal;

import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanOption;

/**
 * DiscoveryCallbackHolder
 */
public class DiscoveryCallbackHolder {

    /**
     * Holds at most one scan request and one broadcast request. Null means none is recorded.
     */
    private ScanRequestInfo scanInfo;
    private BroadcastRequestInfo broadcastInfo;

    /**
     * get broadcast state
     *
     * @return broadcast state
     */
    public BroadcastRequestInfo getBroadcastInfo() {
        return broadcastInfo;
    }

    /**
     * set scan state
     *
     * @param pkgName  appid
     * @param callback the callback of client
     * @param option   {@code com.huawei.hms.nearby.discovery.ScanOption}
     */
    public void setScanInfo(String pkgName, ScanEndpointCallback callback, ScanOption option) {
        // Replaces any earlier scan request wholesale. Nothing is merged.
        this.scanInfo = new ScanRequestInfo(pkgName, callback, option);
    }

    /**
     * set broadcast state
     *
     * @param pkgName   appid
     * @param serviceId service ID
     * @param callback  the callback of client
     * @param option    {@code com.huawei.hms.nearby.discovery.BroadcastOption}
     */
    public void setBroadcastInfo(String pkgName, String serviceId,
                                 ConnectCallback callback, BroadcastOption option) {
        // Replaces any earlier broadcast request with a new record holding all four values.
        this.broadcastInfo = new BroadcastRequestInfo(pkgName, serviceId, callback, option);
    }

    /**
     * get scanInfo
     *
     * @return {@code com.huawei.hms.nearby.discovery.internal.ScanRequestInfo}
     */
    public ScanRequestInfo getScanInfo() {
        return scanInfo;
    }

    /**
     * clear scan request info
     */
    public void clearScanInfo() {
        // getScanInfo returns null afterwards, until setScanInfo is called again.
        this.scanInfo = null;
    }

    /**
     * clear broadcast request info
     */
    public void clearBroadcastInfo() {
        this.broadcastInfo = null;
    }
}

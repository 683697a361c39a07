/*
 * Abstract entry point for discovery: broadcast or scan under a service id, then connect to a
 * found endpoint and accept or reject it. Each start, connect, accept and reject call returns a
 * Task that completes later, and progress arrives through the callbacks passed in. The stop and
 * disconnect calls return void, giving the caller nothing to wait on.
 */
package com.huawei.hms.nearby.discovery;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.nearby.transfer.DataCallback;

/**
 * Finds, advertises and connects to nearby endpoints.
 */
public abstract class DiscoveryEngine {
    public abstract Task<Void> startBroadcasting(String name, String serviceId, ConnectCallback callback,
                                                 BroadcastOption option);

    public abstract void stopBroadcasting();

    public abstract Task<Void> startScan(String serviceId, ScanEndpointCallback callback, ScanOption option);

    public abstract void stopScan();

    public abstract Task<Void> requestConnect(String name, String endpointId, ConnectCallback callback);

    /**
     * Like requestConnect, plus a ConnectOption that carries the channel policy.
     */
    public abstract Task<Void> requestConnectEx(String name, String endpointId, ConnectCallback callback,
                                                ConnectOption option);

    public abstract Task<Void> acceptConnect(String endpointId, DataCallback callback);

    public abstract Task<Void> rejectConnect(String endpointId);

    public abstract void disconnect(String endpointId);

    public abstract void disconnectAll();
}

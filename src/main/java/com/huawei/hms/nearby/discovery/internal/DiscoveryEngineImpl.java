/*
 * Implements the discovery engine by validating arguments on the caller's thread and then running
 * each operation through TaskDispatcher.runWithPermission against the shared NearbyServiceClient.
 * Each task calls the service and turns a nonzero status into an ApiException. Only on success
 * does it mirror the change into the NearbyConnectionState taken from the service, when one
 * exists. Client callbacks are wrapped around the singleton DiscoveryCallbackHandler, so their
 * events come back through it. Every NearbyConnection created here shares one lock object, and the
 * connect tasks wait on that lock for up to 30 s for the request's status before completing.
 */
package com.huawei.hms.nearby.discovery.internal;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.DataRequest;
import com.huawei.hms.nearby.HmsLogger;
import com.huawei.hms.nearby.NearbyConnection;
import com.huawei.hms.nearby.NearbyConnectionState;
import com.huawei.hms.nearby.NearbyServiceClient;
import com.huawei.hms.nearby.ScanEndpointCallbackWrapper;
import com.huawei.hms.nearby.StatusCode;
import com.huawei.hms.nearby.TaskDispatcher;
import com.huawei.hms.nearby.common.internal.ParamChecker;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.DiscoveryEngine;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.support.api.client.Status;

/**
 * DiscoveryEngineImpl
 */
public class DiscoveryEngineImpl extends DiscoveryEngine {
    /**
     * Passed to every NearbyConnection built here and used by both connect tasks. waitForStatus
     * calls lock.wait, which requires this monitor to be held.
     */
    private final Object lock = new Object();

    private Context context;

    private NearbyServiceClient service;

    private DiscoveryCallbackHandler callbackHandler;
    private NearbyConnectionState listener;
    /**
     * Constructor
     *
     * @param context android context
     */
    public DiscoveryEngineImpl(Context context) {
        this.context = context;
        // Every task goes through this client, obtained for the given context under a fixed name.
        service = NearbyServiceClient.getInstance(context, "nearby.getNearbyService");
        callbackHandler = DiscoveryCallbackHandler.getInstance();
        // May be null, so every task checks it before recording state.
        listener = service.getTransferListener();
    }

    @Override
    public Task<Void> acceptConnect(String endpointId, DataCallback Callback) {
        ParamChecker.checkNotNull(endpointId);
        ParamChecker.checkNotNull(Callback);
        HmsLogger.info("DiscoveryEngine", "call acceptConnect");
        // Wraps the client callback with the shared handler; the same wrapper is both registered
        // with the service and stored in the listener.
        DataRequest dataRequest = new DataRequest(callbackHandler, Callback);
        // Permission type 0 is used by every operation except startScan and startBroadcasting.
        return TaskDispatcher.runWithPermission(context, 0,
                () -> acceptConnectTask(endpointId, dataRequest));
    }

    @Override
    public void disconnect(String endpoint) {
        ParamChecker.checkNotNull(endpoint);
        HmsLogger.info("DiscoveryEngine", "call disconnect");
        // The Task is not returned, so the caller cannot observe completion or failure.
        TaskDispatcher.runWithPermission(context, 0, () -> disconnectTask(endpoint));
    }

    @Override
    public void disconnectAll() {
        HmsLogger.info("DiscoveryEngine", "call disconnectAll");
        TaskDispatcher.runWithPermission(context, 0, this::disconnectAllTask);
    }

    @Override
    public Task<Void> rejectConnect(String endpointId) {
        ParamChecker.checkNotNull(endpointId);
        HmsLogger.info("DiscoveryEngine", "call rejectConnect");
        return TaskDispatcher.runWithPermission(context, 0, () -> rejectConnectTask(endpointId));
    }

    @Override
    public Task<Void> requestConnect(String name, String endpointId, ConnectCallback connectCallback) {
        ParamChecker.checkNotNull(name);
        ParamChecker.checkNotNull(endpointId);
        ParamChecker.checkNotNull(connectCallback);
        HmsLogger.info("DiscoveryEngine", "call requestConnect");
        // Each request gets its own NearbyConnection but shares the engine's lock, which is what
        // requestConnectTask waits on.
        NearbyConnection connectRequest = new NearbyConnection(callbackHandler, connectCallback, lock);
        return TaskDispatcher.runWithPermission(context, 0, () -> requestConnectTask(name, endpointId, connectRequest));
    }

    @Override
    public Task<Void> requestConnectEx(String name, String endpointId, ConnectCallback callback, ConnectOption info) {
        ParamChecker.checkNotNull(name);
        ParamChecker.checkNotNull(endpointId);
        ParamChecker.checkNotNull(callback);
        ParamChecker.checkNotNull(info);
        HmsLogger.info("DiscoveryEngine", "call requestConnectEx");
        NearbyConnection connectRequest = new NearbyConnection(callbackHandler, callback, lock);
        return TaskDispatcher.runWithPermission(context, 0, () -> requestConnectExTask(name, endpointId, connectRequest, info));
    }

    @Override
    public Task<Void> startBroadcasting(String name, String serviceId,
                                       ConnectCallback callback, BroadcastOption option) {
        ParamChecker.checkNotNull(name);
        ParamChecker.checkNotNull(serviceId);
        ParamChecker.checkNotNull(callback);
        ParamChecker.checkNotNull(option);
        HmsLogger.info("DiscoveryEngine", "call startBroadcasting");
        NearbyConnection connectRequest = new NearbyConnection(callbackHandler, callback, lock);
        // On API level 31 and above, permission type 6 is passed instead of 1; startScan makes the
        // same choice.
        int permType = 1;
        if (Build.VERSION.SDK_INT >= 31) {
            permType = 6;
        }
        return TaskDispatcher.runWithPermission(context, permType,
                () -> startBroadcastingTask(name, serviceId, connectRequest, option, callback));
    }

    @Override
    public Task<Void> startScan(String pkgName, ScanEndpointCallback callback, ScanOption scanOption) {
        ParamChecker.checkNotNull(pkgName);
        ParamChecker.checkNotNull(callback);
        ParamChecker.checkNotNull(scanOption);
        // The service gets this wrapper, which routes found and lost events through the shared
        // handler. The state listener instead receives the original callback, and only after the
        // scan starts successfully.
        ScanEndpointCallbackWrapper callbackEx = new ScanEndpointCallbackWrapper(callbackHandler, callback);
        HmsLogger.info("DiscoveryEngine", "call startScan");
        int permType = 1;
        if (Build.VERSION.SDK_INT >= 31) {
            permType = 6;
        }
        return TaskDispatcher.runWithPermission(context, permType,
                () -> startScanTask(pkgName, callbackEx, scanOption, callback));
    }

    @Override
    public void stopBroadcasting() {
        HmsLogger.info("DiscoveryEngine", "call stopBroadcasting");
        TaskDispatcher.runWithPermission(context, 0, this::stopBroadcastingTask);
    }

    @Override
    public void stopScan() {
        HmsLogger.info("DiscoveryEngine", "call stopScan");
        TaskDispatcher.runWithPermission(context, 0, this::stopScanTask);
    }

    /**
     * A RemoteException is logged and swallowed. Listener state is cleared only if stopAll
     * returned normally, because the clear comes after it inside the try.
     */
    private Object disconnectAllTask() throws Exception {
        try {
            service.stopAll();
            if (listener != null) {
                listener.clearState();
            }
        } catch (RemoteException e) {
            HmsLogger.error("DiscoveryEngine", e.getMessage());
        }
        return null;
    }

    /**
     * Broadcast state in the listener is cleared only after stopBroadcast succeeds; a
     * RemoteException skips that step and is only logged.
     */
    private Object stopBroadcastingTask() throws Exception {
        try {
            service.stopBroadcast("nearby");
            if (listener != null) {
                listener.stopBroadcasting();
            }
        } catch (RemoteException e) {
            HmsLogger.error("DiscoveryEngine", e.getMessage());
        }
        return null;
    }

    /**
     * Ends scanning through unregisterDataCallback with the fixed name. The listener's scan state
     * is cleared only if that call does not throw.
     */
    private Object stopScanTask() throws Exception {
        try {
            service.unregisterDataCallback("nearby");
            if (listener != null) {
                listener.stopScanning();
            }
        } catch (RemoteException e) {
            HmsLogger.error("DiscoveryEngine", e.getMessage());
        }
        return null;
    }

    /**
     * Calls stopDiscovery with the endpoint ID, then drops that endpoint's state from the
     * listener. A RemoteException skips the removal and is only logged.
     */
    private Object disconnectTask(String endpointId) throws Exception {
        try {
            service.stopDiscovery(endpointId);
            if (listener != null) {
                listener.removeEndpointState(endpointId);
            }
        } catch (RemoteException e) {
            HmsLogger.error("DiscoveryEngine", e.getMessage());
        }
        return null;
    }

    private Void rejectConnectTask(String endpointId) throws Exception {
        // Status 0 means success. Any other value fails the Task with an ApiException whose
        // message comes from StatusCode.
        int status = service.rejectConnection(endpointId);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        return null;
    }

    private Void startScanTask(String pkgName, ScanEndpointCallbackWrapper callbackEx,
                               ScanOption scanOption, ScanEndpointCallback callback) throws Exception {
        int status = service.startScan(pkgName, callbackEx, scanOption);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        // The listener records the original callback and option, not the wrapper, and only after
        // status 0.
        if (listener != null) {
            listener.startScan(pkgName, callback, scanOption);
        }
        return null;
    }

    private Void acceptConnectTask(String endpointId, DataRequest dataRequest)
            throws Exception {
        // On a nonzero status the throw comes first, so the data request is never added to the
        // listener.
        int status = service.registerDataCallback(endpointId, dataRequest);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (listener != null) {
            listener.addTransferListener(endpointId, dataRequest);
        }
        return null;
    }

    private Void requestConnectTask(String name, String endpointId, NearbyConnection connectRequest) throws Exception {

        int status = service.connect(name, endpointId, connectRequest);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        // The request is recorded before its final status is known, so it stays in the listener
        // even if the status read below fails the Task.
        if (listener != null) {
            listener.addConnectionRequest(endpointId, connectRequest);
        }
        // Blocks the dispatching thread for up to 30000 ms (30 s) until this request's status
        // has arrived, which may be before the wait starts. Notifications for other requests on
        // the shared lock do not end it. If the wait times out, the status read next is whatever
        // connectRequest holds at that moment.
        synchronized (lock) {
            HmsLogger.info("DiscoveryEngine", "start wait request result");
            waitForStatus(connectRequest);
        }
        // A nonzero stored status fails the Task the same way a rejected connect call does.
        status = connectRequest.getStatusCode();
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        return null;
    }

    /**
     * Waits on the shared lock, which the caller holds, for up to 30 s until the request's status
     * has arrived.
     */
    private void waitForStatus(NearbyConnection connectRequest) throws InterruptedException {
        // The deadline is fixed once, and each pass recomputes the remaining time from it. For
        // example, if a wake-up for another request comes at 12 s, the next wait is about 18 s
        // rather than another 30.
        long end = System.currentTimeMillis() + 30000;
        long left;
        // hasStatus is checked first, so a status that arrived before the wait returns at once.
        // The left > 0 test means wait is never called with 0, which would wait without limit.
        while (!connectRequest.hasStatus() && (left = end - System.currentTimeMillis()) > 0) {
            // wait releases the lock until the thread is woken or times out, and retakes it before
            // the loop checks again, so spurious wake-ups just loop.
            lock.wait(left);
        }
    }

    private Void startBroadcastingTask(String pkgName, String serviceId, NearbyConnection connectRequest,
                                       BroadcastOption option, ConnectCallback callback) throws Exception {
        // Status 0 is required before the listener records the broadcast with the original
        // callback and option.
        int status = service.startBroadcast(pkgName, serviceId, connectRequest, option);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (listener != null) {
            listener.startBroadcast(pkgName, serviceId, callback, option);
        }
        return null;
    }

    private Void requestConnectExTask(String name, String endpointId, NearbyConnection connectRequest,
                                      ConnectOption option) throws Exception {

        // Same flow as requestConnectTask, but through requestConnection with the ConnectOption.
        int status = service.requestConnection(name, endpointId, connectRequest, option);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (listener != null) {
            // Recorded before the wait, so the request stays in the listener even if its final
            // status later fails the Task.
            listener.addConnectionRequest(endpointId, connectRequest);
        }
        // Same wait as requestConnectTask: up to 30 s for this request's status, then the stored
        // status decides success.
        synchronized (lock) {
            HmsLogger.info("DiscoveryEngine", "start wait request result");
            waitForStatus(connectRequest);
        }
        status = connectRequest.getStatusCode();
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        return null;
    }
}

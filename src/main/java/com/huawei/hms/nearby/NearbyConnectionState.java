/*
 * Keeps client-side Nearby discovery and connection state so it can be reported and rebuilt when
 * the service connection drops. DiscoveryCallbackHandler feeds it events through the record*
 * listener methods. These move each endpoint's callback from connectionRequests (outgoing request
 * awaiting status) to pendingResultCallbacks (awaiting a result) to connectedCallbacks, while
 * transferStates tracks the progress of each data item. Every change happens under one lock.
 * onServiceDisconnected fabricates lost, failed-transfer, failed-request, failed-result and
 * disconnected events for everything outstanding and then clears it. restoreDiscovery replays the
 * recorded scan and broadcast 10 ms later.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.huawei.hms.nearby.common.NearbyCommonClient;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ChannelPolicy;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.discovery.internal.BroadcastRequestInfo;
import com.huawei.hms.nearby.discovery.internal.DiscoveryCallbackHandler;
import com.huawei.hms.nearby.discovery.internal.DiscoveryCallbackHolder;
import com.huawei.hms.nearby.discovery.internal.ScanRequestInfo;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferStateUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyConnectionState implements DiscoveryCallbackHandler.DiscoveryStateListener {
    /**
     * Endpoints whose connection result succeeded, mapped to the callback that gets onDisconnected
     * if the service drops.
     */
    private Map<String, ConnectCallback> connectedCallbacks;
    private NearbyCommonClient connectionClient;
    /**
     * Outgoing connection requests, keyed by endpoint id. An entry stays here until recordStatus
     * removes it.
     */
    private Map<String, NearbyConnection> connectionRequests;
    private Context context;
    private DiscoveryCallbackHolder discoveryState;
    private DiscoveryCallbackHandler handler;
    private final Object lock;
    /**
     * Endpoints reported as found and not yet lost. These are the ones announced as lost when the
     * service disconnects.
     */
    private List<String> pendingLostEndpoints;
    /**
     * Callbacks waiting for a connection result. They come either from a successful request status
     * or, for incoming connections, from the broadcast callback.
     */
    private Map<String, ConnectCallback> pendingResultCallbacks;
    private Map<String, DataRequest> transferListeners;
    /**
     * Per-endpoint, per-data-id byte counts for transfers that have not yet finished.
     */
    private TransferProgressMap transferStates;

    /**
     * Registering as the listener of the shared handler instance is what makes the record* methods
     * receive events.
     */
    public NearbyConnectionState(Context context, NearbyCommonClient client) {
        this.lock = new Object();
        this.discoveryState = new DiscoveryCallbackHolder();
        this.pendingLostEndpoints = new ArrayList<>();
        this.connectionRequests = new HashMap<>();
        this.pendingResultCallbacks = new HashMap<>();
        this.connectedCallbacks = new HashMap<>();
        this.transferListeners = new HashMap<>();
        this.transferStates = new TransferProgressMap();
        this.context = context;
        this.handler = DiscoveryCallbackHandler.getInstance();
        this.connectionClient = client;
        this.handler.setListener(this);
    }

    /**
     * Drops all state without reporting anything to callbacks, unlike onServiceDisconnected.
     */
    public void clearState() {
        synchronized (this.lock) {
            this.discoveryState.clearBroadcastInfo();
            this.discoveryState.clearScanInfo();
            this.pendingLostEndpoints.clear();
            this.connectionRequests.clear();
            this.pendingResultCallbacks.clear();
            this.connectedCallbacks.clear();
            this.transferListeners.clear();
            this.transferStates.clearAll();
        }
    }

    public void stopBroadcasting() {
        synchronized (this.lock) {
            this.discoveryState.clearBroadcastInfo();
        }
    }

    public void stopScanning() {
        synchronized (this.lock) {
            this.discoveryState.clearScanInfo();
        }
    }

    /**
     * The stored broadcast parameters and callback are what restoreBroadcasting later replays and
     * what recordEstablished uses for incoming connections.
     */
    public void startBroadcast(String serviceId, String endpointName, ConnectCallback callback, BroadcastOption option) {
        synchronized (this.lock) {
            this.discoveryState.setBroadcastInfo(serviceId, endpointName, callback, option);
        }
    }

    /**
     * The stored scan parameters are replayed by restoreScanning, and their callback receives
     * onLost when the service disconnects.
     */
    public void startScan(String serviceId, ScanEndpointCallback callback, ScanOption option) {
        synchronized (this.lock) {
            this.discoveryState.setScanInfo(serviceId, callback, option);
        }
    }

    public void addConnectionRequest(String endpointId, NearbyConnection nearbyConnection) {
        synchronized (this.lock) {
            this.connectionRequests.put(endpointId, nearbyConnection);
        }
    }

    public void addData(String endpointId, Data data) {
        synchronized (this.lock) {
            this.transferStates.addTransfer(endpointId, data);
        }
    }

    @Override
    public void recordFound(String endpointId) {
        // List.add keeps duplicates, and remove in recordLost drops only the first match. An
        // endpoint found twice therefore needs two lost events to leave the list.
        synchronized (this.lock) {
            this.pendingLostEndpoints.add(endpointId);
        }
    }

    @Override
    public void recordLost(String endpointId) {
        synchronized (this.lock) {
            this.pendingLostEndpoints.remove(endpointId);
        }
    }

    @Override
    public void recordEstablished(String endpointId) {
        synchronized (this.lock) {
            if (!this.connectionRequests.containsKey(endpointId)) {
                BroadcastRequestInfo broadcastState = this.discoveryState.getBroadcastInfo();
                if (broadcastState == null || broadcastState.getCallback() == null) {
                    NearbyLogger.error("NearbyConnectionState", "Cannot find ConnectCallback for onEstablish event");
                    return;
                }
                this.pendingResultCallbacks.put(endpointId, broadcastState.getCallback());
            }
        }
    }

    @Override
    public void recordStatus(String endpointId, int status) {
        synchronized (this.lock) {
            // The request is removed whatever the status. Only status 0 moves its callback on to
            // await a result; any other status drops it.
            NearbyConnection nearbyConnection = this.connectionRequests.remove(endpointId);
            if (status == 0) {
                if (nearbyConnection == null) {
                    return;
                }
                this.pendingResultCallbacks.put(endpointId, nearbyConnection.getConnectCallback());
            }
        }
    }

    @Override
    public void recordResult(String endpointId, ConnectResult result) {
        synchronized (this.lock) {
            // The pending callback is removed in every case. A failed result also discards the
            // endpoint's transfer listener, and only a success with a known callback reaches
            // connectedCallbacks.
            ConnectCallback callback = this.pendingResultCallbacks.remove(endpointId);
            if (!result.getStatus().isSuccess()) {
                this.transferListeners.remove(endpointId);
            } else if (callback == null) {
                NearbyLogger.error("NearbyConnectionState", "Cannot find ConnectCallback for onResult event");
            } else {
                this.connectedCallbacks.put(endpointId, callback);
            }
        }
    }

    @Override
    public void recordDisconnected(String endpointId) {
        synchronized (this.lock) {
            this.connectedCallbacks.remove(endpointId);
            this.transferListeners.remove(endpointId);
        }
    }

    @Override
    public void recordReceived(String endpointId, Data data) {
        synchronized (this.lock) {
            this.transferStates.addTransfer(endpointId, data);
        }
    }

    @Override
    public void recordTransferUpdate(String endpointId, TransferStateUpdate update) {
        synchronized (this.lock) {
            // Status 3 carries byte counts and updates the progress entry, while 1, 2 and 4 stop
            // tracking that data id.
            int status = update.getStatus();
            if (status == 1 || status == 2) {
                this.transferStates.removeTransfer(endpointId, update.getDataId());
            } else if (status == 3) {
                this.transferStates.updateProgress(endpointId, update.getDataId(), update.getTotalBytes(), update.getBytesTransferred());
            } else if (status == 4) {
                this.transferStates.removeTransfer(endpointId, update.getDataId());
            }
        }
    }

    public void addTransferListener(String endpointId, DataRequest dataRequest) {
        synchronized (this.lock) {
            this.transferListeners.put(endpointId, dataRequest);
        }
    }

    public void removeEndpointState(String endpointId) {
        synchronized (this.lock) {
            this.connectedCallbacks.remove(endpointId);
            this.transferListeners.remove(endpointId);
        }
    }

    /**
     * Each report step runs before its own collection is cleared, because it reads that
     * collection. Holding the lock throughout keeps record* events from arriving between the
     * report and the clear.
     */
    public void onServiceDisconnected() {
        synchronized (this.lock) {
            reportLostEndpoints();
            this.pendingLostEndpoints.clear();
            reportTransferUpdates();
            this.transferListeners.clear();
            this.transferStates.clearAll();
            reportRequestFailures();
            this.connectionRequests.clear();
            reportConnectResults();
            this.pendingResultCallbacks.clear();
            reportDisconnected();
            this.connectedCallbacks.clear();
        }
    }

    /**
     * Lost events go out only if a scan is recorded. They are sent through a wrapper around the
     * scan callback, so they reach the app through the handler like real events.
     */
    private void reportLostEndpoints() {
        ScanRequestInfo state = this.discoveryState.getScanInfo();
        if (state != null) {
            if (this.pendingLostEndpoints.size() != 0) {
                ScanEndpointCallbackWrapper callback = new ScanEndpointCallbackWrapper(this.handler, state.getCallback());
                for (String endpointId : this.pendingLostEndpoints) {
                    try {
                        NearbyLogger.info("NearbyConnectionState", "Service disconnected. Endpoint lost: " + endpointId);
                        callback.notifyLost(endpointId);
                    } catch (RemoteException e) {
                        NearbyLogger.error("NearbyConnectionState", "Failed to report onLost event");
                    }
                }
            }
        }
    }

    /**
     * Only endpoints that have both a listener and tracked progress are reported. Each unfinished
     * data id gets an update with status 2 and its last known byte counts.
     */
    private void reportTransferUpdates() {
        for (Map.Entry<String, DataRequest> listenerEntry : this.transferListeners.entrySet()) {
            String endpointId = listenerEntry.getKey();
            DataRequest listener = listenerEntry.getValue();
            Map<Long, TransferProgressMap.TransferProgress> progress = this.transferStates.getProgressMap(endpointId);
            if (progress != null) {
                for (Map.Entry<Long, TransferProgressMap.TransferProgress> entry : progress.entrySet()) {
                    Long dataId = entry.getKey();
                    TransferProgressMap.TransferProgress value = entry.getValue();
                    TransferStateUpdate event = new TransferStateUpdate(2, dataId, value.getTotalBytes(), value.getTransferredBytes());
                    try {
                        listener.onTransferUpdate(endpointId, event);
                    } catch (RemoteException e) {
                        NearbyLogger.error("NearbyConnectionState", "Failed to report onTransferUpdate failure event");
                    }
                }
            }
        }
    }

    /**
     * Sends 8060 through each request's own NearbyConnection. That also stores the status and
     * wakes any thread waiting on that request's lock.
     */
    private void reportRequestFailures() {
        for (Map.Entry<String, NearbyConnection> entry : this.connectionRequests.entrySet()) {
            String endpointId = entry.getKey();
            NearbyConnection nearbyConnection = entry.getValue();
            try {
                NearbyLogger.info("NearbyConnectionState", "Service disconnected. onRequestResult " + endpointId);
                nearbyConnection.notifyStatus(endpointId, 8060);
            } catch (RemoteException e) {
                NearbyLogger.error("NearbyConnectionState", "Failed to report requestConnect result");
            }
        }
    }

    /**
     * A temporary NearbyConnection with a null lock is used only to post a result of status 8060
     * with CHANNEL_AUTO to each waiting callback.
     */
    private void reportConnectResults() {
        for (Map.Entry<String, ConnectCallback> entry : this.pendingResultCallbacks.entrySet()) {
            String endpointId = entry.getKey();
            ConnectCallback callback = entry.getValue();
            NearbyConnection nearbyConnection = new NearbyConnection(this.handler, callback, null);
            try {
                NearbyLogger.info("NearbyConnectionState", "Service disconnected. ConnectCallback onResult " + endpointId);
                nearbyConnection.notifyChannelChanged(endpointId, 8060, ChannelPolicy.CHANNEL_AUTO);
            } catch (RemoteException e) {
                NearbyLogger.error("NearbyConnectionState", "Failed to report onResult event");
            }
        }
    }

    /**
     * For example, an endpoint in connectedCallbacks gets a single onDisconnected posted through a
     * temporary NearbyConnection.
     */
    private void reportDisconnected() {
        for (Map.Entry<String, ConnectCallback> entry : this.connectedCallbacks.entrySet()) {
            String endpointId = entry.getKey();
            NearbyConnection nearbyConnection = new NearbyConnection(this.handler, entry.getValue(), null);
            try {
                NearbyLogger.info("NearbyConnectionState", "Service disconnected. ConnectCallback onDisconnected " + endpointId);
                nearbyConnection.notifyDisconnected(endpointId);
            } catch (RemoteException e) {
                NearbyLogger.error("NearbyConnectionState", "Failed to report onDisconnected event");
            }
        }
    }

    /**
     * Scan and broadcast are read separately under the lock, and each is posted only if it was
     * recorded. A session that only scanned therefore restarts only the scan.
     */
    public void restoreDiscovery() {
        scheduleRestoreScan();
        scheduleRestoreBroadcast();
    }

    private void scheduleRestoreScan() {
        ScanRequestInfo state;
        synchronized (this.lock) {
            state = this.discoveryState.getScanInfo();
        }
        if (state != null) {
            // The restart runs 10 ms later on the handler, outside the lock, so the service call
            // does not block other state updates.
            this.handler.postDelayed(() -> restoreScanning(state), 10L);
        }
    }

    private void scheduleRestoreBroadcast() {
        BroadcastRequestInfo state;
        synchronized (this.lock) {
            state = this.discoveryState.getBroadcastInfo();
        }
        if (state != null) {
            this.handler.postDelayed(() -> restoreBroadcasting(state), 10L);
        }
    }

    private void restoreScanning(ScanRequestInfo state) {
        ScanEndpointCallbackWrapper callback = new ScanEndpointCallbackWrapper(this.handler, state.getCallback());
        NearbyLogger.info("NearbyConnectionState", "restart startScan");
        // Passes 6 as the permission argument on API level 31 and later, and 1 otherwise. The scan
        // restarts only after runWithPermission runs the lambda.
        TaskDispatcher.runWithPermission(this.context, Build.VERSION.SDK_INT >= 31 ? 6 : 1, () -> restoreScan(state, callback));
    }

    private Object restoreScan(ScanRequestInfo state, ScanEndpointCallbackWrapper callback) throws Exception {
        // A non-zero status is only logged. The recorded scan stays, so a later restoreDiscovery
        // will try again.
        int statusCode = this.connectionClient.startScan(state.getServiceId(), callback, state.getOption());
        if (statusCode != 0) {
            NearbyLogger.error("NearbyConnectionState", "Restore Scanning failure. " + statusCode);
        }
        return null;
    }

    private void restoreBroadcasting(BroadcastRequestInfo state) {
        NearbyLogger.info("NearbyConnectionState", "restore startBroadcasting");
        // A fresh NearbyConnection with a null lock delivers the broadcast callback's events. No
        // thread waits for its status.
        NearbyConnection connection = new NearbyConnection(this.handler, state.getCallback(), null);
        TaskDispatcher.runWithPermission(this.context, Build.VERSION.SDK_INT >= 31 ? 6 : 1, () -> restoreBroadcast(state, connection));
    }

    private Object restoreBroadcast(BroadcastRequestInfo state, NearbyConnection connection) throws Exception {
        int statusCode = this.connectionClient.startBroadcasting(state.getServiceId(), state.getEndpointName(), connection, state.getOption());
        if (statusCode != 0) {
            NearbyLogger.error("NearbyConnectionState", "Restore Broadcasting failure. " + statusCode);
        }
        return null;
    }
}

/*
 * Binder stub through which the service reports found and lost endpoints during a scan. Each
 * report is turned into an android Message with what = 3 and arg1 = 1 for found or 2 for lost,
 * carrying a ScanEndpointMessage, and posted to DiscoveryCallbackHandler. When the wrapped
 * callback is null, events are silently dropped. NearbyConnectionState also uses this wrapper to
 * fabricate lost events when the service disconnects.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanEndpointCallbackBinder;
import com.huawei.hms.nearby.discovery.ScanEndpointInfo;
import com.huawei.hms.nearby.discovery.internal.DiscoveryCallbackHandler;

public class ScanEndpointCallbackWrapper extends ScanEndpointCallbackBinder.ScanEndpointCallbackStub {
    private ScanEndpointCallback callback;
    private DiscoveryCallbackHandler handler;

    /**
     * Payload for the handler. info is null for lost events.
     */
    public static class ScanEndpointMessage {
        private ScanEndpointCallback callback;
        private String endpointId;
        private ScanEndpointInfo info;

        public ScanEndpointMessage(ScanEndpointCallback callback, String endpointId, ScanEndpointInfo info) {
            this.callback = callback;
            this.endpointId = endpointId;
            this.info = info;
        }

        public ScanEndpointCallback getCallback() {
            return this.callback;
        }

        public ScanEndpointInfo getInfo() {
            return this.info;
        }

        public String getEndpointId() {
            return this.endpointId;
        }
    }

    /**
     * A null callback is only logged. The wrapper is still built and simply ignores every event.
     */
    public ScanEndpointCallbackWrapper(DiscoveryCallbackHandler handler, ScanEndpointCallback aCallback) {
        if (aCallback == null) {
            NearbyLogger.warn("ScanEndpointCallbackWrapper", "ScanEndpointCallback is null");
        }
        this.callback = aCallback;
        this.handler = handler;
    }

    @Override
    public void notifyFound(String endpointId, ScanEndpointInfo info) {
        if (this.callback != null) {
            Message message = createMessage(1);
            message.obj = new ScanEndpointMessage(this.callback, endpointId, info);
            this.handler.sendMessage(message);
        }
    }

    @Override
    public void notifyLost(String endpointId) throws RemoteException {
        if (this.callback != null) {
            Message message = createMessage(2);
            message.obj = new ScanEndpointMessage(this.callback, endpointId, null);
            this.handler.sendMessage(message);
        }
    }

    /**
     * what = 3 marks scan events for the handler, and arg1 selects onFound or onLost.
     */
    private Message createMessage(int eventType) {
        Message message = new Message();
        message.what = 3;
        message.arg1 = eventType;
        return message;
    }
}

/*
 * Binder stub through which the service reports connection events. Each event is turned into an
 * android Message with what = 1 and arg1 = the event type (1 initiated, 2 channel changed, 3
 * disconnected, 4 status), carrying a ConnectEvent, and posted to DiscoveryCallbackHandler.
 * notifyStatus also stores the status and wakes threads waiting on the shared lock, which then
 * read it through hasStatus and getStatusCode.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.ChannelPolicy;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectCallbackBinder;
import com.huawei.hms.nearby.discovery.ConnectInfo;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.internal.DiscoveryCallbackHandler;
import com.huawei.hms.support.api.client.Status;

public class NearbyConnection extends ConnectCallbackBinder.ConnectCallbackStub {
    private ConnectCallback connectCallback;
    private DiscoveryCallbackHandler handler;
    /**
     * May be null, as in the instances NearbyConnectionState creates. In that case notifyStatus
     * wakes nobody.
     */
    private final Object lock;
    private int statusCode;
    /**
     * Volatile, and written after statusCode. A thread that sees true here is therefore guaranteed
     * to see the matching statusCode.
     */
    private volatile boolean statusArrived;

    /**
     * Immutable payload for the handler. Fields that an event type does not use are null: info is
     * set only for initiated events, and result only for channel changes.
     */
    public static class ConnectEvent {
        private ConnectCallback callback;
        private String endpointId;
        private ConnectInfo info;
        private ConnectResult result;

        public ConnectEvent(ConnectCallback callback, String endpointId, ConnectInfo info, ConnectResult result) {
            this.callback = callback;
            this.endpointId = endpointId;
            this.info = info;
            this.result = result;
        }

        public ConnectCallback getCallback() {
            return this.callback;
        }

        public ConnectInfo getInfo() {
            return this.info;
        }

        public ConnectResult getResult() {
            return this.result;
        }

        public String getEndpointId() {
            return this.endpointId;
        }
    }

    /**
     * A null callback is allowed. The instance is still created, but only status events are then
     * posted.
     */
    public NearbyConnection(DiscoveryCallbackHandler handler, ConnectCallback aCallback, Object lock) {
        if (aCallback == null) {
            NearbyLogger.warn("NearbyConnection", "ConnectCallback is null");
        }
        this.connectCallback = aCallback;
        this.handler = handler;
        this.lock = lock;
    }

    /**
     * Runs even without a callback, and puts the status in arg2. The status is stored, and marked
     * as arrived, before the waiters on the lock are woken, so a thread woken here sees the new
     * value through getStatusCode().
     */
    @Override
    public void notifyStatus(String endpointId, int status) throws RemoteException {
        this.statusCode = status;
        this.statusArrived = true;
        NearbyLogger.info("NearbyConnection", "onRequestResult call back, statusCode: " + status);
        Message message = createMessage(4);
        message.obj = new ConnectEvent(this.connectCallback, endpointId, null, null);
        message.arg2 = status;
        this.handler.sendMessage(message);
        Object obj = this.lock;
        if (obj != null) {
            synchronized (obj) {
                this.lock.notifyAll();
            }
        }
    }

    @Override
    public void notifyChannelChanged(String endpointId, int status, ChannelPolicy channelPolicy) throws RemoteException {
        if (this.connectCallback != null) {
            Message message = createMessage(2);
            message.obj = new ConnectEvent(this.connectCallback, endpointId, null, new ConnectResult(new Status(status), channelPolicy));
            this.handler.sendMessage(message);
        }
    }

    @Override
    public void notifyConnectInitiated(String endpointId, ConnectInfo info) throws RemoteException {
        if (this.connectCallback != null) {
            Message message = createMessage(1);
            message.obj = new ConnectEvent(this.connectCallback, endpointId, info, null);
            this.handler.sendMessage(message);
        }
    }

    @Override
    public void notifyDisconnected(String endpointId) throws RemoteException {
        if (this.connectCallback != null) {
            Message message = createMessage(3);
            message.obj = new ConnectEvent(this.connectCallback, endpointId, null, null);
            this.handler.sendMessage(message);
        }
    }

    public boolean hasStatus() {
        return this.statusArrived;
    }

    public ConnectCallback getConnectCallback() {
        return this.connectCallback;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Every message from this class uses what = 1. arg1 alone tells the handler which
     * ConnectCallback method to invoke.
     */
    private Message createMessage(int eventType) {
        Message message = new Message();
        message.what = 1;
        message.arg1 = eventType;
        return message;
    }
}

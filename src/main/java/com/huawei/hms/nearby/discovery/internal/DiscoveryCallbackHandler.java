/*
 * Delivers connection, data and scan callbacks on the main thread, first recording each event with
 * a state listener and then passing it to the client's callback. A message carries its kind in
 * what (1 connection, 2 data, 3 scan), the event subtype in arg1 and the event object in obj.
 * handleMessage routes by what, and each dispatch method then routes by arg1. One instance is
 * created lazily on the main looper, so callbacks run on the main thread in the order their
 * messages are queued. setListener must be called before messages arrive, because every recognised
 * branch calls the listener.
 */
package com.huawei.hms.nearby.discovery.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hms.nearby.HmsLogger;
import com.huawei.hms.nearby.NearbyConnection;
import com.huawei.hms.nearby.DataRequest;
import com.huawei.hms.nearby.ScanEndpointCallbackWrapper;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.nearby.transfer.TransferStateUpdate;

/**
 * Handler for distributing callback messages
 */
public class DiscoveryCallbackHandler extends Handler {
    /**
     * Declared volatile so a thread that sees a non-null instance in the unlocked check also sees
     * it fully constructed.
     */
    private static volatile DiscoveryCallbackHandler instance;

    /**
     * A later setListener call replaces it for every message handled afterwards.
     */
    private DiscoveryStateListener listener;

    private DiscoveryCallbackHandler(Looper looper) {
        super(looper);
    }

    /**
     * Obtain the handler instance
     *
     * @return handler instance
     */
    public static DiscoveryCallbackHandler getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, made under the
        // lock, keeps two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DiscoveryCallbackHandler.class) {
                if (instance == null) {
                    // Bound to the main looper, so handleMessage runs on the main thread whichever
                    // thread posts the message.
                    instance = new DiscoveryCallbackHandler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }

    private void dispatchConnectMessage(Message message) {
        // When what is 1, obj must be a ConnectEvent; any other type fails this cast.
        NearbyConnection.ConnectEvent connectEvent = (NearbyConnection.ConnectEvent) message.obj;
        ConnectCallback callback = connectEvent.getCallback();
        String endpointId = connectEvent.getEndpointId();
        // arg1 picks the event: 1 established, 2 result, 3 disconnected, 4 status. In each branch
        // the listener records the event before the client callback runs.
        if (message.arg1 == 1) {
            listener.recordEstablished(endpointId);
            callback.onEstablish(endpointId, connectEvent.getInfo());
        } else if (message.arg1 == 2) {
            listener.recordResult(endpointId, connectEvent.getResult());
            callback.onResult(endpointId, connectEvent.getResult());
        } else if (message.arg1 == 3) {
            listener.recordDisconnected(endpointId);
            callback.onDisconnected(endpointId);
        } else if (message.arg1 == 4) {
            // Status events only update the listener, using the code carried in arg2; no client
            // callback is invoked.
            listener.recordStatus(endpointId, message.arg2);
        } else {
            HmsLogger.error("DiscoveryEngineCallbackHandler",
                    "Unknown ConnectCallback type " + message.arg1);
        }
    }

    private void dispatchDataMessage(Message message) {
        // When what is 2, obj must be a CallbackEvent. arg1 1 means data received and 2 means a
        // transfer update.
        DataRequest.CallbackEvent event = (DataRequest.CallbackEvent) message.obj;
        DataCallback callback = event.getCallback();
        String endpointId = event.getEndpointId();
        if (message.arg1 == 1) {
            listener.recordReceived(endpointId, event.getData());
            callback.onReceived(endpointId, event.getData());
        } else if (message.arg1 == 2) {
            listener.recordTransferUpdate(endpointId, event.getUpdate());
            callback.onTransferUpdate(endpointId, event.getUpdate());
        } else {
            HmsLogger.error("DiscoveryEngineCallbackHandler",
                    "Unknown DataCallback type " + message.arg1);
        }
    }

    private void dispatchScanMessage(Message message) {
        Object obj = message.obj;
        // Unlike the other dispatchers, a scan message whose obj has the wrong type is skipped
        // silently instead of failing a cast.
        if (obj instanceof ScanEndpointCallbackWrapper.ScanEndpointMessage) {
            ScanEndpointCallbackWrapper.ScanEndpointMessage endpointMessage = (ScanEndpointCallbackWrapper.ScanEndpointMessage) obj;
            ScanEndpointCallback callback = endpointMessage.getCallback();
            String endpointId = endpointMessage.getEndpointId();
            // arg1 1 means found, with endpoint info passed to the client; 2 means lost, which
            // carries only the ID.
            if (message.arg1 == 1) {
                listener.recordFound(endpointId);
                callback.onFound(endpointId, endpointMessage.getInfo());
            } else if (message.arg1 == 2) {
                listener.recordLost(endpointId);
                callback.onLost(endpointId);
            } else {
                HmsLogger.error("DiscoveryEngineCallbackHandler",
                        "Unknown ScanEndpointCallback type " + message.arg1);
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        // what chooses the dispatcher: 3 scan, 2 data, 1 connection. Any other value is logged and
        // dropped.
        if (message.what == 3) {
            dispatchScanMessage(message);
        } else if (message.what == 2) {
            dispatchDataMessage(message);
        } else if (message.what == 1) {
            dispatchConnectMessage(message);
        } else {
            HmsLogger.error("DiscoveryEngineCallbackHandler", "Unknown message type " + message.what);
        }
    }

    /**
     * Set connection state listener
     *
     * @param listener connection state listener.
     */
    public void setListener(DiscoveryStateListener listener) {
        this.listener = listener;
    }

    /**
     * Gets each event with the same endpoint ID just before the client's callback, always on the
     * main thread. Status events reach only this listener.
     */
    public interface DiscoveryStateListener {
        /**
         * record lost endpoint
         *
         * @param endpoint endpoint ID
         */
        void recordLost(String endpoint);

        /**
         * record status
         *
         * @param endpoint   endpoint ID
         * @param statusCode status code
         */
        void recordStatus(String endpoint, int statusCode);

        /**
         * record on connect result
         *
         * @param endpoint endpoint ID
         * @param result   {@code com.huawei.hms.nearby.discovery.ConnectResult}
         */
        void recordResult(String endpoint, ConnectResult result);

        /**
         * record received data
         *
         * @param endpoint endpoint ID
         * @param data     {@code com.huawei.hms.nearby.transfer.Data}
         */
        void recordReceived(String endpoint, Data data);

        /**
         * record on transfer update
         *
         * @param endpoint endpoint ID
         * @param update   {@code com.huawei.hms.nearby.transfer.TransferStateUpdate}
         */
        void recordTransferUpdate(String endpoint, TransferStateUpdate update);

        /**
         * record on disconnected
         *
         * @param endpointId endpoint ID
         */
        void recordDisconnected(String endpointId);

        /**
         * record on establish
         *
         * @param endpointId endpoint ID
         */
        void recordEstablished(String endpointId);

        /**
         * record on found
         *
         * @param endpointId endpoint ID
         */
        void recordFound(String endpointId);
    }
}

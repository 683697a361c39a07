/*
 * Bridges transfer callbacks from the Nearby service to the app's DataCallback. Each incoming
 * onDataReceived or onTransferUpdate call is checked for nulls, packed with the callback and
 * endpoint into a CallbackEvent, and posted to the DiscoveryCallbackHandler as a Message, so the
 * app callback is invoked through that handler rather than inside the callback method.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.internal.DiscoveryCallbackHandler;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.nearby.transfer.TransferCallback;
import com.huawei.hms.nearby.transfer.TransferStateUpdate;

public class DataRequest extends TransferCallback.Stub {
    private DataCallback dataCallback;

    private DiscoveryCallbackHandler eventHandler;

    /**
     * A null callback is only logged; it is still stored, and both callback methods then drop
     * every event.
     */
    public DataRequest(DiscoveryCallbackHandler handler, DataCallback callback) {
        if (callback == null) {
            HmsLogger.warn("DataCallbackWrapper", "DataCallback is null");
        }
        dataCallback = callback;
        eventHandler = handler;
    }

    @Override
    public void onDataReceived(String s, Data data) throws RemoteException {
        // Events with no callback, endpoint or payload are discarded without being posted.
        if (dataCallback == null || s == null || data == null) {
            return;
        }
        Message message = createMessage(1);
        CallbackEvent dataEvent = new CallbackEvent(dataCallback, s, data, null);
        message.obj = dataEvent;
        eventHandler.sendMessage(message);
    }

    @Override
    public void onTransferUpdate(String s, TransferStateUpdate transferStateUpdate) throws RemoteException {
        if (dataCallback == null || s == null || transferStateUpdate == null) {
            return;
        }
        Message message = createMessage(2);
        CallbackEvent dataEvent = new CallbackEvent(dataCallback, s, null, transferStateUpdate);
        message.obj = dataEvent;
        eventHandler.sendMessage(message);
    }

    // what 2 marks a data callback event; arg1 tells data (1) from state update (2)
    private Message createMessage(int key) {
        Message message = new Message();
        message.what = 2;
        message.arg1 = key;
        return message;
    }

    /**
     * Payload posted to the handler: exactly one of data and update is set, data when arg1 is 1
     * and update when arg1 is 2, matching the method that built it.
     */
    public static class CallbackEvent {
        private String endpointId;

        private DataCallback callback;

        private Data data;

        private TransferStateUpdate update;

        public CallbackEvent(DataCallback callback, String endpointId, Data data, TransferStateUpdate update) {
            this.callback = callback;
            this.endpointId = endpointId;
            this.data = data;
            this.update = update;
        }

        public Data getData() {
            return data;
        }

        public DataCallback getCallback() {
            return callback;
        }

        public TransferStateUpdate getUpdate() {
            return update;
        }

        public String getEndpointId() {
            return endpointId;
        }
    }
}

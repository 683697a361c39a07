package com.huawei.hms.nearby.message;

/**
 * Delivers the messages of pending intents of one subscription to its handler.
 */
public class PendingMessageDispatcher extends BeaconMessageCallback {
    public PendingMessageDispatcher(MessageHandler handler) {
        super(handler);
    }

    public void onIBeacon(GetMessageResponse response) {
        onIBeaconMessage(response);
    }

    public void onEddystone(GetMessageResponse response) {
        onEddystoneMessage(response);
    }
}

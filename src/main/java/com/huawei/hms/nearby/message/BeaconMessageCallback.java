/*
 * Routes beacon, iBeacon and Eddystone responses to one handler through the shared delivery step,
 * with no type filter. toMessage picks the content from the response's message type.
 */
package com.huawei.hms.nearby.message;

/**
 * Delivers beacon, iBeacon and Eddystone messages to a handler.
 */
public class BeaconMessageCallback {
    private final MessageHandler handler;

    public BeaconMessageCallback(MessageHandler handler) {
        this.handler = handler;
    }

    public void onBeaconMessage(GetMessageResponse response) {
        AppMessageCallback.deliver(handler, response, response.toMessage());
    }

    public void onIBeaconMessage(GetMessageResponse response) {
        AppMessageCallback.deliver(handler, response, response.toMessage());
    }

    public void onEddystoneMessage(GetMessageResponse response) {
        AppMessageCallback.deliver(handler, response, response.toMessage());
    }
}

/*
 * Turns a service response into a Message, filters it against the requested "namespace/type" keys,
 * and passes it to the handler's found or lost method; the beacon callbacks reuse the same
 * delivery step.
 */
package com.huawei.hms.nearby.message;

import java.util.List;

/**
 * Delivers app messages to a handler, keeping only the "namespace/type" entries asked for.
 */
public class AppMessageCallback {
    private final MessageHandler handler;

    public AppMessageCallback(MessageHandler handler) {
        this.handler = handler;
    }

    public void onMessage(GetMessageResponse response, List<String> msgTypes) {
        Message message = response.toMessage();
        // A null or empty list lets every message through; with ["ns/t"], a message of namespace
        // "ns" and type "u" builds "ns/u" and is dropped.
        if (msgTypes != null && !msgTypes.isEmpty()
                && !msgTypes.contains(message.getNamespace() + "/" + message.getType())) {
            return;
        }
        deliver(handler, response, message);
    }

    static void deliver(MessageHandler handler, GetMessageResponse response, Message message) {
        if (response.isLost()) {
            handler.onLost(message);
        } else {
            handler.onFound(message);
        }
    }
}

package com.huawei.hms.nearby.message;

/**
 * Receives the messages a get finds and loses.
 */
public abstract class MessageHandler {
    public void onFound(Message message) {
    }

    public void onLost(Message message) {
    }
}

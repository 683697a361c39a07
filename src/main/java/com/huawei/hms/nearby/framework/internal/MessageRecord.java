package com.huawei.hms.nearby.framework.internal;

/**
 * A published message: its session, the id and token the service gave it, and its state
 * (1 putting, 2 published, 3 unputting).
 */
public class MessageRecord {
    private String sessionId;
    private String messageId;
    private String messageToken;
    private int state;

    public String getSessionId() {
        return sessionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public MessageRecord setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public MessageRecord setMessageToken(String messageToken) {
        this.messageToken = messageToken;
        return this;
    }

    public void setState(int state) {
        this.state = state;
    }
}

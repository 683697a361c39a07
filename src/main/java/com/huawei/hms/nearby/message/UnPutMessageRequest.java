/*
 * Names the message to withdraw, which is fixed at construction. The session id and message id
 * stay null until their setters are called.
 */
package com.huawei.hms.nearby.message;

/**
 * Withdraws a published message.
 */
public class UnPutMessageRequest extends BaseRequest {
    private final Message message;
    private String sessionId;
    private String messageId;

    public UnPutMessageRequest(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

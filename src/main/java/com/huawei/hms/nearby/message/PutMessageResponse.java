package com.huawei.hms.nearby.message;

/**
 * Answer to a put: the id and token the service gave the message.
 */
public class PutMessageResponse {
    private String messageId;
    private String messageToken;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageToken() {
        return messageToken;
    }
}

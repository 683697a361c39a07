package com.huawei.hms.nearby.message;

/**
 * Ends the pending intent subscription of a session.
 */
public class UnGetMsgPendingIntentRequest extends UnGetMessageRequest {
    public UnGetMsgPendingIntentRequest(String sessionId) {
        super(sessionId);
    }
}

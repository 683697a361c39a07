/*
 * Bundles a subscription's policy, picker and get type, and opens a session id when constructed.
 */
package com.huawei.hms.nearby.message;

import com.huawei.hms.nearby.framework.internal.SessionManager;

/**
 * Subscribes to messages under a policy and picker, in a new session.
 */
public class GetMessageRequest extends BaseRequest {
    private final Policy policy;
    private final MessagePicker messagePicker;
    private final int getType;
    private final String sessionId;

    public GetMessageRequest(Policy policy, MessagePicker messagePicker, int getType) {
        this.policy = policy;
        this.messagePicker = messagePicker;
        this.getType = getType;
        // Each construction registers a fresh random id with the session manager, so requests
        // built with equal arguments still get distinct sessions.
        this.sessionId = SessionManager.getInstance().newSession();
    }

    public MessagePicker getMessagePicker() {
        return messagePicker;
    }

    public int getTtlSeconds() {
        // Reads through to the policy each time, so a null policy fails here rather than at
        // construction.
        return policy.getTtlSeconds();
    }

    public String getSessionId() {
        return sessionId;
    }
}

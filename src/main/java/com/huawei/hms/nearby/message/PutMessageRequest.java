/*
 * Pairs a message to publish with its policy and opens a fresh random session id at construction.
 * getTtlSeconds reads the policy on each call, so a null policy fails there.
 */
package com.huawei.hms.nearby.message;

import com.huawei.hms.nearby.framework.internal.SessionManager;

/**
 * Publishes a message under a policy, in a new session.
 */
public class PutMessageRequest extends BaseRequest {
    private final Message message;
    private final Policy policy;
    private final String sessionId;

    public PutMessageRequest(Message message, Policy policy) {
        this.message = message;
        this.policy = policy;
        this.sessionId = SessionManager.getInstance().newSession();
    }

    public Message getMessage() {
        return message;
    }

    public int getTtlSeconds() {
        return policy.getTtlSeconds();
    }

    public String getSessionId() {
        return sessionId;
    }
}

package com.huawei.hms.nearby.framework.internal;

/**
 * A get subscription made with a handler, known by its session id.
 */
public class HandlerRecord {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}

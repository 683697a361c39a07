package com.huawei.hms.nearby.framework.internal;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the session ids of message requests and keeps the ones still open.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public String newSession() {
        String sessionId = UUID.randomUUID().toString();
        sessions.add(sessionId);
        return sessionId;
    }

    public boolean removeSession(String sessionId) {
        return sessionId != null && sessions.remove(sessionId);
    }
}

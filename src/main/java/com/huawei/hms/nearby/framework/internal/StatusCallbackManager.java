/*
 * Keeps one process-wide list of status callbacks, where register adds a callback only if it is
 * absent and unregister drops it. The list is copy-on-write, so one thread can iterate it while
 * another changes it.
 */
package com.huawei.hms.nearby.framework.internal;

import com.huawei.hms.nearby.message.StatusCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The status callbacks registered by the message engines.
 */
public class StatusCallbackManager {
    private static final StatusCallbackManager INSTANCE = new StatusCallbackManager();

    private final List<StatusCallback> callbacks = new CopyOnWriteArrayList<>();

    public static StatusCallbackManager getInstance() {
        return INSTANCE;
    }

    public void register(StatusCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(StatusCallback callback) {
        callbacks.remove(callback);
    }
}

package com.huawei.hms.nearby.framework.internal;

import com.huawei.hms.nearby.message.GetMessageRequest;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.UnGetMsgPendingIntentRequest;

/**
 * What the message task calls report back: it keeps the record cache in step with the
 * service's answers.
 */
public class NearbyFramework {
    private static final NearbyFramework INSTANCE = new NearbyFramework();

    private final MessageRecordCache cache = MessageRecordCache.getInstance();

    public static NearbyFramework getInstance() {
        return INSTANCE;
    }

    public MessageRecord getMessageHandle(Message message) {
        return cache.getMessageRecord(message);
    }

    public void removeMessage(Message message) {
        cache.removeMessageRecord(message);
    }

    public void unregister(Message message) {
        cache.removeMessageRecord(message);
    }

    public void unregister(UnGetMsgPendingIntentRequest request) {
        cache.removeIntentSession(request.getSessionId());
    }

    /**
     * A failed get leaves no subscription behind.
     */
    public void onGetFailed(GetMessageRequest request) {
        cache.removeHandlerSession(request.getSessionId());
        cache.removeIntentSession(request.getSessionId());
        SessionManager.getInstance().removeSession(request.getSessionId());
    }
}

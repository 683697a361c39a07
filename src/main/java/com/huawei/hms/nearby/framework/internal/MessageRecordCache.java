/*
 * Singleton registry with four maps, keyed by message, handler, pending intent and request id.
 * Every public method synchronizes on the single instance, so the plain HashMaps are touched only
 * under that lock. Handler and intent subscriptions can be dropped by key, or through
 * removeHandlerSession and removeIntentSession by the session id in their records. clearAll
 * empties all four maps at once, while clearHandlers and clearMessages each empty one.
 * isIntentLimitReached reports when five or more intent subscriptions are held.
 */
package com.huawei.hms.nearby.framework.internal;

import android.app.PendingIntent;

import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.PendingMessageDispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Process-wide records of the published messages, the handler and intent subscriptions and the
 * pending message dispatchers.
 */
public class MessageRecordCache {
    private static final int MAX_INTENT_SUBSCRIPTIONS = 5;
    private static final MessageRecordCache INSTANCE = new MessageRecordCache();

    /**
     * HashMap matches keys with Message's equals and hashCode, so two equal messages share one
     * record.
     */
    private final Map<Message, MessageRecord> messages = new HashMap<>();
    private final Map<MessageHandler, HandlerRecord> handlers = new HashMap<>();
    private final Map<PendingIntent, IntentRecord> intents = new HashMap<>();
    private final Map<String, PendingMessageDispatcher> dispatchers = new HashMap<>();

    public static MessageRecordCache getInstance() {
        return INSTANCE;
    }

    public synchronized MessageRecord getMessageRecord(Message message) {
        return messages.get(message);
    }

    public synchronized void putMessageRecord(Message message, MessageRecord record) {
        messages.put(message, record);
    }

    public synchronized MessageRecord removeMessageRecord(Message message) {
        return messages.remove(message);
    }

    /**
     * With remove set, the record is also taken out of the cache.
     */
    public synchronized HandlerRecord getHandlerRecord(MessageHandler handler, boolean remove) {
        // Example: a call with remove true returns the record and deletes it; a second such call
        // for the same handler returns null.
        return remove ? handlers.remove(handler) : handlers.get(handler);
    }

    public synchronized void putHandlerRecord(MessageHandler handler, HandlerRecord record) {
        handlers.put(handler, record);
    }

    /**
     * Drops every handler entry whose record carries this session id, keys included, because
     * removal through values().iterator() deletes the whole map entry.
     */
    public synchronized void removeHandlerSession(String sessionId) {
        removeSession(handlers.values().iterator(), sessionId);
    }

    public synchronized IntentRecord getIntentRecord(PendingIntent intent, boolean remove) {
        return remove ? intents.remove(intent) : intents.get(intent);
    }

    public synchronized void putIntentRecord(PendingIntent intent, IntentRecord record) {
        intents.put(intent, record);
    }

    public synchronized void removeIntentSession(String sessionId) {
        removeSession(intents.values().iterator(), sessionId);
    }

    /**
     * Example: with four intent records stored it returns false; after a fifth put it returns
     * true.
     */
    public synchronized boolean isIntentLimitReached() {
        return intents.size() >= MAX_INTENT_SUBSCRIPTIONS;
    }

    public synchronized PendingMessageDispatcher getDispatcher(String requestId) {
        return dispatchers.get(requestId);
    }

    public synchronized void putDispatcher(String requestId, PendingMessageDispatcher dispatcher) {
        dispatchers.put(requestId, dispatcher);
    }

    public synchronized void clearHandlers() {
        handlers.clear();
    }

    public synchronized void clearMessages() {
        messages.clear();
    }

    public synchronized void clearAll() {
        messages.clear();
        handlers.clear();
        intents.clear();
        dispatchers.clear();
    }

    /**
     * Removes through the iterator so entries can go mid-loop; removing through the map itself
     * while iterating would throw ConcurrentModificationException. A null session id matches
     * nothing, and every record with a matching id is removed, not just the first.
     */
    private static void removeSession(Iterator<? extends HandlerRecord> records, String sessionId) {
        while (records.hasNext()) {
            HandlerRecord record = records.next();
            if (sessionId != null && sessionId.equals(record.getSessionId())) {
                records.remove();
            }
        }
    }
}

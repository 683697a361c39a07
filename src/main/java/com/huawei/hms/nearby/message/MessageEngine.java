/*
 * Abstract API for publishing and subscribing to nearby messages. Subscriptions go either to a
 * MessageHandler or to a PendingIntent, each with its own get and unget overloads, and the short
 * forms take no option. Every method except handleIntent returns an asynchronous task.
 */
package com.huawei.hms.nearby.message;

import android.app.PendingIntent;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;

/**
 * Publishes and subscribes to nearby messages.
 */
public abstract class MessageEngine {
    public abstract Task<Void> put(Message message);

    public abstract Task<Void> put(Message message, PutOption putOption);

    public abstract Task<Void> unput(Message message);

    public abstract Task<Void> get(MessageHandler messageHandler);

    public abstract Task<Void> get(MessageHandler messageHandler, GetOption getOption);

    public abstract Task<Void> get(PendingIntent pendingIntent);

    public abstract Task<Void> get(PendingIntent pendingIntent, GetOption getOption);

    public abstract Task<Void> unget(MessageHandler messageHandler);

    public abstract Task<Void> unget(PendingIntent pendingIntent);

    public abstract void handleIntent(Intent intent, MessageHandler messageHandler);

    public abstract Task<Void> registerStatusCallback(StatusCallback statusCallback);

    public abstract Task<Void> unregisterStatusCallback(StatusCallback statusCallback);
}

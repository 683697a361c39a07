/*
 * Public MessageEngine implementation that validates arguments and forwards them to a
 * MessageEngineDelegate. The delegate comes from MessageEngineFactory, built from the Activity or
 * Context passed in; get maps to subscribe, put to publish, and unget and unput to their undo
 * calls. Overloads without an option fill in GetOption.DEFAULT or PutOption.DEFAULT and then go
 * through the same checks, so every path reaches the delegate only with non-null arguments and,
 * where an option is taken, a non-null policy.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.internal.Preconditions;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.MessageOption;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;

public final class NearbyMessageEngine extends MessageEngine {

    private MessageEngineDelegate engine;

    public NearbyMessageEngine(Activity activity, MessageOption messageOption) {
        // The null check runs before the factory is called, so a null Activity fails here instead
        // of inside engine creation.
        Preconditions.checkNotNull(activity);
        this.engine = MessageEngineFactory.create(activity, messageOption);
    }

    public NearbyMessageEngine(Context context, MessageOption messageOption) {
        Preconditions.checkNotNull(context);
        this.engine = MessageEngineFactory.create(context, messageOption);
    }

    @Override
    public Task<Void> get(PendingIntent pendingIntent) {
        return this.get(pendingIntent, GetOption.DEFAULT);
    }

    @Override
    public Task<Void> get(PendingIntent pendingIntent, GetOption getOption) {
        Preconditions.checkNotNull(pendingIntent);
        Preconditions.checkNotNull(getOption);
        // The option must also carry a policy; an option whose getPolicy returns null is rejected
        // before any subscription starts.
        Preconditions.checkNotNull(getOption.getPolicy());
        return this.engine.subscribeIntent(pendingIntent, getOption);
    }

    @Override
    public Task<Void> put(Message message) {
        return this.put(message, PutOption.DEFAULT);
    }

    @Override
    public Task<Void> put(Message message, PutOption putOption) {
        Preconditions.checkNotNull(message);
        Preconditions.checkNotNull(putOption);
        // Same policy rule as for subscriptions: a PutOption without a policy is rejected before
        // publishing.
        Preconditions.checkNotNull(putOption.getPolicy());
        return this.engine.publishMessage(message, putOption);
    }

    @Override
    public Task<Void> unget(PendingIntent pendingIntent) {
        // Unsubscribing is handed to the delegate by the PendingIntent object given here; nothing
        // is checked locally beyond null.
        Preconditions.checkNotNull(pendingIntent);
        return this.engine.unsubscribeIntent(pendingIntent);
    }

    @Override
    public Task<Void> unget(MessageHandler messageHandler) {
        Preconditions.checkNotNull(messageHandler);
        return this.engine.unsubscribeHandler(messageHandler);
    }

    @Override
    public Task<Void> get(MessageHandler messageHandler) {
        return this.get(messageHandler, GetOption.DEFAULT);
    }

    @Override
    public Task<Void> get(MessageHandler messageHandler, GetOption getOption) {
        Preconditions.checkNotNull(messageHandler);
        Preconditions.checkNotNull(getOption);
        Preconditions.checkNotNull(getOption.getPolicy());
        return this.engine.subscribeHandler(messageHandler, getOption);
    }

    @Override
    public void handleIntent(Intent intent, MessageHandler messageHandler) {
        // Both the intent and the handler are required; parsing of the intent is left entirely to
        // the delegate.
        Preconditions.checkNotNull(intent);
        Preconditions.checkNotNull(messageHandler);
        this.engine.handleIntent(intent, messageHandler);
    }

    @Override
    public Task<Void> registerStatusCallback(StatusCallback statusCallback) {
        Preconditions.checkNotNull(statusCallback);
        return this.engine.registerStatusCallback(statusCallback);
    }

    @Override
    public Task<Void> unput(Message message) {
        Preconditions.checkNotNull(message);
        return this.engine.unpublishMessage(message);
    }

    @Override
    public Task<Void> unregisterStatusCallback(StatusCallback statusCallback) {
        Preconditions.checkNotNull(statusCallback);
        return this.engine.unregisterStatusCallback(statusCallback);
    }
}

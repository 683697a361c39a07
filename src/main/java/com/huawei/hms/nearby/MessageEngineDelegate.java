package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;

/**
 * Back end for NearbyMessageEngine. When called from there, null arguments and null option
 * policies have already been rejected before any method here runs.
 */
public interface MessageEngineDelegate {

    /**
     * Retrieve messages that match a subscription through a pending intent.
     *
     * @param pendingIntent Pending intent that receives the messages.
     * @param getOption {@link GetOption}.
     * @return Task {@link Task}.
     */
    Task<Void> subscribeIntent(PendingIntent pendingIntent,
                                           GetOption getOption);

    /**
     * Retrieve messages that match a subscription through a handler.
     *
     * @param messageHandler Message handler object.
     * @param getOption {@link GetOption}.
     * @return Task {@link Task}.
     */
    Task<Void> subscribeHandler(MessageHandler messageHandler,
                                            GetOption getOption);

    /**
     * Publish a message.
     *
     * @param message {@link Message} to be published.
     * @param putOption options for putting the message.
     * @return Task {@link Task}.
     */
    Task<Void> publishMessage(Message message, PutOption putOption);

    /**
     * Unsubscribe the subscription set by {@link #subscribeIntent}.
     *
     * @param pendingIntent the same object used for {@link #subscribeIntent}.
     * @return Task {@link Task}.
     */
    Task<Void> unsubscribeIntent(PendingIntent pendingIntent);

    /**
     * Unsubscribe the subscription set by {@link #subscribeHandler}.
     *
     * @param messageHandler the same object used for {@link #subscribeHandler}.
     * @return Task {@link Task}.
     */
    Task<Void> unsubscribeHandler(MessageHandler messageHandler);

    /**
     * Parse the intent for the scanned message.
     *
     * @param intent intent by the broadcast receiver.
     * @param messageHandler handler for the message from the intent.
     */
    void handleIntent(Intent intent, MessageHandler messageHandler);

    /**
     * Register a status callback.
     *
     * @param statusCallback statusCallback.
     * @return Task {@link Task}.
     */
    Task<Void> registerStatusCallback(StatusCallback statusCallback);

    /**
     * Unregister the {@link StatusCallback} registered by {@link #registerStatusCallback}
     *
     * @param statusCallback statusCallback.
     * @return Task {@link Task}.
     */
    Task<Void> unregisterStatusCallback(StatusCallback statusCallback);

    /**
     * Unpublish the message.
     *
     * @param message Message to be unpublished.
     * @return Task {@link Task}.
     * @see #publishMessage
     */
    Task<Void> unpublishMessage(Message message);
}

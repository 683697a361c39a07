/*
 * Implements the message engine: publishing, handler and PendingIntent subscriptions, and delivery
 * of messages carried inside intents. Each call first runs a permission check that returns a
 * status code and turns any non-zero code into a failed Task. It then checks arguments and
 * consults the shared MessageRecordCache, so a repeat publish or subscribe completes at once.
 * Otherwise it stores a record, builds a request through fillRequest and sends it with doWrite.
 * Unsubscribing takes the record out of the cache; unpublishing keeps it and marks it state 3.
 * Subscriptions that carry a callback also get a main-thread timeout.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.nearby.common.internal.ParamChecker;
import com.huawei.hms.nearby.common.internal.PermissionChecker;
import com.huawei.hms.nearby.framework.internal.HandlerRecord;
import com.huawei.hms.nearby.framework.internal.IntentRecord;
import com.huawei.hms.nearby.framework.internal.MessageRecord;
import com.huawei.hms.nearby.framework.internal.MessageRecordCache;
import com.huawei.hms.nearby.framework.internal.SafeIntent;
import com.huawei.hms.nearby.framework.internal.StatusCallbackManager;
import com.huawei.hms.nearby.message.GetCallback;
import com.huawei.hms.nearby.message.GetMessageRequest;
import com.huawei.hms.nearby.message.GetMessageResponse;
import com.huawei.hms.nearby.message.GetMsgPendingIntentRequest;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.MessageOption;
import com.huawei.hms.nearby.message.MessagePicker;
import com.huawei.hms.nearby.message.PendingMessageDispatcher;
import com.huawei.hms.nearby.message.PutMessageRequest;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;
import com.huawei.hms.nearby.message.StopEngineRequest;
import com.huawei.hms.nearby.message.UnGetMessageRequest;
import com.huawei.hms.nearby.message.UnGetMsgPendingIntentRequest;
import com.huawei.hms.nearby.message.UnPutMessageRequest;

import java.util.concurrent.TimeUnit;

public class MessageApiImpl extends NearbyBaseApi<MessageOption> implements MessageEngine2 {
    private static final Api<MessageOption> API = new Api<>("nearby.api");

    private Context context;
    private MessageOption messageOption;
    /**
     * Singleton cache, so records and dispatchers are shared by every MessageApiImpl in the
     * process, not kept per instance.
     */
    private MessageRecordCache engine;

    /**
     * Only this constructor registers application-wide lifecycle callbacks tied to the given
     * activity; the Context constructor registers none.
     */
    public MessageApiImpl(Activity activity, MessageOption option) {
        super(activity, API, option);
        init(activity, option);
        activity.getApplication()
            .registerActivityLifecycleCallbacks(new MessageLifecycleCallbacks(activity, this));
    }

    public MessageApiImpl(Context context, MessageOption option) {
        super(context, API, option);
        init(context, option);
    }

    private void init(Context context, MessageOption messageOption) {
        this.context = context;
        this.messageOption = messageOption;
        this.engine = MessageRecordCache.getInstance();
    }

    @Override
    public int getApiLevel() {
        return apiLevel;
    }

    /**
     * Requires the full checkAll chain. A message already in the cache completes successfully
     * without a new request, so publishing twice sends once. The record is stored and set to state
     * 1 before the write is issued.
     */
    @Override
    public Task<Void> publishMessage(Message message, PutOption option) {
        int permissionRet = checkAll(context);
        if (permissionRet != 0) {
            return TaskDispatcher.errorTask(permissionRet);
        }
        ParamChecker.checkNotNull(message);
        ParamChecker.checkNotNull(option);
        ParamChecker.checkNotNull(option.getPolicy());
        // 已发布过的消息直接返回
        if (engine.getMessageRecord(message) != null) {
            return TaskDispatcher.completedVoidTask();
        }
        MessageRecord addedMessage = new MessageRecord();
        engine.putMessageRecord(message, addedMessage);
        PutMessageRequest putMessageRequest = fillRequest(new PutMessageRequest(message, option.getPolicy()));
        putMessageRequest.setPermission(messageOption.getPermissions());
        addedMessage.setState(1);
        return doWrite(new PutMessageTaskApiCall(putMessageRequest, option));
    }

    /**
     * Requires an Activity context plus basic permission, and a handler already in the cache
     * completes at once. The request's session id is copied into the record so a later unsubscribe
     * names the same session.
     */
    @Override
    public Task<Void> subscribeHandler(MessageHandler handler, GetOption option) {
        int permissionRet = checkActivityContext(context);
        if (permissionRet != 0) {
            return TaskDispatcher.errorTask(permissionRet);
        }
        ParamChecker.checkNotNull(handler);
        ParamChecker.checkNotNull(option);
        ParamChecker.checkNotNull(option.getPolicy());
        // 已订阅过的handler直接返回
        if (engine.getHandlerRecord(handler, false) != null) {
            return TaskDispatcher.completedVoidTask();
        }
        HandlerRecord getHandlerEntry = new HandlerRecord();
        engine.putHandlerRecord(handler, getHandlerEntry);
        GetMessageRequest request =
            fillRequest(new GetMessageRequest(option.getPolicy(), option.getPicker(), 0));
        request.setPermission(messageOption.getPermissions());
        getHandlerEntry.setSessionId(request.getSessionId());
        // Checked after the record is stored, so a refused picker removes the handler from the
        // cache again.
        if (!isPickerAllowed(request.getMessagePicker())) {
            engine.getHandlerRecord(handler, true);
            return TaskDispatcher.errorTask(8002);
        }
        // Scheduled before the write, using the request's TTL; it does nothing when the option
        // carries no GetCallback.
        scheduleTimeout(request.getTtlSeconds(), option.getCallback(), handler, null);
        return doWrite(new GetMessageTaskApiCall(request, option.getCallback(), handler));
    }

    @Override
    public Task<Void> unsubscribeHandler(MessageHandler handler) {
        int permissionRet = checkActivityContext(context);
        if (permissionRet != 0) {
            return TaskDispatcher.errorTask(permissionRet);
        }
        ParamChecker.checkNotNull(handler);
        return doUnsubscribeHandler(handler);
    }

    /**
     * Needs only basic permission, not an Activity. The duplicate check runs before the cache's
     * limit check, so re-subscribing an intent that is already registered still succeeds when the
     * limit is reached; a new intent is refused with 8059.
     */
    @Override
    public Task<Void> subscribeIntent(PendingIntent intent, GetOption option) {
        int permissionRet = checkBasicPermission(context);
        if (permissionRet != 0) {
            return TaskDispatcher.errorTask(permissionRet);
        }
        ParamChecker.checkNotNull(intent);
        ParamChecker.checkNotNull(option);
        ParamChecker.checkNotNull(option.getPolicy());
        if (engine.getIntentRecord(intent, false) != null) {
            return TaskDispatcher.completedVoidTask();
        }
        if (engine.isIntentLimitReached()) {
            return TaskDispatcher.errorTask(8059);
        }
        IntentRecord intentEntry = new IntentRecord();
        engine.putIntentRecord(intent, intentEntry);
        GetMsgPendingIntentRequest request = fillRequest(new GetMsgPendingIntentRequest(option.getPolicy(), option.getPicker()));
        request.setPermission(messageOption.getPermissions());
        intentEntry.setSessionId(request.getSessionId());
        // Same refused-picker cleanup as for handlers: the intent record just stored is removed
        // again and 8002 is returned.
        if (!isPickerAllowed(request.getMessagePicker())) {
            engine.getIntentRecord(intent, true);
            return TaskDispatcher.errorTask(8002);
        }
        scheduleTimeout(request.getTtlSeconds(), option.getCallback(), null, intent);
        return doWrite(new GetPendingMessageTaskApiCall(request, intent));
    }

    @Override
    public Task<Void> unsubscribeIntent(PendingIntent intent) {
        int permissionRet = checkBasicPermission(context);
        if (permissionRet != 0) {
            return TaskDispatcher.errorTask(permissionRet);
        }
        ParamChecker.checkNotNull(intent);
        return doUnsubscribeIntent(intent);
    }

    /**
     * Reads the request id, a JSON GetMessageResponse and a JSON MessagePicker from string extras
     * through SafeIntent, and dispatches only when both the id and the parsed response are
     * non-null.
     */
    @Override
    public void handleIntent(Intent intent, MessageHandler handler) {
        ParamChecker.checkNotNull(intent);
        ParamChecker.checkNotNull(handler);
        SafeIntent safeIntent = new SafeIntent(intent);
        String messageRequestId = safeIntent.getStringExtra("neaby.onPendingRequestId");
        GetMessageResponse response = JsonUtils.fromJson(safeIntent.getStringExtra("neaby.onPendingMessage"), GetMessageResponse.class);
        String pickerStr = safeIntent.getStringExtra("neaby.onPendingMessagePicker");
        if (messageRequestId != null && response != null) {
            dispatchPendingMessage(messageRequestId, response, JsonUtils.fromJson(pickerStr, MessagePicker.class), handler);
        }
    }

    /**
     * Only message types 2, 4 and 5 are handled; any other type returns before a dispatcher is
     * created. One PendingMessageDispatcher per request id is kept in the cache and reused, so the
     * handler given with the first intent for an id is the one that receives later messages for
     * that id.
     */
    private void dispatchPendingMessage(String requestId, GetMessageResponse response, MessagePicker picker, MessageHandler handler) {
        if (response == null) {
            return;
        }
        int type = response.getMessageType();
        if (type != 5 && type != 4 && type != 2) {
            return;
        }
        PendingMessageDispatcher messageHolder = engine.getDispatcher(requestId);
        if (messageHolder == null) {
            messageHolder = new PendingMessageDispatcher(handler);
            engine.putDispatcher(requestId, messageHolder);
        }
        NearbyLogger.i("MessageApiImpl",
            "isNeedAppMessage:" + MessagePickerUtils.isAppMessageNeeded(picker) + " -->>isNeedBeaconMessage:"
                + MessagePickerUtils.isBeaconMessageNeeded(picker) + " -->>isNeedIBeacon:"
                + MessagePickerUtils.isIBeaconNeeded(picker) + " -->>isNeedEddystone:"
                + MessagePickerUtils.isEddystoneNeeded(picker));
        // Each type is delivered only if the picker asks for it, and type 4 also needs beacon
        // info. For example, a type 5 response whose picker makes isEddystoneNeeded false is
        // dropped without any callback.
        switch (type) {
            case 2:
                if (MessagePickerUtils.isBeaconMessageNeeded(picker)) {
                    messageHolder.onBeaconMessage(response);
                }
                break;
            case 4:
                if (MessagePickerUtils.isIBeaconNeeded(picker) && response.getBeaconInfo() != null) {
                    messageHolder.onIBeacon(response);
                }
                break;
            case 5:
                if (MessagePickerUtils.isEddystoneNeeded(picker)) {
                    messageHolder.onEddystone(response);
                }
                break;
            default:
                NearbyLogger.i("MessageApiImpl", "other type, no action.");
                break;
        }
    }

    /**
     * Registration runs on TaskDispatcher's background thread after a permission check with
     * argument 0; the helper's null return becomes the Task's Void result.
     */
    @Override
    public Task<Void> registerStatusCallback(StatusCallback statusCallback) {
        ParamChecker.checkNotNull(statusCallback);
        return TaskDispatcher.runWithPermission(context, 0, () -> registerCallback(statusCallback));
    }

    @Override
    public Task<Void> unregisterStatusCallback(StatusCallback statusCallback) {
        ParamChecker.checkNotNull(statusCallback);
        return TaskDispatcher.runWithPermission(context, 0, () -> unregisterCallback(statusCallback));
    }

    /**
     * The stop request is built first, then all handler and message records are dropped locally;
     * reason 2 also calls clearAll. The write is sent last, and its Task is neither returned nor
     * observed.
     */
    public void onStop(int activityStopReason) {
        StopEngineRequest stopEngineRequest = fillRequest(new StopEngineRequest(activityStopReason));
        this.engine.clearHandlers();
        this.engine.clearMessages();
        if (activityStopReason == 2) {
            this.engine.clearAll();
        }
        doWrite(new StopEngineTaskApiCall(stopEngineRequest));
        NearbyLogger.i("MessageApiImpl", "Activity onStop, clear all handler.");
    }

    /**
     * Uses the same checkAll chain as publish, and an unknown message completes successfully. The
     * record stays in the cache, is set to state 3, and supplies the session id and message id for
     * the request.
     */
    @Override
    public Task<Void> unpublishMessage(Message message) {
        int permissionRet = checkAll(context);
        if (permissionRet != 0) {
            return TaskDispatcher.errorTask(permissionRet);
        }
        ParamChecker.checkNotNull(message);
        MessageRecord addedMessage = engine.getMessageRecord(message);
        if (addedMessage == null) {
            return TaskDispatcher.completedVoidTask();
        }

        UnPutMessageRequest request = fillRequest(new UnPutMessageRequest(message));
        request.setSessionId(addedMessage.getSessionId());
        request.setMessageId(addedMessage.getMessageId());
        addedMessage.setState(3);

        return doWrite(new UnPutMessageTaskApiCall(request));
    }

    /**
     * Passing true takes the record out of the cache, so a second unsubscribe for the same handler
     * finds nothing and completes without sending a request.
     */
    private Task<Void> doUnsubscribeHandler(MessageHandler handler) {
        HandlerRecord getHandlerEntry = engine.getHandlerRecord(handler, true);
        if (getHandlerEntry == null) {
            return TaskDispatcher.completedVoidTask();
        }
        UnGetMessageRequest request = fillRequest(new UnGetMessageRequest(getHandlerEntry.getSessionId()));
        return doWrite(new UnGetMessageTaskApiCall(request));
    }

    private Task<Void> doUnsubscribeIntent(PendingIntent pendingIntent) {
        IntentRecord intentEntry = engine.getIntentRecord(pendingIntent, true);
        if (intentEntry == null) {
            return TaskDispatcher.completedVoidTask();
        }
        UnGetMsgPendingIntentRequest request = fillRequest(new UnGetMsgPendingIntentRequest(intentEntry.getSessionId()));
        return doWrite(new UnGetMsgPendingIntentTaskApiCall(request));
    }

    private static Void registerCallback(StatusCallback statusCallback) throws Exception {
        StatusCallbackManager.getInstance().register(statusCallback);
        return null;
    }

    private static Void unregisterCallback(StatusCallback statusCallback) throws Exception {
        StatusCallbackManager.getInstance().unregister(statusCallback);
        return null;
    }

    /**
     * Only pickers for which isPickerValid returns true need permission 4 and availability; any
     * other picker is allowed with no further check.
     */
    private boolean isPickerAllowed(MessagePicker messagePicker) {
        if (!isPickerValid(messagePicker)) {
            // 不含任何消息类型时无需权限
            return true;
        }
        return checkCommonPermission(context) == 0;
    }

    /**
     * True for a null picker, for includeAll, or for a non-empty msgType list; false only when
     * includeAll is off and the type list is null or empty.
     */
    private boolean isPickerValid(MessagePicker messagePicker) {
        if (messagePicker == null) {
            return true;
        }
        if (messagePicker.getIncludeAll() || (messagePicker.getMsgType() != null) && !messagePicker.getMsgType().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the current record and, after ttlSeconds, fires onTimeout only if the
     * cache still holds that same object. Example: subscribe handler H (record R1), unsubscribe,
     * then subscribe again (record R2). When R1's timer fires, the lookup returns R2, the identity
     * test fails and nothing happens, leaving R2's own timer in charge.
     */
    private void scheduleTimeout(int ttlSeconds, GetCallback getCallback, MessageHandler handler, PendingIntent intent) {
        if (getCallback != null) {
            Object record = currentRecord(handler, intent);
            MainThreadExecutor.getInstance().postDelayed(
                () -> {
                    if (record == currentRecord(handler, intent)) {
                        onTimeout(handler, intent, getCallback);
                    }
                },
                TimeUnit.SECONDS.toMillis(ttlSeconds));
        }
    }

    /**
     * A handler takes precedence, and the intent is looked up only when no handler is given. Both
     * lookups pass false, which leaves the record in place.
     */
    private Object currentRecord(MessageHandler handler, PendingIntent intent) {
        if (handler != null) {
            return engine.getHandlerRecord(handler, false);
        }
        return engine.getIntentRecord(intent, false);
    }

    /**
     * Unsubscribes through the same private paths as the public calls but without their permission
     * checks, then notifies the callback without waiting for the unsubscribe Task.
     */
    private void onTimeout(MessageHandler handler, PendingIntent intent, GetCallback getCallback) {
        if (handler != null) {
            doUnsubscribeHandler(handler);
        }
        if (intent != null) {
            doUnsubscribeIntent(intent);
        }
        getCallback.onTimeout();
    }

    /**
     * Any non-Activity context gets 8055 before permissions are checked; otherwise the basic
     * permission result is returned.
     */
    private static int checkActivityContext(Context context) {
        if (!(context instanceof Activity)) {
            return 8055;
        }
        return checkBasicPermission(context);
    }

    /**
     * Permission 4 is checked first; availability is checked only if it passes, and yields 8002
     * when the service is unavailable.
     */
    private static int checkCommonPermission(Context context) {
        int errorCode = PermissionChecker.checkPermission(context, 4);
        if (errorCode != 0) {
            return errorCode;
        }
        return checkAvailability(context);
    }

    /**
     * Chains the Activity-context check, basic permission, permission 4 and availability, and
     * returns the first non-zero code, or 0.
     */
    private static int checkAll(Context context) {
        int permissionRet = checkActivityContext(context);
        if (permissionRet != 0) {
            return permissionRet;
        }
        permissionRet = checkCommonPermission(context);
        if (permissionRet != 0) {
            return permissionRet;
        }
        return 0;
    }

    /**
     * Checks permission 3 only and returns its code unchanged.
     */
    private static int checkBasicPermission(Context context) {
        int errorCode = PermissionChecker.checkPermission(context, 3);
        if (errorCode != 0) {
            return errorCode;
        }
        return 0;
    }

    private static int checkAvailability(Context context) {
        if (!HmsAvailability.isAvailable(context)) {
            return 8002;
        }
        return 0;
    }
}

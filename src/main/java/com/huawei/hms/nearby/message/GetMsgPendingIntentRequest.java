package com.huawei.hms.nearby.message;

/**
 * Subscribes to messages delivered through a pending intent.
 */
public class GetMsgPendingIntentRequest extends GetMessageRequest {
    public GetMsgPendingIntentRequest(Policy policy, MessagePicker messagePicker) {
        super(policy, messagePicker, 1);
    }
}

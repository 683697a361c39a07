/*
 * Publishes a message through "nearby.putMessage" and keeps the framework's record of that message
 * in step with the outcome. A successful reply stores the service-assigned id and token on the
 * record. If the PutOption has a callback, a timer is also started that removes the message and
 * calls onTimeout once the TTL has elapsed. Every error removes the message, and error 8061 still
 * completes the task as a success.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.framework.internal.MessageRecord;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.PutMessageRequest;
import com.huawei.hms.nearby.message.PutMessageResponse;
import com.huawei.hms.nearby.message.PutOption;

import java.util.concurrent.TimeUnit;

public class PutMessageTaskApiCall extends NearbyTaskApiCall<NearbyClient, PutMessageRequest> {
    private Message message;
    private PutOption option;
    /**
     * TTL converted to milliseconds; for example, 240 seconds becomes 240000.
     */
    private long timeoutMillis;

    public PutMessageTaskApiCall(PutMessageRequest request, PutOption outerOption) {
        super("nearby.putMessage", request);
        this.message = request.getMessage();
        this.option = outerOption;
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(request.getTtlSeconds());
    }

    @Override
    public void handleError(NearbyClient client, ResponseErrorCode response, TaskCompletionSource<Void> tcs) {
        int errCode = response.getErrorCode();
        // Runs before the error code is checked, so the message is removed for every error,
        // including 8061.
        this.framework.removeMessage(this.message);
        // 8061 is logged as a policy limit and completes the task with null instead of an
        // exception.
        if (errCode == 8061) {
            NearbyLogger.info("PutMessageTaskApiCall", "Policy FindingMode limited!");
            tcs.setResult(null);
            return;
        }
        NearbyLogger.info("PutMessageTaskApiCall", "SDK onRecv err code: " + errCode + " status reason: " + StatusCode.getStatusCode(errCode));
        super.handleError(client, response, tcs);
    }

    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode errResponse, String msgJsonString, TaskCompletionSource<Void> tcs) {
        NearbyLogger.info("PutMessageTaskApiCall", "SDK onResult:" + errResponse + " onRecv msg= " + msgJsonString);
        // If parsing fails or the framework has no record for the message, the id and token are
        // not stored, but the task still succeeds.
        PutMessageResponse response = JsonUtils.fromJson(msgJsonString, PutMessageResponse.class);
        if (response != null) {
            MessageRecord fwkHandle = this.framework.getMessageHandle(this.message);
            if (fwkHandle != null) {
                // The record's setters chain, so id, token and state 2 are set on one record in a
                // single expression.
                fwkHandle.setMessageId(response.getMessageId()).setMessageToken(response.getMessageToken()).setState(2);
            }
        }
        PutOption putOption = this.option;
        // The timer is started only when the caller supplied a callback. Without one, nothing
        // reacts when the TTL ends.
        if (!(putOption == null || putOption.getCallback() == null)) {
            // Report a timeout to the caller once the message's TTL has elapsed
            MainThreadExecutor.getInstance().postDelayed(() -> handleTimeout(), this.timeoutMillis);
        }
        tcs.setResult(null);
    }

    /**
     * Runs through MainThreadExecutor's postDelayed after timeoutMillis. The message is removed
     * before onTimeout is called.
     */
    private void handleTimeout() {
        this.framework.removeMessage(this.message);
        this.option.getCallback().onTimeout();
    }
}

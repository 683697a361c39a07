/*
 * Handles the nearby.unGetPendingMessage response for a pending-intent request, and keeps that
 * request so its registration can be undone once the response arrives.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.framework.internal.SessionManager;
import com.huawei.hms.nearby.message.UnGetMsgPendingIntentRequest;

public class UnGetMsgPendingIntentTaskApiCall extends NearbyTaskApiCall<NearbyClient, UnGetMsgPendingIntentRequest> {
    private UnGetMsgPendingIntentRequest request;

    public UnGetMsgPendingIntentTaskApiCall(UnGetMsgPendingIntentRequest request) {
        super("nearby.unGetPendingMessage", request);
        this.request = request;
    }

    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode errorCode, String response,
                                  TaskCompletionSource<Void> taskCompletionSource) {
        HmsLogger.info("UnGetMsgPendingIntentTaskApiCall", "get result " + response);
        // Runs before the status check, so the request is unregistered on success and failure
        // alike.
        this.framework.unregister(request);
        if (errorCode.getStatusCode() == 0) {
            // The session is removed only on status 0; on failure it stays in SessionManager while
            // the task fails with an ApiException for the code.
            SessionManager.getInstance().removeSession(request.getSessionId());
            taskCompletionSource.setResult(null);
        } else {
            taskCompletionSource.setException(createApiException(errorCode.getStatusCode()));
        }
    }
}

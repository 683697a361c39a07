/*
 * Completes the task for a nearby.unGetMessage call from the response status. Status 0 finishes it
 * with a null result, and any other status fails it with an ApiException built from that code. The
 * response body is only logged.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.UnGetMessageRequest;

/**
 * Un Get Message Task Api Call
 */
public class UnGetMessageTaskApiCall extends NearbyTaskApiCall<NearbyClient, UnGetMessageRequest> {

    public UnGetMessageTaskApiCall(UnGetMessageRequest request) {
        super("nearby.unGetMessage", request);
    }

    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode errorCode, String response,
                                  TaskCompletionSource<Void> taskCompletionSource) {
        HmsLogger.info("UnGetMessageTaskApiCall", "get result " + response);
        if (errorCode.getStatusCode() == 0) {
            taskCompletionSource.setResult(null);
        } else {
            taskCompletionSource.setException(createApiException(errorCode.getStatusCode()));
        }
    }

}

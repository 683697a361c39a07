/*
 * Handles the nearby.unPutMessage response. It unregisters the request's message from the
 * inherited framework, then completes the task with null on status 0 or fails it with an
 * ApiException for any other code.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.UnPutMessageRequest;

/**
 * Un Put Message Task Api Call
 */
public class UnPutMessageTaskApiCall extends NearbyTaskApiCall<NearbyClient, UnPutMessageRequest> {

    /**
     * UnPutMessageTaskApiCall
     *
     * @param unPutRequest request
     */
    public UnPutMessageTaskApiCall(UnPutMessageRequest unPutRequest) {
        super("nearby.unPutMessage", unPutRequest);
        request = unPutRequest;
    }

    private final UnPutMessageRequest request;

    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode errorCode, String response,
                                  TaskCompletionSource<Void> taskCompletionSource) {
        HmsLogger.info("UnputMessageTaskApiCall", "SDK onResult:" + errorCode + " body:" + response);

        // Runs before the status is checked, so the message is unregistered even when the call
        // failed.
        this.framework.unregister(request.getMessage());
        if (errorCode.getStatusCode() == 0) {
            taskCompletionSource.setResult(null);
        } else {
            taskCompletionSource.setException(createApiException(errorCode.getStatusCode()));
        }
    }

}

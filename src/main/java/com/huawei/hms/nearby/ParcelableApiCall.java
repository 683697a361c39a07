/*
 * Abstract task call that passes the base class's handleBusiness hook straight on to
 * handleResponse. Subclasses implement handleResponse to read the error code and JSON response and
 * complete the TaskCompletionSource. buildApiException wraps a status code and reason in an
 * ApiException that subclasses can hand to that source.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.BaseRequest;
import com.huawei.hms.support.api.client.Status;

/**
 * Task call that sends a parcelable along with its request and handles the answer in
 * handleResponse.
 */
public abstract class ParcelableApiCall<ClientT extends AnyClient, RequestT extends BaseRequest, ResultT>
        extends BaseTaskApiCall<ClientT, RequestT, ResultT> {
    public ParcelableApiCall(String apiName, RequestT request) {
        super(apiName, request);
    }

    public abstract void handleResponse(ClientT client, ResponseErrorCode errorCode, String jsonResponse,
                                        TaskCompletionSource<ResultT> taskCompletionSource);

    @Override
    protected void handleBusiness(ClientT client, ResponseErrorCode errorResponse, String rsp,
                                  TaskCompletionSource<ResultT> taskCompletionSource) {
        // Arguments go through unchanged and in the same order.
        handleResponse(client, errorResponse, rsp, taskCompletionSource);
    }

    /**
     * For example, (8002, reason) yields an ApiException whose Status carries code 8002 and that
     * reason.
     */
    protected ApiException buildApiException(int statusCode, String reason) {
        return new ApiException(new Status(statusCode, reason));
    }
}

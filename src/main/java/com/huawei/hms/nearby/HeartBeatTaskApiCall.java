/*
 * Pings HMS Core through "nearby.hmsCoreHeartBeat" and completes the task with the reply's error
 * code as an Integer, on both the success path and the error path.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.BaseRequest;

public class HeartBeatTaskApiCall extends BaseTaskApiCall<NearbyClient, BaseRequest, Integer> {
    @Override
    protected void handleError(NearbyClient client, ResponseErrorCode errResponse, TaskCompletionSource<Integer> tcs) {
        int apiError = errResponse.getErrorCode();
        // Error 1212 skips the inherited error handling. Every other code goes through it first,
        // and either way the code is then set as the result.
        if (apiError != 1212) {
            super.handleError(client, errResponse, tcs);
        }
        tcs.setResult(Integer.valueOf(apiError));
    }

    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode errResponse, String jsonRsp, TaskCompletionSource<Integer> tcs) {
        // On a normal reply the result is the error code, not a status or parsed JSON.
        tcs.setResult(Integer.valueOf(errResponse.getErrorCode()));
    }

    public HeartBeatTaskApiCall(BaseRequest request) {
        super("nearby.hmsCoreHeartBeat", request);
    }
}

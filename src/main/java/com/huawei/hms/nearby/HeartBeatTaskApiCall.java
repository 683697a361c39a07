package com.huawei.hms.nearby;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.BaseRequest;

public class HeartBeatTaskApiCall extends BaseTaskApiCall<NearbyClient, BaseRequest, Integer> {
    /**
     * Only error code 1212 skips the base error handling. The code is then given to the task as
     * its result.
     */
    @Override
    protected void handleError(NearbyClient client, ResponseErrorCode errResponse, com.huawei.hmf.tasks.l_2<Integer> tcs) {
        int apiError = errResponse.getErrorCode();
        if (apiError != 1212) {
            super.handleError(client, errResponse, tcs);
        }
        tcs.d(Integer.valueOf(apiError));
    }

    /**
     * The task result is the response's error code.
     */
    @Override
    protected void handleResult(NearbyClient client, ResponseErrorCode errResponse, String jsonRsp, com.huawei.hmf.tasks.l_2<Integer> tcs) {
        tcs.d(Integer.valueOf(errResponse.getErrorCode()));
    }

    public HeartBeatTaskApiCall(BaseRequest request) {
        super("nearby.hmsCoreHeartBeat", request);
    }
}

/*
 * Tells the service to stop the message engine through "nearby.onStopMessageEngine" and completes
 * the task once a reply arrives.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.StopEngineRequest;

public class StopEngineTaskApiCall extends VoidTaskApiCall<NearbyClient, StopEngineRequest> {
    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode err, String jsonRsp, TaskCompletionSource<Void> tcs) {
        NearbyLogger.info("MessageEngineOnStopTaskApiCall", "get result errorCode=" + err.getErrorCode() + " statusCode=" + err.getStatusCode());
        tcs.setResult(null);
    }

    public StopEngineTaskApiCall(StopEngineRequest request) {
        super("nearby.onStopMessageEngine", request);
    }
}

/*
 * Hands the service a PendingIntent for message delivery through the "nearby.getPendingMessage"
 * call. The intent travels as the call's parcelable, which the constructor sets. A reply with
 * status 0 completes the task with null, and any other status fails it. Transport-level errors are
 * logged with their readable reason and then left to the base class.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.GetMsgPendingIntentRequest;

public class GetPendingMessageTaskApiCall extends NearbyTaskApiCall<NearbyClient, GetMsgPendingIntentRequest> {
    @Override
    public void handleError(NearbyClient client, ResponseErrorCode response, TaskCompletionSource<Void> tcs) {
        // Logs the numeric code next to StatusCode's text for it before the inherited error
        // handling runs.
        int errCode = response.getErrorCode();
        NearbyLogger.info("GetMsgPendingIntentTaskApiCall", "SDK onRecv err code: " + errCode + " status reason: " + StatusCode.getStatusCode(errCode));
        super.handleError(client, response, tcs);
    }

    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode errResponse, String msgJsonString, TaskCompletionSource<Void> tcs) {
        // The reply JSON is ignored; only the status code decides the outcome, and a non-zero
        // status becomes the ApiException's code.
        if (errResponse.getStatusCode() == 0) {
            tcs.setResult(null);
        } else {
            tcs.setException(createApiException(errResponse.getStatusCode()));
        }
    }

    public GetPendingMessageTaskApiCall(GetMsgPendingIntentRequest request, PendingIntent messagePendingIntent) {
        super("nearby.getPendingMessage", request);
        // The PendingIntent is attached before the call is sent, so it goes to the service
        // together with the request.
        setParcelable(messagePendingIntent);
    }
}

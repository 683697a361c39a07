/*
 * Turns a successful bind-service reply into a BindServiceResult. BaseTaskApiCall.doExecute calls
 * handleBusiness only when the error code is zero, so this class only sees successful replies.
 * Unlike other calls, it does not start the heartbeat.
 */
package com.huawei.hms.nearby;

import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.common.StubServiceRequest;

public class BindServiceTaskApiCall extends BaseTaskApiCall<NearbyClient, StubServiceRequest, BindServiceResult> {
	/**
	 * BindServiceTaskApiCall
	 *
	 * @param apiName apiName
	 * @param request request
	 */
	public BindServiceTaskApiCall(String apiName, StubServiceRequest request) {
		super(apiName, request);
	}

	@Override
	protected void handleBusiness(NearbyClient client, ResponseErrorCode
			errorResponse, String response, TaskCompletionSource<BindServiceResult> taskCompletionSource) {
		HmsLogger.info("BindServiceTaskApiCall", "onResult:" + errorResponse);
		int errorCode = errorResponse.getErrorCode();
		Parcelable parcelable = errorResponse.getParcelable();
		// When the reply carries an Intent parcelable, the result holds that Intent and the error
		// code instead of the response string.
		if (parcelable instanceof Intent) {
			taskCompletionSource.setResult(new BindServiceResult(errorCode, (Intent) parcelable));
		} else {
			taskCompletionSource.setResult(new BindServiceResult(errorCode, response));
		}
	}
}

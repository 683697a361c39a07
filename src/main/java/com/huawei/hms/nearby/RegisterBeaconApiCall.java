/*
 * Registers a beacon scan task, sending the given Intent with the request as its parcelable. The
 * task completes with null on status zero, or fails with an ApiException built from the status and
 * reason otherwise.
 */
package com.huawei.hms.nearby;

import android.content.Intent;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.HmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.RegisterBeaconTaskRequest;

public class RegisterBeaconApiCall extends ParcelableApiCall<HmsClient, RegisterBeaconTaskRequest, Void> {

	/**
	 * 构造方法
	 *
	 * @param request 请求
	 * @param icon icon
	 */
	public RegisterBeaconApiCall(RegisterBeaconTaskRequest request, Intent icon) {
		super("nearby.registerBeaconScanTask", request);
		setParcelable(icon);
	}

	@Override
	public void handleResponse(HmsClient client, ResponseErrorCode
	        errorCode, String jsonResponse, TaskCompletionSource<Void> taskCompletionSource) {
		HmsLogger.debug("RegisterBeaconApiCall", "handleBusiness errorCode:"
				+ errorCode.getStatusCode() + ", reason:" + errorCode.getErrorReason());
		// Success is judged by the status code here, not by the error code.
		if (errorCode.getStatusCode() == 0) {
			taskCompletionSource.setResult(null);
		} else {
			taskCompletionSource.setException(buildApiException(errorCode.getStatusCode(), errorCode.getErrorReason()));
		}
	}
}

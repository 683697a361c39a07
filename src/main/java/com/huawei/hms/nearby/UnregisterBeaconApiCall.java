/*
 * Counterpart of RegisterBeaconApiCall that unregisters a beacon scan task. The Intent is sent
 * with the request as its parcelable; a zero status completes the task with null, while any other
 * status fails it with an ApiException carrying the status and reason.
 */
package com.huawei.hms.nearby;

import android.content.Intent;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.HmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.UnRegisterBeaconTaskRequest;

public class UnregisterBeaconApiCall extends ParcelableApiCall<HmsClient, UnRegisterBeaconTaskRequest, Void> {

	/**
	 * 构造方法
	 *
	 * @param request 请求
	 * @param icon icon
	 */
	public UnregisterBeaconApiCall(UnRegisterBeaconTaskRequest request, Intent icon) {
		super("nearby.unRegisterBeaconScanTask", request);
		setParcelable(icon);
	}

	@Override
	public void handleResponse(HmsClient client, ResponseErrorCode
			errorResponse, String response, TaskCompletionSource<Void> taskCompletionSource) {
		HmsLogger.debug("UnregisterBeaconApiCall", "handleBusiness errorCode:" + errorResponse.getStatusCode()
				+ ", reason" + errorResponse.getErrorReason());
		// Only the status code decides the outcome; the error code is not checked here.
		if (errorResponse.getStatusCode() == 0) {
			taskCompletionSource.setResult(null);
		} else {
			taskCompletionSource.setException(buildApiException(errorResponse.getStatusCode(), errorResponse.getErrorReason()));
		}
	}
}

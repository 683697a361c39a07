package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.nearby.framework.internal.InternalFramework;
import com.huawei.hms.nearby.message.BaseRequest;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.UIUtil;

/**
 * base task api call
 * 
 * @param <ClientT> ClientT
 * @param <RequestT> RequestT
 * @param <ResultT> ResultT
 */
public abstract class BaseTaskApiCall<ClientT extends AnyClient, RequestT extends BaseRequest, ResultT>
		extends TaskApiCall<ClientT, ResultT> {
	/**
	 * create api exception
	 *
	 * @param errorCode error code
	 * @return ApiException
	 */
	protected ApiException createApiException(int errorCode) {
		// The reason text is looked up from the code in StatusCode.
		return new ApiException(new Status(errorCode, StatusCode.getStatusCode(errorCode)));
	}

	/**
	 * handle error
	 *
	 * @param client client
	 * @param errorCode error Response
	 * @param taskCompletionSource task completion source
	 */
	protected void handleError(ClientT client, ResponseErrorCode errorCode, TaskCompletionSource<ResultT> taskCompletionSource) {
		// Code 0 is not an error, and the task is left untouched.
		if (errorCode.getErrorCode() == 0) {
			return;
		}
		Exception err;
		// A PendingIntent resolution is sent at once while the app is in the foreground. In the
		// background it is reported as a ResolvableApiException instead. Only NearbyClient clients
		// are handled here.
		if (errorCode.hasResolution()) {
			Parcelable mParcelable = errorCode.getParcelable();
			if (mParcelable instanceof PendingIntent) {
				PendingIntent pendingIntent = (PendingIntent) mParcelable;

				try {
					if (client instanceof NearbyClient) {
						if (UIUtil.isBackground(((NearbyClient) client).getContext())) {
							taskCompletionSource.setException(new ResolvableApiException(errorCode));
						} else {
							pendingIntent.send();
						}
					}
				} catch (PendingIntent.CanceledException ex) {
					// A cancelled intent fails the task with the original code and reason.
					HmsLogger.error("BaseTaskApiCall", "Failed to resolve, " + ex.getMessage());
					taskCompletionSource.setException(new ApiException(
							new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
				}
			}

			// only an Intent resolution is reported back as a resolvable failure
			if (taskCompletionSource.getTask().isComplete()) {
				return;
			}
			err = mParcelable instanceof Intent ? new ResolvableApiException(errorCode)
					: new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason()));
		} else {
			err = new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason()));
		}

		taskCompletionSource.setException(err);
	}

	/**
	 * BaseTaskApiCall
	 *
	 * @param apiName apiName
	 * @param request request
	 */
	public BaseTaskApiCall(String apiName, RequestT request) {
		// The request is serialized to JSON, deflated, then Base64 encoded. A null request gives a
		// null payload, because toJson and compress both pass null through.
		super(apiName, CompressionUtils.compress(JsonUtils.toJson(request)));
	}

	/**
	 * handle business
	 *
	 * @param client client
	 * @param errorResponse errorResponse
	 * @param rsp rsp
	 * @param taskCompletionSource taskCompletionSource
	 */
	protected abstract void handleBusiness(ClientT client, ResponseErrorCode errorResponse,
	                                       String rsp, TaskCompletionSource<ResultT> taskCompletionSource);

	@Override
	protected void doExecute(ClientT client, ResponseErrorCode errorResponse,
                             String response, TaskCompletionSource<ResultT> taskCompletionSource) {
		try {
			// Only successful responses are decompressed. An empty response is passed to
			// handleBusiness unchanged.
			if (errorResponse.getErrorCode() == 0) {
				if (!TextUtils.isEmpty(response)) {
					response = CompressionUtils.decompress(response);
				}

				// After any successful call other than a bind or a permission check, the heartbeat
				// is started if it is not already running.
				if (!(this instanceof BindServiceTaskApiCall)
						&& !(this instanceof CheckPermissionTaskApiCall)
						&& !InternalFramework.getInstance().isHeartBeatStarted()) {
					HmsLogger.info("BaseTaskApiCall", "start HmsCoreHeartBeat.");
					InternalFramework.getInstance().startHeartBeat();
				}
				handleBusiness(client, errorResponse, response, taskCompletionSource);
			} else {
				handleError(client, errorResponse, taskCompletionSource);
			}
		} catch (Exception ex) {
			// Exceptions from decompression or from the handlers are logged, not rethrown, and fail the task.
			HmsLogger.error("BaseTaskApiCall", "Exception when doExecute: " + ex.getMessage());
			if (!taskCompletionSource.getTask().isComplete()) {
				taskCompletionSource.setException(ex);
			}
		}
	}
}

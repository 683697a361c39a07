/*
 * Handles replies to the nearby.getMessage call and routes each received message to an app or
 * beacon callback according to the request's MessagePicker. Errors go through handleError, which
 * tells the shared NearbyFramework that the get failed before the base class fails the task. A
 * successful reply with no parseable body completes the task with null. A reply carrying a message
 * is dispatched by its type and leaves the task untouched.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.AppMessageCallback;
import com.huawei.hms.nearby.message.BeaconMessageCallback;
import com.huawei.hms.nearby.message.GetCallback;
import com.huawei.hms.nearby.message.GetMessageRequest;
import com.huawei.hms.nearby.message.GetMessageResponse;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.MessagePicker;

/**
 * get message task api call.
 */
public class GetMessageTaskApiCall extends NearbyTaskApiCall<NearbyClient, GetMessageRequest> {
	/**
	 * Cached from the request at construction; when it is null, app and beacon messages pass but
	 * iBeacon and Eddystone messages do not, per MessagePickerUtils.
	 */
	private MessagePicker messagePicker;
	private AppMessageCallback messageCallback;
	private BeaconMessageCallback beaconCallback;
	private GetMessageRequest request;

	public GetMessageTaskApiCall(GetMessageRequest request, GetCallback getCallback, MessageHandler messageHandler) {
		super("nearby.getMessage", request);
		this.request = request;
		this.messagePicker = request.getMessagePicker();
		// Both callbacks are built from the same MessageHandler given by the caller.
		this.messageCallback = new AppMessageCallback(messageHandler);
		this.beaconCallback = new BeaconMessageCallback(messageHandler);

	}
	@Override
	public void handleError(NearbyClient nearbyClient, ResponseErrorCode errorResponse,
	                           TaskCompletionSource<Void> taskCompletionSource) {
		int errorCode = errorResponse.getErrorCode();
		HmsLogger.info("GetMessageTaskApiCall", "SDK get onRecv error code: "
				+ errorCode + " error reason: " + StatusCode.getStatusCode(errorCode));
		framework.onGetFailed(request);
		super.handleError(nearbyClient, errorResponse, taskCompletionSource);
	}
	@Override
	protected void handleBusiness(NearbyClient nearbyClient, ResponseErrorCode errorResponse,
	                              String response, TaskCompletionSource<Void> taskCompletionSource) {
		HmsLogger.info("GetMessageTaskApiCall","SDK onResult:" + errorResponse);
		// doExecute routes here only when the error code is zero, so this checks the separate
		// status code; a non-zero status is reported to the framework as a failed get, but the
		// task is not completed here.
		if (errorResponse.getStatusCode() == 0) {
			GetMessageResponse getMessageResponse = JsonUtils.fromJson(response,
					GetMessageResponse.class);
			// An empty or unparseable body is taken as the acknowledgement that the get started,
			// and it is the only path in this method that completes the task.
			if (null == getMessageResponse) {
				HmsLogger.info("GetMessageTaskApiCall", "Get task start ok");
				taskCompletionSource.setResult(null);
				return;
			}

			int type = getMessageResponse.getMessageType();
			HmsLogger.info("GetMessageTaskApiCall", "isNeedAppMessage:" + MessagePickerUtils
					.isAppMessageNeeded(messagePicker) + " -->>isNeedBeaconMessage:"
					+ MessagePickerUtils.isBeaconMessageNeeded(messagePicker)
					+ " -->>isNeedIBeacon:" + MessagePickerUtils.isIBeaconNeeded(messagePicker)
					+ " -->>isNeedEddystone:" + MessagePickerUtils.isEddystoneNeeded(messagePicker)
					+ " -->>type:" + type);

			// Types 1, 2, 4 and 5 go to the app, beacon, iBeacon and Eddystone handlers; any other
			// type is logged and dropped. A message of a known type is also dropped when the
			// picker does not ask for that kind.
			switch (type) {
				case 1:
					if (MessagePickerUtils.isAppMessageNeeded(messagePicker)) {
						// Without a picker, the app callback receives no message-type filter.
						if (request.getMessagePicker() == null) {
							messageCallback.onMessage(getMessageResponse, null);
						} else {
							messageCallback.onMessage(getMessageResponse, request.getMessagePicker().getMsgType());
						}
					}
					break;
				case 2:
					if (MessagePickerUtils.isBeaconMessageNeeded(messagePicker)) {
						beaconCallback.onBeaconMessage(getMessageResponse);
					}
					break;
				case 4:
					if (MessagePickerUtils.isIBeaconNeeded(messagePicker)) {
						beaconCallback.onIBeaconMessage(getMessageResponse);
					}
					break;
				case 5:
					if (MessagePickerUtils.isEddystoneNeeded(messagePicker)) {
						beaconCallback.onEddystoneMessage(getMessageResponse);
					}
					break;
				default:
					HmsLogger.info("GetMessageTaskApiCall",  "other type, no action.");
					break;
			}
		} else {
			HmsLogger.error("GetMessageTaskApiCall", "something wrong when get");
			framework.onGetFailed(request);
		}
	}
}

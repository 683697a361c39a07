/*
 * Fixes the result type of BaseTaskApiCall to Void, for calls whose tasks complete without a
 * value.
 */
package com.huawei.hms.nearby;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.nearby.message.BaseRequest;

public abstract class VoidTaskApiCall<ClientT extends AnyClient, RequestT extends BaseRequest>
		extends BaseTaskApiCall<ClientT, RequestT, Void> {
	public VoidTaskApiCall(String apiName, RequestT request) {
		super(apiName, request);
	}
}

/*
 * Void-result call base that also fetches the shared NearbyFramework singleton at construction, so
 * subclasses can report outcomes to it, such as a failed get.
 */
package com.huawei.hms.nearby;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.nearby.framework.internal.NearbyFramework;
import com.huawei.hms.nearby.message.BaseRequest;

public abstract class NearbyTaskApiCall<ClientT extends AnyClient, RequestT extends BaseRequest> extends VoidTaskApiCall<ClientT, RequestT> {
    protected final NearbyFramework framework;

    public NearbyTaskApiCall(String uri, RequestT request) {
        super(uri, request);
        framework = NearbyFramework.getInstance();
    }

}

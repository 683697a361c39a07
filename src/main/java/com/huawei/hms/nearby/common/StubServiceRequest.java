package com.huawei.hms.nearby.common;

import com.huawei.hms.nearby.message.BaseRequest;

/**
 * Asks the service for the intent of its bindable nearby service.
 */
public class StubServiceRequest extends BaseRequest {
    private int kitVersion;

    public StubServiceRequest(int kitVersion) {
        this.kitVersion = kitVersion;
    }

    public int getKitVersion() {
        return kitVersion;
    }
}

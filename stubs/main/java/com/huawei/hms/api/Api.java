// Stand-in for HMS Core's Api descriptor (not HMS Core itself): names the kit API a HuaweiApi talks to.
package com.huawei.hms.api;

public class Api<O extends Api.ApiOptions> {
    private final String apiName;

    public Api(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    public interface ApiOptions {
    }
}

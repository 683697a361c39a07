// Stand-in for AppGallery Connect's AGConnectOptions (not HMS Core itself): agconnect-services.json values and the route policy.
package com.huawei.agconnect;

import com.huawei.agconnect.config.AGConnectServicesConfig;

public class AGConnectOptions {
    private final AGConnectServicesConfig config;
    private final AGCRoutePolicy routePolicy;

    AGConnectOptions(AGConnectServicesConfig config, AGCRoutePolicy routePolicy) {
        this.config = config;
        this.routePolicy = routePolicy;
    }

    public String getString(String path) {
        return config == null ? null : config.getString(path);
    }

    public AGCRoutePolicy getRoutePolicy() {
        return routePolicy;
    }
}

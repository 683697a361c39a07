// Stand-in for AppGallery Connect's AGConnectOptionsBuilder (not HMS Core itself).
package com.huawei.agconnect;

import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;

public class AGConnectOptionsBuilder {
    private AGCRoutePolicy routePolicy = AGCRoutePolicy.UNKNOWN;

    public AGConnectOptionsBuilder setRoutePolicy(AGCRoutePolicy routePolicy) {
        this.routePolicy = routePolicy;
        return this;
    }

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions(AGConnectServicesConfig.fromContext(context), routePolicy);
    }
}

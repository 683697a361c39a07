// Stand-in for AppGallery Connect's AGConnectInstance (not HMS Core itself): options are empty until initialize is called.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {
    private static volatile AGConnectInstance instance = new AGConnectInstance(new AGConnectOptions(null, AGCRoutePolicy.UNKNOWN));

    private final AGConnectOptions options;

    private AGConnectInstance(AGConnectOptions options) {
        this.options = options;
    }

    public static AGConnectInstance getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context, AGConnectOptionsBuilder builder) {
        instance = new AGConnectInstance(builder.build(context));
    }

    public AGConnectOptions getOptions() {
        return options;
    }
}

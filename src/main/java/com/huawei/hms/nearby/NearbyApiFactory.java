package com.huawei.hms.nearby;

import android.content.Context;

/**
 * Builds the API that asks HMS Core for the nearby service.
 */
public final class NearbyApiFactory {
    private NearbyApiFactory() {
    }

    public static NearbyApi getApi(Context context) {
        return new NearbyConnectionApi(context);
    }
}

package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

/**
 * Builds the beacon API, tied to the activity when there is one.
 */
public final class BeaconApiFactory {
    private BeaconApiFactory() {
    }

    public static BeaconApiImpl create(Context context) {
        if (context instanceof Activity) {
            return new BeaconApiImpl((Activity) context);
        }
        return new BeaconApiImpl(context);
    }
}

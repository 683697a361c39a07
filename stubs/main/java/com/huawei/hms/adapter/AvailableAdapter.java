// Stand-in for HMS Core's AvailableAdapter (not HMS Core itself): the HMS Core stand-in is always present and new enough.
package com.huawei.hms.adapter;

import android.app.Activity;
import android.content.Context;

public class AvailableAdapter {
    private final int minVersion;

    public AvailableAdapter(int minVersion) {
        this.minVersion = minVersion;
    }

    public int checkHuaweiMobileServicesForUpdate(Context context) {
        return 0;
    }

    public boolean isUserResolvableError(int result) {
        return result == 1 || result == 2;
    }

    public void startResolution(Activity activity, AvailableCallBack callBack) {
        callBack.onComplete(checkHuaweiMobileServicesForUpdate(activity));
    }

    public interface AvailableCallBack {
        void onComplete(int result);
    }
}

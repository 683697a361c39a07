/*
 * Success passes a DqGpsInfos object; failure passes an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqGpsInfos;

/**
 * 查看车的经纬度
 */

public interface DqDeviceGpsCallBack {
    void dqDeviceGpsSuccess(DqGpsInfos randomCode);

    void dqDeviceGpsOnError(String onError);
}

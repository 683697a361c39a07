/*
 * Success passes a code string; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 解除兼容车辆的网络监听
 */

public interface DqDelVehDeviceCallBack {
    void dqDelVehDeviceSuccess(String code);

    void dqDelVehDeviceOnError(String onError);
}

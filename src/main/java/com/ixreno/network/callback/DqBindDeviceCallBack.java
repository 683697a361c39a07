/*
 * Success passes a BindDevResponse object; failure passes an error message string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.BindDevResponse;

/**
 * 车辆绑定
 */

public interface DqBindDeviceCallBack {
    void dqBindDeviceSuccess(BindDevResponse bindBackBean);

    void dqBindDeviceOnError(String onError);
}

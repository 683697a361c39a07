/*
 * Only one method: a numeric code plus message, no error method.
 */
package com.ixreno.network.callback;

/**
 * 解绑车辆的回调
 */
public interface DqDelDeviceCallBack {
	
    void dqDelDeviceSuccess(int code,String msg);
    
}

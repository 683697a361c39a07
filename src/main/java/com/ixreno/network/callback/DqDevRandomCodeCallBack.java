/*
 * Success passes a DqDevRandomCode object; failure passes an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqDevRandomCode;

/**
 * 获取车辆的唯一ID码
 */

public interface DqDevRandomCodeCallBack {
    void dqDevRandomCodeSuccess(DqDevRandomCode randomCode);

    void dqDevRandomCodeOnError(String onError);
}

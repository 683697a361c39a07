/*
 * Success passes a DqVehOnline object; failure passes an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqVehOnline;

/**
 * http请求服务端车辆在线状态
 */

public interface DqVehOnlineCallBack {
    void dqVehStateSuccess(DqVehOnline dqVehOnline);

    void dqVehStateOnError(String onError);

}

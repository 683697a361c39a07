/*
 * Success returns a code string; failure returns an error message string.
 */
package com.ixreno.network.callback;

/**
 * 回复服务端 设备是否授权成功
 */

public interface DqAuthKeyBackCallBack {
    void dqAuthKeyBackSuccess(String code);

    void dqAuthKeyBackOnError(String onError);
}

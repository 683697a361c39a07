/*
 * Success passes a code string; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 服务端给APP下发用户名密码
 */

public interface DqAuthUserCallBack {
    void dqAuthUserSuccess(String code);

    void dqAuthUserError(String error);
}

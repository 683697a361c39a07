/*
 * Success passes a code string; failure passes an error message string.
 */
package com.ixreno.network.callback;

/**
 * 删除单个服务端下发的钥匙
 */

public interface DqDelAuthKeyCallBack {
    void dqDelAuthKeySuccess(String code);

    void dqDelAuthKeyOnError(String onError);
}

/*
 * Success passes a raw byte array; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 授权步骤
 */

public interface DqSendAuthCmdCallBack {
    void dqSendAuthCmdSuccess(byte[] code);

    void dqSendAuthCmdOnError(String onError);
}

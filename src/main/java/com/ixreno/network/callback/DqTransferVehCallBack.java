/*
 * Success passes a code string; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 车辆过户
 */

public interface DqTransferVehCallBack {
    void dqTransferVehSuccess(String code);

    void dqTransferVehOnError(String onError);
}

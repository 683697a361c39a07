/*
 * Reports an outcome: onSuccess carries no data, onError carries a message string.
 */
package com.ixreno.network.callback;

/**
 * 网络连接回调
 */

public interface DqAirCtlCallBack {
    void onSuccess();

    void onError(String error);
}

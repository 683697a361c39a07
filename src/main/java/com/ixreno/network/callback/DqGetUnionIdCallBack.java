/*
 * Success passes a code string; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 获取unionID
 */

public interface DqGetUnionIdCallBack {
    void dqGetUnionIdSuccess(String code);

    void dqGetUnionIdOnError(String onError);
}

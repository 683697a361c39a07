/*
 * Success passes only an int code; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 获取单个车信息(针对自匹配的处理)
 */

public interface DqGetDevInfoCallBack {
    void getDevInfoAppSuccess(int code);

    void getDevInfoError(String onError);

}

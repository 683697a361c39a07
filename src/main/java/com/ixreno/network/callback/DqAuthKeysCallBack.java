/*
 * Success hands over a DqAuthKeys object; failure hands over an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqAuthKeys;

/**
 * 服务端给APP 回复下发钥匙和点火
 */

public interface DqAuthKeysCallBack {

    void dqAuthKeysSuccess(DqAuthKeys dqAuthAPPDevs);

    void dqAuthKeysOnError(String onError);

}

/*
 * Success passes a DqMcuCommInfo object; failure passes an error message string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqMcuCommInfo;

/**
 * 开始授权下发钥匙和点火
 */

public interface DqUserAuthKeyCallBack {

    void dqUserAuthKeyOnSuccess(DqMcuCommInfo dqAuthAPPDevs);

    void dqUserAuthKeyOnError(String onError);

}

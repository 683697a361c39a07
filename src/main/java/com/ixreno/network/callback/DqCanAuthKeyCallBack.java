/*
 * Success passes a DqMcuCommInfo object; failure passes an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqMcuCommInfo;

/**
 * 查看当前车辆的设置状态
 */

public interface DqCanAuthKeyCallBack {

    void dqCanAuthKeySuccess(DqMcuCommInfo dqAuthAPPDevs);

    void dqCanAuthKeyOnError(String onError);

}

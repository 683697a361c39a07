/*
 * Delivers a DqAuthKey object on success, or an error message string on failure.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqAuthKey;

/**
 * 服务端给app，用来返回 请求数据
 */

public interface DqAuthAssistantKeyCallBack {

    void dqAuthAssistantKeyCodeSuccess(DqAuthKey dqAuthAPPDevs);

    void dqAuthAssistantKeyOnError(String onError);

}

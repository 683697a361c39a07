/*
 * Success gives DqAuthAPPDevs, used by NetBroadcastReceiver to restart MQTT; failure gives a
 * string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqAuthAPPDevs;

/**
 * 服务端给APP已有钥匙和点火的接口,用做锚点请求车辆所有的数据
 */

public interface DqAuthDevsCallBack {

    void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevs);

    void dqAuthDevsOnError(String onError);

}

/*
 * Groups several result channels in one listener, so an implementer must handle every method even
 * when only some stages matter; most methods carry an int state or code along with a message.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.entity.VehStatus;

public interface DqInitProjectCallBack {
    //初始化APP
    void dqInitProjectSuccess(int code, String message, DqAuthAPPDevs dqAuthAPPDevs);

    void dqInitProjectOnError(int code, String onError);

    //初始化连接MQTT
    void dqInitNetWorkError(String onError);

    //MQTT连接成功回传车机信息
    void dqBleMqttReadDataSuccess(int state, int code, VehStatus vehStatus, String message);

    //MQTT连接硬件返回错误信息
    void dqBleMqttReadDataOnError(int state, int code, int mcuNo, String message);

    void dqBleMqttConnectSuccess(int state, int keyId, String message);

    void dqBleMqttConnectOnError(int state, int code, String message);

    //网络调试的log
    void dqLog(String log);

    /**
     * Reports an int state and an int connection flag with a message.
     */
    void dqBleMqttStateChanged(int state,int isConnected,String message);
}

/*
 * Receives an MQTT state as a bare int, with no error method.
 */
package com.ixreno.network.callback;

public interface DqMqttStateCallBack {

    void getMqttState(int state);


}

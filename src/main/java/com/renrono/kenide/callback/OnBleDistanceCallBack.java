/*
 * Callback that reports either a measured distance with its bluetooth code, or an error message.
 */
package com.renrono.kenide.callback;

public interface OnBleDistanceCallBack {
    void onSuccess(double distance,String bluetoothCode);
    void onError(String error);
}

/*
 * Callback that reports a log send as a success result string or an error string.
 */
package com.renrono.kenide.callback;

public interface OnSendLogCallBack {
    void onSuccess(String result);
    void onError(String error);
}

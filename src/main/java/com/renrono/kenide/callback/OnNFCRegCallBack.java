/*
 * Callback for an NFC registration flow, with separate result, success and error hooks that each
 * take a string.
 */
package com.renrono.kenide.callback;

public interface OnNFCRegCallBack {
    void onResult(String result);

    void onSuccess(String result);

    void onError(String result);
}

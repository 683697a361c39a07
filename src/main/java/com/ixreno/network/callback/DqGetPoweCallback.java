/*
 * Reports an int power value on success, or an error string.
 */
package com.ixreno.network.callback;

public interface DqGetPoweCallback {
    void onSuccessed(int power);

    void onFailed(String error);
}

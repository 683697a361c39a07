/*
 * Success passes a code string; failure passes an error message string.
 */
package com.ixreno.network.callback;

/**
 * 认证app登录
 */

public interface DqAuthAppCallBack {
    void authAppSuccess(String code);

    void authAppError(String error);
}

/*
 * One method taking a boxed Boolean, so null is possible; no error method.
 */
package com.ixreno.network.callback;

/**
 * 在车端下发虚拟钥匙
 */

public interface DqVkAuthCallBack {
    void vehUnLockSuccess(Boolean code);
}

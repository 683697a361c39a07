/*
 * Success passes a code string; failure passes an error string.
 */
package com.ixreno.network.callback;

/**
 * 车状锁车
 */

public interface DqVehUnLockCallBack {
	
    void vehUnLockSuccess(String code);
    
    void vehUnLockOnError(String onError);
    
}

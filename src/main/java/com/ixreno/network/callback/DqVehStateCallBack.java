/*
 * Success passes a list of DqVehState entries; failure passes an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.DqVehState;

import java.util.List;

/**
 * 向服务端请求车状态的回调
 */
public interface DqVehStateCallBack {

	void dqVehStateSuccess(List<DqVehState> vehState);

	void dqVehStateOnError(String onError);

}

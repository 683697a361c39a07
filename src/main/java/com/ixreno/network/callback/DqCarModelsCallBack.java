/*
 * Success passes the list of CarModels entries; failure passes an error string.
 */
package com.ixreno.network.callback;

import com.ixreno.bean.CarModels;

import java.util.List;

/**
 * 车辆型号CallBack
 */
public interface DqCarModelsCallBack {
	
	void carModelsSuccess(List<CarModels> curentCarModels);
	
	void carModelError(String error);

}

package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.nearby.message.BaseRequest;

/**
 * nearby install Api
 *
 */
public class NearbyInstallApi extends NearbyBaseApi {
	/**
	 * One Api descriptor is shared by all instances, and every instance passes null options.
	 */
	private static final Api installApi = new Api<>("nearby.install.api");

	/**
	 * Constructs an NearbyInstallApi object.
	 *
	 * @param activity activity, activity holds the HUAWEI Ability SDK after the context.
	 */
	public NearbyInstallApi(Activity activity) {
		super(activity, installApi, null);
	}

	/**
	 * Constructs an NearbyInstallApi object.
	 *
	 * @param context context, which can be an activity,service,ContentProvider,Application.
	 */
	public NearbyInstallApi(Context context) {
		super(context, installApi, null);
	}

	/**
	 * query nearbyservice install status.
	 *
	 * @return Task<Integer>
	 */
	public Task<Integer> queryInstallStatus() {
		// The heartbeat request carries only the common fields from fillRequest. The task doWrite
		// returns is handed back as the install status.
		HeartBeatTaskApiCall heartBeatTaskApiCall = new HeartBeatTaskApiCall(
				fillRequest(new BaseRequest()));
		return doWrite(heartBeatTaskApiCall);
	}
}

package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;
import com.huawei.hms.common.internal.HmsClient;

/**
 * HMS client for Nearby calls. BaseTaskApiCall sends resolution PendingIntents only when the
 * client is of this type.
 */
public class NearbyClient extends HmsClient {

	/**
	 * 构造新的实例 HmsClient
	 *
	 * @param context context
	 * @param settings settings
	 * @param listener listener
	 * @param callbacks callbacks
	 */
	public NearbyClient(Context context, ClientSettings settings,
                        BaseHmsClient.OnConnectionFailedListener listener, BaseHmsClient.ConnectionCallbacks callbacks) {
		super(context, settings, listener, callbacks);
	}

	@Override
	public int getMinApkVersion() {
		// Same value HmsUpgradeHelper passes to AvailableAdapter; keep them equal.
		return 40002300;
	}
}

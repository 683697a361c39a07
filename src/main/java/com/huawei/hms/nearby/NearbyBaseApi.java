/*
 * Base for Nearby API entry points. On construction it reads the app's key, region, package, uid,
 * version and API level once. fillRequest then stamps these, along with the app ID and the SDK
 * version and type, onto each outgoing request.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.nearby.message.BaseRequest;

public class NearbyBaseApi<TOption extends Api.ApiOptions> extends HuaweiApi<TOption>{

	/**
	 * A single ClientFactory is shared by every instance as the client builder.
	 */
	private static final ClientFactory clientKey = new ClientFactory();

	protected String apiKey;

	protected String region;

	protected int uid;

	protected String cpAppVersion;

	protected String pkgName;

	protected int apiLevel;

	public NearbyBaseApi(Activity activity, Api api,
                         TOption option) {
		// 601201320 is the same SDK version that fillRequest writes into each request.
		super(activity, api, option, clientKey, 601201320);
		loadAppInfo(activity);
	}

	public NearbyBaseApi(Context context, Api api, TOption option) {
		super(context, api, option, clientKey, 601201320);
		loadAppInfo(context);
	}

	private void loadAppInfo(Context context) {
		apiLevel = StatusUtil.getApiLevel(context);
		apiKey = StatusUtil.getApiKey(context);
		region = StatusUtil.getRegion();
		pkgName = StatusUtil.getPackageName(context);
		uid = StatusUtil.getUid(context);
		cpAppVersion = StatusUtil.getAppVersion(context);
	}

	protected <T extends BaseRequest> T fillRequest(T t) {
		t.setApiKey(apiKey);
		t.setRegion(region);
		t.setUid(uid);
		t.setAppId(getAppID());
		t.setPkgName(pkgName);
		t.setCpAppVersion(cpAppVersion);
		t.setSdkVersion(601201320);
		t.setSdkType("sdk");
		return t;
	}

	@Override
	public int getApiLevel() {
		return apiLevel;
	}
}

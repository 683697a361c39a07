/*
 * Connection API client built on NearbyBaseApi: the two request methods wrap a request object,
 * completed by fillRequest, in a task API call and run it through doWrite, while getAuthInfo reads
 * identity fields held by the base class.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.PermissionRequest;
import com.huawei.hms.nearby.common.StubServiceRequest;
import com.huawei.hms.nearby.common.internal.PermissionResult;

import java.util.List;

public class NearbyConnectionApi extends NearbyBaseApi<Api.ApiOptions> implements NearbyApi {
    private static final Api api = new Api<>("nearby.connectin.api");

    public NearbyConnectionApi(Activity activity) {
        super(activity, api, null);
    }

    public NearbyConnectionApi(Context context) {
        super(context, api, null);
    }

    @Override
    public Task<BindServiceResult> requestEndpointInfo(String pkgName) {
        // The argument goes to BindServiceTaskApiCall unchanged, paired with a StubServiceRequest
        // completed by fillRequest.
        StubServiceRequest request = fillRequest(new StubServiceRequest(601201320));
        BindServiceTaskApiCall bindApiCall = new BindServiceTaskApiCall(pkgName, request);
        return doWrite(bindApiCall);
    }

    @Override
    public Task<PermissionResult> requestPermissions(List<String> permissionList) {
        return doWrite(new CheckPermissionTaskApiCall(fillRequest(new PermissionRequest(permissionList))));
    }

    @Override
    public AppAuthInfo getAuthInfo() {
        // A new AppAuthInfo is built on each call, so later changes to the base-class fields show
        // up only in the next call; the SDK version is stored as its decimal string.
        AppAuthInfo authInfo = new AppAuthInfo();
        authInfo.setAppId(super.getAppID());
        authInfo.setPackageName(pkgName);
        authInfo.setApiKey(apiKey);
        authInfo.setRegion(region);
        authInfo.setCpAppVersion(cpAppVersion);
        authInfo.setSdkVersion(String.valueOf(getKitSdkVersion()));
        return authInfo;
    }
}

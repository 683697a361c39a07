/*
 * Declares the three calls a Nearby API client offers: binding to the service for endpoint info,
 * requesting permissions, and reading app authentication data.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.internal.PermissionResult;

import java.util.List;

public interface NearbyApi {
    Task<BindServiceResult> requestEndpointInfo(String endpointInfo);

    Task<PermissionResult> requestPermissions(List<String> permissionList);

    AppAuthInfo getAuthInfo();
}

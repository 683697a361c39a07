package com.huawei.hms.nearby.common;

import com.huawei.hms.nearby.message.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the service to check, and if needed request, the listed permissions.
 */
public class PermissionRequest extends BaseRequest {
    private List<String> permissions;

    public PermissionRequest(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public List<String> getPermissions() {
        return permissions;
    }
}

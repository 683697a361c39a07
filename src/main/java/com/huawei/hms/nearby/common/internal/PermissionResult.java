/*
 * Holds a permission request's outcome. The constructor turns null lists into empty ones, so
 * neither getter returns null and callers can iterate without checks. Non-null lists are stored as
 * given, without a copy.
 */
package com.huawei.hms.nearby.common.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of a permission request: the granted and denied permissions and the result code.
 */
public class PermissionResult {
    private final List<String> grantedPermissions;
    private final List<String> deniedPermissions;
    private final int resultCode;

    public PermissionResult(List<String> grantedPermissions, List<String> deniedPermissions, int resultCode) {
        this.grantedPermissions = grantedPermissions != null ? grantedPermissions : new ArrayList<>();
        this.deniedPermissions = deniedPermissions != null ? deniedPermissions : new ArrayList<>();
        this.resultCode = resultCode;
    }

    public List<String> getGrantedPermissions() {
        return grantedPermissions;
    }

    public List<String> getDeniedPermissions() {
        return deniedPermissions;
    }

    public int getResultCode() {
        return resultCode;
    }
}

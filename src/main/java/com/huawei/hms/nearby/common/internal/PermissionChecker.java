/*
 * Maps a permission kind to the self-permission checks the running Android version needs and turns
 * the outcome into a status code. Each group is tested through allGranted, which stops at the
 * first missing permission. For the combined kind, bluetooth is checked before location, so only
 * the first failing group's code comes back. On API 31 and up, bluetooth means the scan and
 * connect permissions (plus advertise for kind 6) and reports 8034; below that it means the
 * BLUETOOTH and BLUETOOTH_ADMIN pair and reports 8033. Unlisted kinds, such as 0 and 5, return 0.
 */
package com.huawei.hms.nearby.common.internal;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checks the app's own permissions for a kind of call. Kinds: 0 none, 1 location, 2 storage,
 * 3 bluetooth, 4 bluetooth and location, 6 the Android 12 bluetooth scan/advertise/connect ones.
 * Returns 0 when all are granted, otherwise the code of the first missing group.
 */
public final class PermissionChecker {
    public static final int NO_PERMISSION = 0;
    public static final int LOCATION = 1;
    public static final int STORAGE = 2;
    public static final int BLUETOOTH = 3;
    public static final int BLUETOOTH_AND_LOCATION = 4;
    public static final int NEARBY_DEVICES = 6;

    private PermissionChecker() {
    }

    public static int checkPermission(Context context, int kind) {
        switch (kind) {
            case LOCATION:
                return checkLocation(context);
            case STORAGE:
                return allGranted(context, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                        ? 0 : 8032;
            case BLUETOOTH:
                return checkBluetooth(context);
            case BLUETOOTH_AND_LOCATION:
                // Example: on API 30 with bluetooth granted but fine location denied,
                // checkBluetooth gives 0, so checkLocation runs and 8031 is returned.
                int code = checkBluetooth(context);
                return code != 0 ? code : checkLocation(context);
            case NEARBY_DEVICES:
                // Below API 31 this kind falls back to the location check, so a missing location
                // permission reports 8031 rather than 8034.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return allGranted(context, permission.BLUETOOTH_SCAN, permission.BLUETOOTH_ADVERTISE,
                            permission.BLUETOOTH_CONNECT) ? 0 : 8034;
                }
                return checkLocation(context);
            default:
                return 0;
        }
    }

    private static int checkLocation(Context context) {
        // Both fine and coarse location must be granted; coarse alone still yields 8031.
        return allGranted(context, permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION) ? 0 : 8031;
    }

    private static int checkBluetooth(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return allGranted(context, permission.BLUETOOTH_SCAN, permission.BLUETOOTH_CONNECT) ? 0 : 8034;
        }
        return allGranted(context, permission.BLUETOOTH, permission.BLUETOOTH_ADMIN) ? 0 : 8033;
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String name : permissions) {
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

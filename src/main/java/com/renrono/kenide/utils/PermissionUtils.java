/*
 * Wraps the EasyPermission library to request three permission groups: Bluetooth, location and
 * storage. Each request method builds one request with its own request code, an explanation dialog
 * and a result object. That result object forwards every callback to the caller's
 * EasyPermissionResult and then runs the library's default handling. Only the Bluetooth request
 * also logs through ThreadLogUtils when the user declines. The codes that come back in callbacks
 * are 100 for location, 101 for Bluetooth and 103 for storage.
 */
package com.renrono.kenide.utils;

import android.Manifest;
import android.annotation.SuppressLint;

import com.renrono.kenide.log.ThreadLogUtils;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";

    /**
     * Coarse and fine location are asked for together in one request.
     */
    public static String[] locationPermissionList = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Runtime Bluetooth permissions introduced in Android 12. The whole array goes into a single
     * request.
     */
    public static String[] blePermission = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE
    };


    /**
     * 申请蓝牙权限
     */
    public static void requestBlePermission(EasyPermissionResult easyPermissionResult) {

        // Title and body of the dialog shown before asking. It explains that the nearby-devices
        // permission is used to scan for and connect to Bluetooth devices, and that refusing
        // affects only that feature.
        PermissionAlertInfo explanation = new PermissionAlertInfo("权限使用说明", "附近的设备权限，用于扫描并连接蓝牙；\n拒绝或取消授权将影响以上功能，不影响使用其他服务。");
        EasyPermission.build()
                .mRequestCode(101)
                .mAlertInfo(explanation)
                .setAutoOpenAppDetails(true)
                .mPerms(blePermission)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissions) {
                        easyPermissionResult.onDismissAsk(requestCode, permissions);
                        ThreadLogUtils.e(TAG, "附近的设备权限已被禁止！");
                        // The caller's onDismissAsk return value is discarded; only the superclass
                        // result is returned to the library.
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        easyPermissionResult.onPermissionsAccess(requestCode);
                        super.onPermissionsAccess(requestCode);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        easyPermissionResult.onPermissionsDismiss(requestCode, permissions);
                        super.onPermissionsDismiss(requestCode, permissions);
                        // Here the log runs after super, while in onDismissAsk it runs before
                        // super.
                        ThreadLogUtils.e(TAG, "附近的设备权限已被拒绝！");
                    }

                    @Override
                    public void openAppDetails() {
                        easyPermissionResult.openAppDetails();
                        super.openAppDetails();
                    }
                })
                .requestPermission();
    }

    /**
     * 申请定位权限
     */
    public static void requestLocationPermission(EasyPermissionResult easyPermissionResult) {
        PermissionAlertInfo explanation = new PermissionAlertInfo("权限使用说明", "定位权限，用于扫描并连接蓝牙；\n拒绝或取消授权将影响以上功能，不影响使用其他服务。");
        // Same flow as the Bluetooth request but with code 100, the location array and no logging.
        EasyPermission.build()
                .mRequestCode(100)
                .mAlertInfo(explanation)
                .setAutoOpenAppDetails(true)
                .mPerms(locationPermissionList)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissions) {
                        easyPermissionResult.onDismissAsk(requestCode, permissions);
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        easyPermissionResult.onPermissionsAccess(requestCode);
                        super.onPermissionsAccess(requestCode);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        easyPermissionResult.onPermissionsDismiss(requestCode, permissions);
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        easyPermissionResult.openAppDetails();
                        super.openAppDetails();
                    }
                })
                .requestPermission();
    }


    public static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 申请存储权限
     */
    public static void requestStoragePermissions(EasyPermissionResult easyPermissionResult) {
        // The dialog explains that storage is used to save basic information locally so the app
        // works offline.
        PermissionAlertInfo explanation = new PermissionAlertInfo("存储权限使用说明", "为了您在离线情况下使用APP，请打开存储权限，用于存储基本信息到本地。拒绝或取消授权将影响以上功能，不影响使用其他服务。");
        EasyPermission.build()
                .mRequestCode(103)
                .mAlertInfo(explanation)
                .setAutoOpenAppDetails(false)
                .mPerms(storagePermissions)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissions) {
                        easyPermissionResult.onDismissAsk(requestCode, permissions);
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        easyPermissionResult.onPermissionsAccess(requestCode);
                        super.onPermissionsAccess(requestCode);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        easyPermissionResult.onPermissionsDismiss(requestCode, permissions);
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        easyPermissionResult.openAppDetails();
                        super.openAppDetails();
                    }
                })
                .requestPermission();
    }
}

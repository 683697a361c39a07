/*
 * Static checks used before Bluetooth LE work, plus a shortcut to the system location settings.
 * isSupportBle requires both the BLE system feature and a non-null adapter from BluetoothManager.
 * isBleEnable runs that check first, so it reads the adapter's state only when an adapter exists.
 * The location methods read the secure LOCATION_MODE setting or send the user to change it.
 */
package com.ixreno.ble.utils;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class BleUtil {
    /**
     * 检查手机是否支持蓝牙
     */
    public static boolean isSupportBle(Context cxt) {
        // A null context counts as unsupported, so isBleEnable also returns false for null rather
        // than failing.
        if (cxt == null) {
            return false;
        }
        //检查手机是否支持蓝牙
        return cxt.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && ((BluetoothManager) cxt.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null;
    }


    /**
     * 检查蓝牙是否打开
     */
    public static boolean isBleEnable(Context cxt) {
        //先检查是否支持蓝牙
        if (!isSupportBle(cxt)) {
            return false;
        }
        //后判断蓝牙是否打开
        BluetoothManager bm = (BluetoothManager) cxt.getSystemService(Context.BLUETOOTH_SERVICE);
        // The isSupportBle check above guarantees getAdapter() is non-null here.
        return bm.getAdapter().isEnabled();
    }


    /**
     * 判断是否开启了定位
     */
    public static boolean isLocationEnabled(Activity cxt) {
        try {
            // LOCATION_MODE is compared only against OFF, so every other mode counts as enabled.
            int locationMode = Settings.Secure.getInt(cxt.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A device without the setting is treated as having location off.
            return false;
        }
    }

    /**
     * 提示去设置位置信息
     */
    public static void startAppSettings(Activity cxt) {
        //提示用户去开启定位
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // This returns as soon as the screen opens and reports nothing back, so the location state
        // is known only by calling isLocationEnabled again afterwards.
        cxt.startActivity(intent);

    }


}

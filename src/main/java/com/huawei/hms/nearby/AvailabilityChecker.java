package com.huawei.hms.nearby;

import android.bluetooth.BluetoothAdapter;

/**
 * Nearby is supported where the device has Bluetooth.
 */
public final class AvailabilityChecker {
    private AvailabilityChecker() {
    }

    public static boolean isSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }
}

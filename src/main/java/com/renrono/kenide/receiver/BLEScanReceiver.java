/*
 * Receives broadcasts carrying a list of Bluetooth LE scan results and only logs that list.
 */
package com.renrono.kenide.receiver;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public class BLEScanReceiver extends BroadcastReceiver {
    private static final String TAG = "BLEScanReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The list is null when the intent lacks this extra; concatenation in the log then prints
        // "null".
        ArrayList<ScanResult> networkInfos = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        Log.d(TAG, "onReceive: " + networkInfos);


    }
}

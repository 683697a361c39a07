/*
 * Reacts to beacon found/lost broadcasts. When the action matches the found-result action, it
 * reads the found flag from the intent and the entry_type setting from the default MMKV store. The
 * BLE scan service is started only when a beacon is found, entry_type is 1 and the app is not
 * running; a leave with entry_type 0 is only logged.
 */
package com.renrono.kenide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.utils.AppUtils;
import com.tencent.mmkv.MMKV;

public class BeaconScanReceiver extends BroadcastReceiver {
    private static final String ACTION_SCAN_ONFOUND_RESULT = "com.huawei.hms.nearby.action.ONFOUND_BEACON";
    private static final String KEY_SCAN_ONFOUND_FLAG = "SCAN_ONFOUND_FLAG";
    private static final String KEY_SCAN_BEACON_DATA = "SCAN_BEACON";
    private static final String TAG="BeaconScanReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Log.e(TAG, "intent is null");
            return;
        }
        Log.d(TAG, "onReceive: "+intent);
        String action = intent.getAction();
        MMKV kv= MMKV.defaultMMKV();
        // The default of 0 applies when nothing has stored entry_type, so the start branch stays
        // off until 1 is written.
        int entry_type = kv.decodeInt("entry_type",0);
        //判断当前接收到的Intent中的Action是否是ACTION_SCAN_ONFOUND_RESULT
        if (ACTION_SCAN_ONFOUND_RESULT.equals(action)) {
            // 获取是否发现iBeacon信标,0=未发现，1=发现
            int isFound = intent.getIntExtra(KEY_SCAN_ONFOUND_FLAG, -1);
            Log.i(TAG, "查找信标 isFound:" + isFound);
            ThreadLogUtils.d("信标","查询信标状态："+isFound);
            //判断app是否关闭
            if(isFound==1&&entry_type == 1&&!AppUtils.isAppRunning(context.getApplicationContext())){
                ApiButtUtils.startBleScanService(context.getApplicationContext());
            }else if (isFound==0&&entry_type==0){
                Log.d(TAG, "onReceive: 离开beacon");
            }
        }

    }

}

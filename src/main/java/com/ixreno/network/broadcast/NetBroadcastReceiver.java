/*
 * Reacts to system broadcasts about connectivity and Bluetooth state. On a connectivity change it
 * asks NetUtil for a state code. A code of -1 only clears Constant.isNetWork. Codes 0 and 1 set
 * it, and once Constant.isInitJAR is true they re-authenticate and restart MQTT if it is down,
 * replay stored MCU results and send a pending device code; updateVkState then runs. A Bluetooth
 * switch to on starts the BLE service through ApiButtUtils.
 */
package com.ixreno.network.broadcast;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqMcuCommInfoResult;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.ble.commonality.MQTTManager;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.network.Constant;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class NetBroadcastReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetWorkState(context);
            // Read once per broadcast and captured by the callbacks below, so MQTT starts with the
            // id stored at the moment of the change; an unset key yields an empty string.
            String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
            // -1 is the no-network code: only the shared flag changes, and nothing is stopped or
            // cleared.
            if (netWorkState == -1) {
                Log.e("MQTTManager", "断网");
                ThreadLogUtils.e("网络", "无网络");
                Constant.isNetWork = false;
            } else if (netWorkState == 0) {
                Log.e("MQTTManager", "移动网络连接");
                Constant.isNetWork = true;
                MQTTManager mqttManager = MQTTManager.getInstance(context);
                // Without isInitJAR the reconnect and replay steps are skipped, but updateVkState
                // still runs.
                if (Constant.isInitJAR) {
                    if (!mqttManager.isConnected()) {
                        // MQTT is restarted only from the success callback; an error is dropped,
                        // so the next attempt waits for another connectivity broadcast.
                        ApiButtUtils.dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                            @Override
                            public void dqAuthDevsOnError(String onError) {

                            }

                            @Override
                            public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevs) {
                                ApiButtUtils.initMqqtApp(clientId);
                            }
                        });
                    }
                    //读取手机本地存储的数据重新向车机回复成功
                    ListDataSave instance1 = ListDataSave.getInstance(context);
                    ArrayList<DqMcuCommInfoResult> mcuCommInfoResults = (ArrayList<DqMcuCommInfoResult>) instance1.getDataList("listMcuResult", DqMcuCommInfoResult.class);
                    // Drains the stored list from the front: after each send the entry at i is
                    // removed, the shorter list is written back, and i-- makes the next pass read
                    // index 0 again. With three entries: send, remove, store two; send, remove,
                    // store one; send, remove, store empty; the loop then ends at size 0.
                    if (mcuCommInfoResults.size() >= 1) {
                        for (int i = 0; i < mcuCommInfoResults.size(); i++) {
                            DqMcuCommInfoResult dqMcuCommInfoResult = mcuCommInfoResults.get(i);
                            ApiButtUtils.dqSetAuthKeyResult(dqMcuCommInfoResult.getReadDatas(), dqMcuCommInfoResult.getDqMcuCommInfo(), dqMcuCommInfoResult.getResCode(), 0);
                            mcuCommInfoResults.remove(mcuCommInfoResults.get(i));
                            instance1.setDataList("listMcuResult", mcuCommInfoResults);
                            i--;
                        }
                    }
                    //读取本地存储的mcuNo 将对应的在线信息回复给服务端
                    if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("NoWorkDevCode", ""))) {
                        ApiButtUtils.dqGetDevInfo(MMKV.defaultMMKV().decodeString("NoWorkDevCode", ""), 0);
                        MMKV.defaultMMKV().encode("NoWorkDevCode", "");
                    }
                }
                updateVkState(context);

            } else if (netWorkState == 1) {
                Log.e("MQTTManager", "wifi连接");
                // Only the Wi-Fi branch posts this event; a mobile reconnect posts nothing.
                LiveEventBus.get("netStateChange").post(true);
                Constant.isNetWork = true;
                MQTTManager mqttManager = MQTTManager.getInstance(context);
                if (Constant.isInitJAR) {
                    if (!mqttManager.isConnected()) {
                        ApiButtUtils.dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                            @Override
                            public void dqAuthDevsOnError(String onError) {
                            }

                            @Override
                            public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevs) {
                                //开始反馈接口
                                ApiButtUtils.initMqqtApp(clientId);
                            }
                        });
                    }
                    //读取手机本地存储的数据重新向车机回复成功
                    ListDataSave instance1 = ListDataSave.getInstance(context);
                    ArrayList<DqMcuCommInfoResult> mcuCommInfoResults = (ArrayList<DqMcuCommInfoResult>) instance1.getDataList("listMcuResult", DqMcuCommInfoResult.class);
                    if (mcuCommInfoResults.size() >= 1) {
                        for (int i = 0; i < mcuCommInfoResults.size(); i++) {
                            DqMcuCommInfoResult dqMcuCommInfoResult = mcuCommInfoResults.get(i);
                            ApiButtUtils.dqSetAuthKeyResult(dqMcuCommInfoResult.getReadDatas(), dqMcuCommInfoResult.getDqMcuCommInfo(), dqMcuCommInfoResult.getResCode(), 0);
                            mcuCommInfoResults.remove(mcuCommInfoResults.get(i));
                            instance1.setDataList("listMcuResult", mcuCommInfoResults);
                            i--;
                        }
                    }
                    //读取本地存储的mcuNo 将对应的在线信息回复给服务端
                    if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("NoWorkDevCode", ""))) {
                        ApiButtUtils.dqGetDevInfo(MMKV.defaultMMKV().decodeString("NoWorkDevCode", ""), 0);
                        MMKV.defaultMMKV().encode("NoWorkDevCode", "");
                    }
                }
                updateVkState(context);
            }
        } else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            //蓝牙打开后启动蓝牙服务
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (blueState == 12) {//12 即 STATE_ON
                ApiButtUtils.startBleService();
            }
        }

    }

    /**
     * Re-activates the current car's virtual key when its per-car store, keyed by device number,
     * holds vk_isActivie false; a missing flag defaults to true and does nothing. It looks up the
     * key by the stored vk_activite_id, activates the returned id, and sets the flag to true only
     * when both replies carry code 0.
     */
    private void updateVkState(Context context) {
        if (DataManager.getCurrentCar() == null) return;
        String vk_activite_id = MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber()).decodeString("vk_activite_id", "");
        if (!MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber()).decodeBool("vk_isActivie", true)) {
            UserHelper.getUseKeyByCarId(context, vk_activite_id, useKey -> {
                if (useKey.getCode() == 0) {
                    UserHelper.activeKey(context, useKey.getData().getId(), nigleObject -> {
                        if (nigleObject.getCode() == 0) {
                            // The car is looked up again here, so the flag goes to whichever car
                            // is current when the reply arrives.
                            MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber()).encode("vk_isActivie", true);
                        }
                    }, this::onError);
                }
            }, this::onError);
        }
    }

    /**
     * Failures are swallowed; the flag stays false, so activation is tried again on the next
     * connectivity change.
     */
    private void onError(Throwable e) {

    }
}

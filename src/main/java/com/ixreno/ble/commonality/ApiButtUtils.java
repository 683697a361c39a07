package com.ixreno.ble.commonality;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixreno.bean.AirModel3;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.bean.DqMcuCommInfoResult;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.DateTimeUtils;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.CommandSenderUtil;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.HartDataUtil;
import com.ixreno.entity.McuComm;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.Constant;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqVehOnlineCallBack;
import com.ixreno.utils.ResCodeUtils;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.renrono.kenide.callback.OnBleStateDataCallback;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.service.MyBleService;
import com.tencent.mmkv.MMKV;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.nearby.Nearby;
import com.huawei.hms.nearby.NearbyApiContext;
import com.huawei.hms.nearby.beacon.BeaconPicker;
import com.huawei.hms.nearby.beacon.GetBeaconOption;
import com.huawei.hms.nearby.beacon.TriggerOption;
import com.ixreno.bean.AuthApp;
import com.ixreno.bean.BindDevResponse;
import com.ixreno.bean.CanAuthKeyResponse;
import com.ixreno.bean.CarModels;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthAPPPageBean;
import com.ixreno.bean.DqAuthDevUsers;
import com.ixreno.bean.DqAuthDevs;
import com.ixreno.bean.DqAuthKey;
import com.ixreno.bean.DqAuthKeys;
import com.ixreno.bean.DqAuthKeysPageBean;
import com.ixreno.bean.DqDevRandomCode;
import com.ixreno.bean.DqGpsInfos;
import com.ixreno.bean.DqVehState;
import com.ixreno.ble.utils.BleUtil;
import com.ixreno.mqtt.MessageHandlerCallBack;
import com.ixreno.network.ReqInterface;
import com.ixreno.network.broadcast.NetUtil;
import com.ixreno.network.callback.DqAuthAppCallBack;
import com.ixreno.network.callback.DqAuthAssistantKeyCallBack;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqAuthKeyBackCallBack;
import com.ixreno.network.callback.DqAuthKeysCallBack;
import com.ixreno.network.callback.DqAuthUserCallBack;
import com.ixreno.network.callback.DqBindDeviceCallBack;
import com.ixreno.network.callback.DqCanAuthKeyCallBack;
import com.ixreno.network.callback.DqCarModelsCallBack;
import com.ixreno.network.callback.DqDelAuthKeyCallBack;
import com.ixreno.network.callback.DqDelVehDeviceCallBack;
import com.ixreno.network.callback.DqDevRandomCodeCallBack;
import com.ixreno.network.callback.DqDeviceGpsCallBack;
import com.ixreno.network.callback.DqGetDevInfoCallBack;
import com.ixreno.network.callback.DqGetPoweCallback;
import com.ixreno.network.callback.DqGetUnionIdCallBack;
import com.ixreno.network.callback.DqMqttStateCallBack;
import com.ixreno.network.callback.DqSendAuthCmdCallBack;
import com.ixreno.network.callback.DqTransferVehCallBack;
import com.ixreno.network.callback.DqVehStateCallBack;
import com.ixreno.network.callback.DqVehUnLockCallBack;
import com.ixreno.network.callback.DqVkAuthCallBack;
import com.ixreno.network.http.HttpResultSubscriber;
import com.ixreno.network.http.ServieceFactory;
import com.ixreno.network.http.TransformUtils;
import com.ixreno.network.utils.ApiUtils;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.bean.DevBeaconBean;
import com.renrono.kenide.callback.OnBleDistanceCallBack;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.utils.AppUtils;
import com.renrono.kenide.utils.DeviceInfoUtil;
import com.renrono.kenide.utils.PermissionUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class ApiButtUtils {
    private final static String TAG = "ApiButtUtils";
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected and delDeviceInfo;
     * delDeviceInfo unbinds gattServiceConn only while this is true.
     */
    public static boolean isBindService = false;//判断是否绑定成功
    /**
     * Text handed to error callbacks when context is null or AppKey/AppSecret are missing;
     * setErrorMsg replaces it with the server's reason when dqAuthApp fails, so later guard
     * failures repeat that reason.
     */
    private static String errorMsg = "失败,请初始化Jar包";
    /**
     * Main-looper handler created lazily by dqLoginInitProject or initProject and set back to null
     * by dqClear.
     */
    public static Handler mHandler;
    /**
     * Service taken from the binder in onServiceConnected; the Bluetooth send paths require both
     * it and myBinder before writing, and startBleService binds again only while it is null.
     */
    public static MyBleService myBleService;//服务
    @SuppressLint("StaticFieldLeak")
    private static Context context;//上下文
    /**
     * Binder delivered through gattServiceConn; reset to null on service disconnect, in
     * delDeviceInfo and in unbindAndStopService.
     */
    private static MyBleService.MyBinder myBinder;
    /**
     * Mirrors the last scan state reported by onBleScanStateChanged; closeScan and startScan read
     * it so an idle scan is not stopped and a running one is not started twice.
     */
    public static boolean isScanning = false;//是否在搜索蓝牙
    /**
     * Last device reported by a scan result or connection change, set to null on scan failure or
     * disconnect; compared with the stored macAdress to detect an existing link to the current
     * vehicle.
     */
    private static BluetoothDevice mDevice;//连接的蓝牙设备
    /**
     * Receiver of every status, error and log report of this class, set by dqLoginInitProject.
     */
    private static DqInitProjectCallBack dqInitProjectCallBacks;
    /**
     * Air-conditioning models chosen in dqSetDev from the current device's air data, data type 40
     * for the fan model and 41 for the temperature model; sendAirCmd3 treats a null model as an
     * unsupported function, and delDeviceInfo clears both.
     */
    private static AirModel3 airFanModel3;
    private static AirModel3 airTemModel3;
    /**
     * Last remote-channel state: 0 not started, 1 connected but not subscribed (with a reason), 2
     * connection or query failure, 3 subscribed; written by setDqMqttStateInfo, setMqttRealStates
     * and getMqttState.
     */
    private static int mqttRealStates;


    /**
     * Connection callback for binding MyBleService. On connect it records the binder and service,
     * then asks the binder to scan for and connect to the stored macAdress using the shared
     * onBleStateDataCallback. With no stored MAC, BLE state 2 is reported and no scan starts.
     */
    public static ServiceConnection gattServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBindService = true;
            ThreadLogUtils.i(TAG, "onServiceConnected: 绑定服务成功");
            setMyBinder((MyBleService.MyBinder) service);
            // The service object comes from the binder just stored, so setMyBinder must run first.
            myBleService = getMyBinder().getMyBleService();
            String macAdress = MMKV.defaultMMKV().decodeString("macAdress", "");
            if (TextUtils.isEmpty(macAdress)) {
                ThreadLogUtils.e(TAG, "onServiceConnected: 指定的mac地址为空！");
                // This report has no null check, so a bind that completes before
                // dqLoginInitProject has set the init callback cannot take this branch safely.
                getDqInitProjectCallBack().dqBleMqttStateChanged(1, 2, "设备没绑定蓝牙(设备的Mac地址为空)");
            } else {
                // The same callback instance receives every scan, connection and data event for
                // this connection.
                getMyBinder().onScanConnectDevice(macAdress, getOnBleStateDataCallback());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the service here is what lets startBleService bind again, since it binds
            // only while myBleService is null.
            isBindService = false;
            setMyBinder(null);
            myBleService = null;
        }
    };

    /**
     * Single listener given to MyBleService for every Bluetooth event. Most events are forwarded
     * to the init callback with channel 1; heartbeats are also cached and uploaded, and a state-7
     * connection starts the GPS and orientation readers whose values are written into uploaded
     * heartbeats.
     */
    private static OnBleStateDataCallback onBleStateDataCallback = new OnBleStateDataCallback() {

        @Override
        public void onScanFailed(int error, String errorMsg) {
            // The device reference is cleared on every scan failure, whatever the error code.
            setDevice(null);
            ThreadLogUtils.e(TAG, "onScanFailed: " + errorMsg);
            // Only error 11 reaches the init callback; other scan failures are only logged.
            if (error == 11) {
                if (getDqInitProjectCallBack() != null) {
                    getDqInitProjectCallBack().dqBleMqttConnectOnError(1, error, errorMsg);
                }
            }
        }

        @Override
        public void onBleCmdData(int cmd, byte[] hexDatas, McuComm.McuCommInfo info, String message) throws InvalidProtocolBufferException {

            // Dispatch on the command byte of the received frame: 0x06 is a heartbeat, 0x2e an
            // assistant-key authentication reply, 0x04 switches heartbeat uploading on or off;
            // other commands are ignored here.
            switch (cmd) {
                case 0x06: {
                    // The raw frame is kept as hex in the per-device MMKV instance named by
                    // devCode under ble_carInfo; with no current devCode nothing is written there.
                    String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
                    if (!TextUtils.isEmpty(devCode)) {
                        MMKV.mmkvWithID(devCode).encode("ble_carInfo", CommandSenderUtil.byteToHexStringNox(hexDatas));
                    }

                    // Caches the frame as Base64 under heartBeat plus the network code and records
                    // channel 1, which getHeartData and getHeartPushData read later.
                    applyHeartData(hexDatas, 1);
                    //调用
                    VehStatus vehStatus = HartDataUtil.unPackageVehStatus(hexDatas);
                    // A frame that does not decode to a VehStatus is still reported as an empty
                    // status carrying only devCode, so the caller gets one action 0x80 event per
                    // heartbeat either way.
                    if (vehStatus != null) {
                        vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                        if (getDqInitProjectCallBack() != null) {
                            getDqInitProjectCallBack().dqBleMqttReadDataSuccess(1, 0x80, vehStatus, "收到蓝牙心跳");
                        }
                    } else {
                        VehStatus vehStatusNull = new VehStatus();
                        vehStatusNull.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                        if (getDqInitProjectCallBack() != null) {
                            getDqInitProjectCallBack().dqBleMqttReadDataSuccess(1, 0x80, vehStatusNull, "收到无数据蓝牙心跳");
                        }
                    }

                    // Uploading needs network. A real network code uploads under that code, and
                    // only while logging is enabled; the fifteen-zero network code uploads under
                    // devCode, with the phone's location written into the frame when permitted.
                    if (Constant.isNetWork) {
                        String devCodeNet = MMKV.defaultMMKV().decodeString("devNetCode", "");
                        //设备有网络编号时，按在线状态决定是否上报心跳
                        if (!Objects.equals(devCodeNet, "000000000000000")) {
                            if (isSendLog()) {
                                // The online query is asynchronous and only updates the stored
                                // isOnLine flag, so the check below reads the result of an earlier
                                // query, defaulting to true when none has been stored yet.
                                if (DateTimeUtils.isOnLineTime()) {
                                    dqVehOnline(MMKV.defaultMMKV().decodeString("devCode", ""), new DqVehOnlineCallBack() {
                                        @Override
                                        public void dqVehStateOnError(String message) {
                                            if (getDqInitProjectCallBack() != null) {
                                                getDqInitProjectCallBack().dqInitNetWorkError(message);
                                            }
                                        }

                                        @Override
                                        public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                                            MMKV.defaultMMKV().encode("isOnLine", dqVehOnline.isOnline());
                                        }
                                    });
                                }
                                // A raw heartbeat is forwarded only while the vehicle was last
                                // reported offline and DateTimeUtils.isTime allows an upload.
                                if (!MMKV.defaultMMKV().decodeBool("isOnLine", true)) {
                                    if (DateTimeUtils.isTime()) {
                                        // The upload topic is app2svr, the network code, offline
                                        // and the clientId, joined by slashes; setDqMqttStateInfo
                                        // uses the same topic for the cached heartbeat.
                                        MQTTManager.getInstance(getContext()).publish("app2svr/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/offline/" + MMKV.defaultMMKV().decodeString("clientId", ""), hexDatas, false, 0);
                                    }
                                }

                            }

                        } else {//设备网络编号为默认值时，上报蓝牙心跳数据

                            // DateTimeUtils.isTime throttles this branch as well; outside its
                            // window the heartbeat is only cached and reported.
                            if (DateTimeUtils.isTime()) {

                                // Both coarse and fine location permission are needed to enrich
                                // the frame; lacking either, the raw frame is published unchanged
                                // to the same topic.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    McuCommPackage mcuCommPackage = new McuCommPackage();
                                    // The frame is unpacked, its speed and GNSS fields are
                                    // replaced with the phone's latest readings, and it is packed
                                    // again. Example: a GPS speed of 2.345 m/s is stored as 8.44
                                    // km/h and written as the integer 8 to both speed fields.
                                    McuComm.McuCommInfo mcuCommInfo = mcuCommPackage.Prtc_UnPackage(hexDatas, hexDatas.length);
                                    McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder(mcuCommInfo);
                                    builder.setVehSpeed((int) getSpeedValue());
                                    builder.setGnssSpeed((int) getSpeedValue());
                                    // Latitude, longitude and altitude are narrowed from double to
                                    // float, and all three read 0 until the first GPS fix arrives.
                                    builder.setGnssLat((float) lat);
                                    builder.setGnssLon((float) lon);
                                    builder.setGnssHeight((float) altitude);
                                    builder.setGnssDirection(azimuth);
                                    McuComm.McuCommInfo build = builder.build();
                                    byte[] bytes = mcuCommPackage.Prtc_Package(build);
                                    // The topic is keyed by devCode in this branch instead of
                                    // devNetCode.
                                    MQTTManager.getInstance(getContext()).publish("app2svr/" + MMKV.defaultMMKV().decodeString("devCode", "") + "/offline/" + MMKV.defaultMMKV().decodeString("clientId", ""), bytes, false, 0);
                                } else {
                                    MQTTManager.getInstance(getContext()).publish("app2svr/" + MMKV.defaultMMKV().decodeString("devCode", "") + "/offline/" + MMKV.defaultMMKV().decodeString("clientId", ""), hexDatas, false, 0);
                                }


                            }
                        }
                    }

                }
                break;

                case 0x2e: {

                    ThreadLogUtils.i(TAG, "onBleCmdData: 副钥匙鉴权");
                    // The pending activation data that dqCanAuthKey saved as JSON is read back,
                    // and its entry is removed from the listMcu queue by Sn before the result is
                    // handled.
                    String jsonStr = MMKV.defaultMMKV().decodeString("DqMcuCommInfo", "");
                    Gson gson = new Gson();
                    DqMcuCommInfo mSelDevice = gson.fromJson(jsonStr, DqMcuCommInfo.class);
                    dqDeleteData(mSelDevice);
                    ThreadLogUtils.e("startDatajianquan", mSelDevice.toString());
                    //鉴权成功
                    if (info.getResCode() == 1) {
                        getAuthHandler().removeCallbacks(getVkAutuRunable());
                        // The slot index and key granted in the reply become the stored authIndex
                        // and Base64 authKey that sign every later command.
                        MMKV.defaultMMKV().encode("authIndex", info.getUidIndex());
                        String authKeyResult = new String(Base64Utils.encode(info.getKey().toByteArray()));
                        MMKV.defaultMMKV().encode("authKey", authKeyResult);
                        if (getDqInitProjectCallBack() != null)
                            getDqInitProjectCallBack().dqBleMqttReadDataSuccess(1, 46, new VehStatus(), "鉴权认证成功");
                        Log.d(TAG, "onBleCmdData: 鉴权认证成功");
                        //输出初始化项目成功，查询车辆列表
                        ArrayList<DqAuthDevPageBean> carListDatas = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                        if (getDqInitProjectCallBack() != null) {
                            getDqInitProjectCallBack().dqInitProjectSuccess(11, "副钥匙激活成功", ApiButtUtils.getAppListDatas(carListDatas));
                            getDqInitProjectCallBack().dqLog("副钥匙激活成功");
                        }
                        Log.d(TAG, "onBleCmdData: 副钥匙激活成功");

                        // With network the result is uploaded at once through dqSetAuthKeyResult;
                        // offline it is appended to listMcuResult, which dqGetDevInfo later
                        // consults, and the Bluetooth authentication frame is sent straight away.
                        if (Constant.isNetWork) {
                            dqSetAuthKeyResult(hexDatas, mSelDevice, info.getResCode(), 0);

                        } else {
                            ListDataSave mListDataSave = ListDataSave.getInstance(getContext());
                            // A queued result keeps the raw reply, the activation data and the
                            // result code together.
                            DqMcuCommInfoResult mcuResult = new DqMcuCommInfoResult(hexDatas, mSelDevice, info.getResCode());
                            ArrayList<DqMcuCommInfoResult> mList1 = mListDataSave.getDataList("listMcuResult", DqMcuCommInfoResult.class);
                            mList1.add(mcuResult);
                            mListDataSave.setDataList("listMcuResult", mList1);
                            ThreadLogUtils.i(TAG, "onBleCmdData无网: 副钥匙鉴权完成，发送蓝牙认证数据");
                            if (getMyBinder() != null && CommandSenderUtil.sendBLCmd() != null)
                                getMyBinder().writeData(CommandSenderUtil.sendBLCmd(), false);
                        }
                    } else {
                        //鉴权失败
                        getAuthHandler().removeCallbacks(getVkAutuRunable());
                        ArrayList<DqAuthDevPageBean> carListDatas = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                        if (getDqInitProjectCallBack() != null) {
                            getDqInitProjectCallBack().dqBleMqttReadDataOnError(1, 46, info.getResCode(), "鉴权认证:" + ResCodeUtils.getResCodeInfo(info.getResCode()));
                            getDqInitProjectCallBack().dqInitProjectSuccess(12, "副钥匙激活失败,失败原因:" + ResCodeUtils.getResCodeInfo(info.getResCode()), ApiButtUtils.getAppListDatas(carListDatas));
                            getDqInitProjectCallBack().dqLog("副钥匙激活失败,失败原因:" + ResCodeUtils.getResCodeInfo(info.getResCode()));
                        }
                        Log.e(TAG, "onBleCmdData: 副钥匙激活失败");
                        // Failed results are uploaded or queued the same way as successes,
                        // carrying the device's result code so the server sees the reason.
                        if (Constant.isNetWork) {
                            dqSetAuthKeyResult(hexDatas, mSelDevice, info.getResCode(), 0);
                        } else {
                            ListDataSave mListDataSave = ListDataSave.getInstance(getContext());
                            DqMcuCommInfoResult mcuResult = new DqMcuCommInfoResult(hexDatas, mSelDevice, info.getResCode());
                            ArrayList<DqMcuCommInfoResult> mList1 = mListDataSave.getDataList("listMcuResult", DqMcuCommInfoResult.class);
                            mList1.add(mcuResult);
                            mListDataSave.setDataList("listMcuResult", mList1);
                            if (getMyBinder() != null && CommandSenderUtil.sendBLCmd() != null)
                                getMyBinder().writeData(CommandSenderUtil.sendBLCmd(), false);
                        }
                    }
                }
                break;


                case 0x04: {

                    // Action 0x83 enables and 0x84 disables the isSendLog flag that gates
                    // heartbeat uploads for devices with a real network code; other actions leave
                    // it unchanged.
                    if (info.getAction() == 0x83) {
                        setSendLog(true);
                    } else if (info.getAction() == 0x84) {
                        setSendLog(false);
                    }

                }
                break;
            }

        }

        @Override
        public void onBleScanResult(int state, ScanResult scanResult, String message) {
            // Each scan hit overwrites the stored device, so after several results it holds the
            // most recent one.
            setDevice(scanResult.getDevice());
            ThreadLogUtils.i(TAG, "onScanResult:" + message);
        }

        @Override
        public void onBleScanStateChanged(boolean isScanning, int state, String message) {
            // The class flag and the init callback are updated together so closeScan and startScan
            // see the same state the caller was told about.
            ApiButtUtils.isScanning = isScanning;
            if (getDqInitProjectCallBack() != null) {
                getDqInitProjectCallBack().dqBleMqttStateChanged(1, state, message);
            }
        }

        @Override
        public void onBleStateChanged(int state, String message) {
            if (getDqInitProjectCallBack() != null) {
                getDqInitProjectCallBack().dqBleMqttStateChanged(1, state, message);
            }
        }

        @Override
        public void onBleConnectedStateChanged(int state, BluetoothDevice mDevice, String message) {
            setDevice(mDevice);
            // State 7 is the only state acted on here: it starts GPS speed updates and orientation
            // sensing and reports the connection. Other states only update the stored device.
            if (state == 7) {
                getSpeed();
                getRotation(getContext());
                if (getDqInitProjectCallBack() != null) {
                    getDqInitProjectCallBack().dqBleMqttConnectSuccess(1, state, message);
                }
            }
        }

        @Override
        public void onBleVKAuth(String s) {
            // The service requests assistant-key authentication; the stored activation frame is
            // sent and its resend loop begins.
            authKeySendDatas();
        }

        @Override
        public void onBleDisconnected(int code, boolean isAutoConnected, String errorMessage) {
            // Clears the device, stops the authentication resend loop and releases the location
            // and sensor listeners registered on connection before reporting the error with
            // channel 1.
            setDevice(null);
            getAuthHandler().removeCallbacks(getVkAutuRunable());
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorEventListener);
            }
            if (getDqInitProjectCallBack() != null) {
                getDqInitProjectCallBack().dqBleMqttConnectOnError(1, code, errorMessage);
            }
        }

        // Latest GPS fix written by getSpeed's listener and read when a heartbeat is enriched;
        // they start at 0 and keep their last values after disconnection.
        private static double lat;
        private static double lon;
        private static double altitude;

        static void setAltitude(double ad) {
            altitude = ad;
        }

        static void setLat(double latOne) {
            lat = latOne;
        }

        static void setLon(double lonOne) {
            lon = lonOne;
        }

        // Speed in km/h, rounded to two decimals by the location listener.
        private static float speed;

        static float getSpeedValue() {
            return speed;
        }

        static void setSpeedValue(float speedOne) {
            speed = speedOne;
        }

        // Heading in degrees between -180 and 180, from the first angle of
        // SensorManager.getOrientation.
        static float azimuth;//获取当前方向角度

        // Kept so the listener can be removed on the next connection or on disconnect.
        private static LocationListener locationListener;//速度回调

        private static LocationManager locationManager;

        @Override
        public void onBleResCode(McuComm.McuCommInfo info, byte[] hexDatas, String message) {
            // Result code 0x01 reports success with a VehStatus decoded from the reply; any other
            // code is reported as an error for the same action with the code's text appended.
            if (info.getResCode() == 0X01) {
                VehStatus vehStatus = HartDataUtil.unPackageVehStatus(hexDatas);

                Log.d(TAG, "onBleResCode: " + ResCodeUtils.getAction(info.getAction()) + "成功");
                if (getDqInitProjectCallBack() != null) {
                    getDqInitProjectCallBack().dqBleMqttReadDataSuccess(1, info.getAction(), vehStatus, ResCodeUtils.getAction(info.getAction()) + "成功");
                }
            } else {
                if (getDqInitProjectCallBack() != null) {
                    getDqInitProjectCallBack().dqBleMqttReadDataOnError(1, info.getAction(), info.getResCode(), ResCodeUtils.getAction(info.getAction()) + ResCodeUtils.getResCodeInfo(info.getResCode()));
                }
                Log.e(TAG, "onBleResCode: " + ResCodeUtils.getAction(info.getAction()) + ResCodeUtils.getResCodeInfo(info.getResCode()));
            }
        }

        //初始化方向传感器
        private static SensorManager sensorManager;
        // Sensors looked up in getRotation; sensorManager is also used on disconnect to unregister
        // the listener.
        private static Sensor magneticSensor;
        private static Sensor accelerometerSensor;
        //监听
        private static SensorEventListener sensorEventListener = new SensorEventListener() {
            // Latest reading of each sensor. Each event replaces one array and the heading is
            // recomputed from both, so until both sensors have reported one side is still the
            // initial zeros.
            float[] accelerometerValues = new float[3];
            float[] magneticValues = new float[3];

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValues = event.values;
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticValues = event.values;
                }
                float[] values1 = new float[9];
                float[] radians = new float[3];
                // getRotationMatrix combines the gravity and magnetic vectors into a 3x3 rotation
                // matrix, and getOrientation's first angle is the azimuth in radians. Example: an
                // azimuth of 1.5708 rad becomes about 90 degrees.
                SensorManager.getRotationMatrix(values1, null, accelerometerValues, magneticValues);
                SensorManager.getOrientation(values1, radians);
                azimuth = (float) Math.toDegrees(radians[0]);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };


        // Starts GPS updates for speed and position each time a connection reaches state 7; the
        // previous listener is removed first, so repeated connections leave only one active
        // listener.
        @SuppressLint("MissingPermission")
        private static void getSpeed() {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationListener = new LocationListener() {
                // 当坐标改变时触发此函数
                @Override
                public void onLocationChanged(Location location) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // Location speed is in metres per second and 3.6 converts it to km/h. The
                    // US-locale format keeps a dot as decimal separator so Float.parseFloat can
                    // read it back; e.g. 5 m/s gives 18.0 and 2.345 m/s gives 8.442, formatted as
                    // 8.44.
                    setSpeedValue(location.getSpeed() * 3.6f);//单位转换
                    setSpeedValue(Float.parseFloat(decimalFormat.format(getSpeedValue())));
                    setLat(location.getLatitude());
                    setLon(location.getLongitude());
                    setAltitude(location.getAltitude());
                }

                // provider 被用户关闭时触发此函数，provider为被关闭的GPS或者NETWORK
                @Override
                public void onProviderDisabled(String provider) {
                }

                // provider 被用户开启时触发此函数，provider为被开启的GPS或者NETWORK
                @Override
                public void onProviderEnabled(String provider) {
                }

                // provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };
            // 监听状态有三个参数：监听方式，时间（单位ms，这里为6000毫秒），最小距离（这里为0，无论距离多远都通知），监听
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 6 * 1000, 0, locationListener);
        }

        // Registers the shared orientation listener for the default accelerometer and magnetic
        // sensors at normal rate; their readings keep azimuth current while connected.
        private static void getRotation(Context context) {
            // 获取传感器管理器的实例
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            //获取加速度传感器和磁场传感器
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(sensorEventListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    };

    /**
     * Last distance reported by MyBleService through getCar2User; an error resets it to 0.0.
     */
    static double distance = 0.0;

    /**
     * Allows one re-registration in startRegisterBeaconScan's failure handler; a successful
     * registration resets it to false.
     */
    private static boolean beaconRetried = false;

    /**
     * Handler bound to the looper of the thread that first loads this class. Message 2 rebuilds
     * the assistant-key authentication frame from the stored activation data and clientId and
     * writes it over Bluetooth, skipping the write while the binder or frame is missing.
     */
    @SuppressLint("HandlerLeak")
    private static Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {

                    String jsonStr = MMKV.defaultMMKV().decodeString("DqMcuCommInfo", "");
                    Gson gson = new Gson();
                    DqMcuCommInfo mSelDevice = gson.fromJson(jsonStr, DqMcuCommInfo.class);
                    // The frame uses the serial and data from the stored activation info, not a
                    // new serial, so each resend repeats the same request.
                    byte[] data = CommandSenderUtil.assistantKeyAuth(mSelDevice.getSn(), MMKV.defaultMMKV().decodeString("clientId", ""), mSelDevice.getData());
                    if (getMyBinder() != null && data != null) {
                        getMyBinder().writeData(data, false);
                    }
                }
                break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Resend loop for assistant-key authentication: each run queues message 2 and reposts itself
     * 3000 ms later, so it repeats until removeCallbacks runs on an authentication reply or a
     * disconnect.
     */
    private static final Runnable vkAutuRunable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            getAuthHandler().sendMessage(message);
            getAuthHandler().postDelayed(this, 3000);

        }
    };

    /**
     * Count of remote resends for the current command. It is reset to 1 when a remote command gets
     * its random code or a reply succeeds, and messageSuccess resends only while it is below 3.
     */
    static int sendCmdTime = 1;
    /**
     * Handler for message 1, which republishes the bytes stored under MQTT_publish_data to app2dev
     * plus the current network code, or logs an error when nothing is stored.
     */
    @SuppressLint("HandlerLeak")
    private static final Handler sendCmdHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {

                    String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
                    if (MMKV.defaultMMKV().decodeBytes("MQTT_publish_data") != null) {
                        MQTTManager.getInstance(getContext()).publish("app2dev/" + devNetCode, MMKV.defaultMMKV().decodeBytes("MQTT_publish_data"), false, 0);
                    } else {
                        Log.e(TAG, "mqtt重发: 发送数据为空");
                    }

                }
                break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Resend loop for remote commands: queues message 1 and reposts itself every 1000 ms until
     * messageSuccess removes it on a success reply or a final error.
     */
    private static final Runnable sendSmdRunable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            getSendCmdHandler().sendMessage(message);
            getSendCmdHandler().postDelayed(this, 1000);
        }
    };

    /**
     * Result of the last isVkAuth check.
     */
    static boolean isAuth = false;
    /**
     * Switched by Bluetooth command 0x04; while false, heartbeats from devices with a real network
     * code are not uploaded.
     */
    private static boolean isSendLog = false;//是否发送日志


    /**********************************************
     *  * 根据设备id获取设备信息
     *  * 如果本地车辆列表中存在该设备
     *  * 直接从本地数据中获取设备信息
     *  * 如果不存在，先同步车辆列表再查找
     * 
     * @param devCode 该车辆唯一的标识符
     * @param isOwer  为0时作为副钥匙下载激活数据
     **********************************************/
    public static void dqGetDevInfo(String devCode, int isOwer) {
        // Makes devCode the current vehicle when it is in the stored authorized list; otherwise
        // the list is resynced (page 1, size 100) and checked again. A device still missing after
        // resync starts assistant-key activation when isOwer is 0 and is only logged otherwise.
        // Without a context nothing happens.
        if (context == null) {
            return;
        }
        // DevCodeList holds the authorized device codes and CarList the full entries; dqAuthDevs
        // always rewrites both together.
        ArrayList<String> authCodeList = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);
        ArrayList<DqAuthDevPageBean> arrayList = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
        // Missing local lists force a sync. When that sync fails, a previously stored macAdress
        // and authKey are enough to reconnect over Bluetooth without the server.
        if (authCodeList == null || arrayList == null) {
            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {

                @Override
                public void dqAuthDevsOnError(String reason) {
                    getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                    ThreadLogUtils.e("本地存在鉴权结果", "使用本地鉴权成功结果进行连接蓝牙");
                    // Both a MAC and an auth key are needed for the offline reconnect; without
                    // either the method stops after reporting sync error 5.
                    if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", ""))
                            || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("authKey"))) {
                        return;
                    }
                    if (BleUtil.isBleEnable(getContext())) {
                        // An existing connection to the same MAC is reported as state 11 instead
                        // of binding the service again.
                        if (getDevice() != null && getDevice().getAddress().equals(MMKV.defaultMMKV().decodeString("macAdress", ""))) {
                            if (isDeviceConnected()) {
                                getDqInitProjectCallBack().dqBleMqttConnectSuccess(1, 11, "当前设备蓝牙已在连接中状态");
                                return;
                            }
                        }
                        startBleService();
                    } else {
                        // With Bluetooth off the result is error 10 on channel 1 and no service is
                        // bound.
                        getDqInitProjectCallBack().dqBleMqttConnectOnError(1, 10, "蓝牙未打开");
                    }
                }

                @Override
                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevsBeans) {
                    ArrayList<String> authCodeList = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                    ArrayList<DqAuthDevPageBean> arrayList = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);

                    // The callback ignores its argument and rereads the lists that dqAuthDevs has
                    // just saved.
                    if (authCodeList != null && arrayList != null) {
                        if (authCodeList.contains(devCode)) {
                            setDevList(arrayList, devCode);
                        } else {
                            // isOwer 0 marks an assistant-key request: activation data is
                            // downloaded and the user is asked to connect over Bluetooth to finish
                            // activation.
                            if (isOwer == 0) {
                                getDqInitProjectCallBack().dqInitProjectSuccess(7, "副钥匙开始下载激活数据", getAppListDatas(arrayList));
                                getDqInitProjectCallBack().dqLog("副钥匙开始下载激活数据");
                                ThreadLogUtils.e("副钥匙", "副钥匙开始下载激活数据");
                                // The queue of pending activation frames is read before the
                                // download so the failure handler can drop this device's entries.
                                ArrayList<DqMcuCommInfo> dqMcuCommInfos = getMcuCommInfoLists();
                                // isSendAuthKey starts true and is cleared when listMcuResult
                                // already holds a result for this device with action 1.
                                MMKV.defaultMMKV().encode("isSendAuthKey", true);
                                ArrayList<DqMcuCommInfoResult> dqMcuCommInfo = ListDataSave.getInstance(getContext()).getDataList("listMcuResult", DqMcuCommInfoResult.class);
                                if (dqMcuCommInfo.size() >= 1) {
                                    for (int h = 0; h < dqMcuCommInfo.size(); h++) {
                                        if (dqMcuCommInfo.get(h).getDqMcuCommInfo().getDevId().equals(devCode)
                                                && dqMcuCommInfo.get(h).getDqMcuCommInfo().getAction() == 1) {
                                            MMKV.defaultMMKV().encode("isSendAuthKey", false);
                                        }
                                    }
                                }

                                // Without network the device code is saved as NoWorkDevCode and no
                                // request is made.
                                if (Constant.isNetWork) {
                                    dqCanAuthKey(devCode, new DqCanAuthKeyCallBack() {
                                        @Override
                                        public void dqCanAuthKeyOnError(String reason) {
                                            getDqInitProjectCallBack().dqInitProjectSuccess(9, "副钥匙激活数据下载失败,失败原因:" + reason, getAppListDatas(arrayList));
                                            getDqInitProjectCallBack().dqLog("副钥匙激活数据下载失败,失败原因:" + reason);

                                            // Every queued activation entry for this device is
                                            // removed from listMcu after a failed download.
                                            ArrayList<String> devLists = new ArrayList<>();
                                            for (int i = 0; i < dqMcuCommInfos.size(); i++) {
                                                String devCodes = dqMcuCommInfos.get(i).getDevId();
                                                devLists.add(devCodes);
                                                if (devCode.equals(devCodes)) {
                                                    dqDeleteData(dqMcuCommInfos.get(i));
                                                }
                                            }
                                            if (reason != null) {
                                                // Only this exact network-error text also records
                                                // NoWorkDevCode and reports code 10; other failures
                                                // stop at code 9.
                                                if (reason.equals("网络连接错误，请检查您的网络设置")) {
                                                    getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(arrayList));
                                                    getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                                    MMKV.defaultMMKV().encode("NoWorkDevCode", devCode);
                                                }
                                            }
                                        }

                                        @Override
                                        public void dqCanAuthKeySuccess(DqMcuCommInfo dqMcuCommInfo) {
                                            getDqInitProjectCallBack().dqInitProjectSuccess(8, "副钥匙激活数据下载完成,请您连接上蓝牙进行激活", getAppListDatas(arrayList));
                                            getDqInitProjectCallBack().dqLog("副钥匙激活数据下载完成,请您连接上蓝牙进行激活");
                                            // A successful download makes devCode current, and
                                            // startBleService binds the service that scans for the
                                            // MAC dqCanAuthKey stored.
                                            MMKV.defaultMMKV().encode("devCode", devCode);
                                            ThreadLogUtils.e("副钥匙", "副钥匙激活数据下载完成,开启扫描");
                                            startBleService();
                                        }
                                    });
                                } else {
                                    getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(arrayList));
                                    getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                    MMKV.defaultMMKV().encode("NoWorkDevCode", devCode);
                                }

                            } else {
                                ThreadLogUtils.e("dev1", "车辆不在服务器列表里面");
                            }
                        }
                    } else {
                        getDqInitProjectCallBack().dqInitProjectOnError(1, "请同步车辆信息");
                    }
                }
            });
        } else {
            // Fast path: a device already in the stored list is applied without contacting the
            // server.
            if (authCodeList.contains(devCode)) {
                dqSetDev(arrayList, devCode);
            } else {
                // Same sync-and-retry as the branch above, except a sync failure here only reports
                // error 5 and does not try the offline reconnect.
                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                    @Override
                    public void dqAuthDevsOnError(String reason) {
                        getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                    }

                    @Override
                    public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevsBean) {
                        ArrayList<String> authCodeList = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                        ArrayList<DqAuthDevPageBean> arrayList = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                        if (authCodeList != null && arrayList != null) {
                            if (authCodeList.contains(devCode)) {
                                setDevList(arrayList, devCode);
                            } else {
                                // Same activation flow as in the missing-list branch above, with
                                // the same status codes 7 to 10.
                                if (isOwer == 0) {
                                    getDqInitProjectCallBack().dqInitProjectSuccess(7, "副钥匙开始下载激活数据", getAppListDatas(arrayList));
                                    getDqInitProjectCallBack().dqLog("副钥匙开始下载激活数据");
                                    ArrayList<DqMcuCommInfo> dqMcuCommInfos = getMcuCommInfoLists();
                                    MMKV.defaultMMKV().encode("isSendAuthKey", true);
                                    ArrayList<DqMcuCommInfoResult> dqMcuCommInfo = ListDataSave.getInstance(getContext()).getDataList("listMcuResult", DqMcuCommInfoResult.class);
                                    if (dqMcuCommInfo.size() >= 1) {
                                        for (int h = 0; h < dqMcuCommInfo.size(); h++) {
                                            if (dqMcuCommInfo.get(h).getDqMcuCommInfo().getDevId().equals(devCode)
                                                    && dqMcuCommInfo.get(h).getDqMcuCommInfo().getAction() == 1) {
                                                MMKV.defaultMMKV().encode("isSendAuthKey", false);
                                            }
                                        }
                                    }

                                    if (Constant.isNetWork) {
                                        dqCanAuthKey(devCode, new DqCanAuthKeyCallBack() {
                                            @Override
                                            public void dqCanAuthKeyOnError(String reason) {
                                                getDqInitProjectCallBack().dqInitProjectSuccess(9, "副钥匙激活数据下载失败,失败原因:" + reason, getAppListDatas(arrayList));
                                                getDqInitProjectCallBack().dqLog("副钥匙激活数据下载失败,失败原因:" + reason);

                                                ArrayList<String> devLists = new ArrayList<>();
                                                for (int i = 0; i < dqMcuCommInfos.size(); i++) {
                                                    String devCodes = dqMcuCommInfos.get(i).getDevId();
                                                    devLists.add(devCodes);
                                                    if (devCode.equals(devCodes)) {
                                                        dqDeleteData(dqMcuCommInfos.get(i));
                                                    }
                                                }
                                                if (reason != null) {
                                                    if (reason.equals("网络连接错误，请检查您的网络设置")) {
                                                        getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(arrayList));
                                                        getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                                        MMKV.defaultMMKV().encode("NoWorkDevCode", devCode);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void dqCanAuthKeySuccess(DqMcuCommInfo dqMcuCommInfo) {
                                                getDqInitProjectCallBack().dqInitProjectSuccess(8, "副钥匙激活数据下载完成,请您连接上蓝牙进行激活", getAppListDatas(arrayList));
                                                getDqInitProjectCallBack().dqLog("副钥匙激活数据下载完成,请您连接上蓝牙进行激活");
                                                MMKV.defaultMMKV().encode("devCode", devCode);
                                                ThreadLogUtils.i("ApiButtUtils", "dqCanAuthKeySuccess: 副钥匙数据下载完成，开始扫描");
                                                startBleService();
                                            }
                                        });
                                    } else {
                                        getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(arrayList));
                                        getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                        MMKV.defaultMMKV().encode("NoWorkDevCode", devCode);
                                    }

                                } else {
                                    ThreadLogUtils.e("dev2", "车辆不在服务器列表里面");
                                }
                            }
                        } else {
                            getDqInitProjectCallBack().dqInitProjectOnError(1, "请同步车辆信息");
                        }
                    }
                });
            }
        }
    }


    /**
     *  获取设备详细信息
     */
    public static void dqGetDevInfo(String code, int power, DqGetDevInfoCallBack dqGetDevInfoCallBack) {
        // Variant that also reports the device's permission value from CarList through
        // dqGetDevInfoCallBack before applying the device, with power taking the place of isOwer
        // (0 starts assistant-key activation for an unknown device). It syncs when only CarList is
        // missing, and both of its sync-failure branches try the offline Bluetooth reconnect with
        // the stored MAC and key.
        ArrayList<String> devCodelist;
        ArrayList<DqAuthDevPageBean> listData;
        if(context == null) return;
        devCodelist = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);

        Log.d("ApiButtUtils", "dqGetDevInfo: " + devCodelist.toString());
        Log.d("ApiButtUtils", "dqGetDevInfo: " + code);

        listData = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
        if (listData == null) { //本地没有车辆列表，先同步车辆
            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                @Override
                public void dqAuthDevsOnError(String reason) {
                    getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                    ThreadLogUtils.e("本地存在鉴权结果","使用本地鉴权成功结果进行连接蓝牙");
                    if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", "")) || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("authKey"))) {
                        return;
                    }
                    if(BleUtil.isBleEnable(getContext())){
                        // Bluetooth on and already linked to the stored MAC is reported as state
                        // 11; any other case with Bluetooth on binds the service.
                        if (getDevice() != null && getDevice().getAddress().equals(MMKV.defaultMMKV().decodeString("macAdress", "")) && isDeviceConnected()) {
                            getDqInitProjectCallBack().dqBleMqttConnectSuccess(1, 11, "当前设备蓝牙已在连接中状态");
                        } else {
                            startBleService();
                        }
                    }else {
                        getDqInitProjectCallBack().dqBleMqttConnectOnError(1, 10,  "蓝牙未打开");
                    }
                }

                @Override
                public void dqAuthDevsSuccess(DqAuthAPPDevs data) {
                    ArrayList<String> devCodelist = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                    ArrayList<DqAuthDevPageBean> listData = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                    // A sync that succeeds but still leaves a list missing is reported as error 1
                    // and ends the call.
                    if (devCodelist == null || listData == null) {
                        getDqInitProjectCallBack().dqInitProjectOnError(1, "请同步车辆信息");
                        return;
                    } else {
                        if (devCodelist.contains(code)) {
                            // The callback fires once for each CarList entry whose devSn matches,
                            // and the device is applied afterwards through setDevList.
                            for (int i = 0; i < listData.size(); i++) {
                                if (listData.get(i).getDevSn().equals(code)) {
                                    dqGetDevInfoCallBack.getDevInfoAppSuccess(ApiUtils.getIntLastData(listData.get(i).getPower()));

                                }
                            }
                            setDevList(listData,code);

                        } else if (power == 0) {
                            getDqInitProjectCallBack().dqInitProjectSuccess(7, "副钥匙开始下载激活数据", getAppListDatas(listData));
                            getDqInitProjectCallBack().dqLog("副钥匙开始下载激活数据");
                            ArrayList<DqMcuCommInfo> dqMcuCommInfos = getMcuCommInfoLists();
                            MMKV.defaultMMKV().encode("isSendAuthKey",true);
                            ArrayList<DqMcuCommInfoResult> listMcuResult = ListDataSave.getInstance(getContext()).getDataList("listMcuResult", DqMcuCommInfoResult.class);
                            // Same isSendAuthKey rule as in the other overload: true unless
                            // listMcuResult already holds an action-1 result for this device.
                            if(listMcuResult.size() >= 1){
                                for (int y = 0; y < listMcuResult.size(); y++) {
                                    DqMcuCommInfoResult dqMcuCommInfoResult = listMcuResult.get(y);
                                    if(dqMcuCommInfoResult.getDqMcuCommInfo().getDevId().equals(code) && dqMcuCommInfoResult.getDqMcuCommInfo().getAction() == 1){
                                        MMKV.defaultMMKV().encode("isSendAuthKey",false);
                                    }
                                }
                            }
                            if (Constant.isNetWork) {
                                dqCanAuthKey(code, new DqCanAuthKeyCallBack() {
                                    @Override
                                    public void dqCanAuthKeyOnError(String reason) {
                                        getDqInitProjectCallBack().dqInitProjectSuccess(9, "副钥匙激活数据下载失败,失败原因:" + reason, getAppListDatas(listData));
                                        getDqInitProjectCallBack().dqLog("副钥匙激活数据下载失败,失败原因:" + reason);
                                        ArrayList<String> devId = new ArrayList<>();
                                        for (int j = 0; j < dqMcuCommInfos.size(); j++) {
                                            String string = dqMcuCommInfos.get(j).getDevId();
                                            devId.add(string);
                                            if (code.equals(string)) {
                                                dqDeleteData(dqMcuCommInfos.get(j));
                                            }

                                        }
                                        if (reason != null) {
                                            if (reason.equals("网络连接错误，请检查您的网络设置")) {
                                                getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(listData));
                                                getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                                MMKV.defaultMMKV().encode("NoWorkDevCode", code);
                                            }

                                        }
                                    }

                                    @Override
                                    public void dqCanAuthKeySuccess(DqMcuCommInfo dqMcuCommInfo) {
                                        getDqInitProjectCallBack().dqInitProjectSuccess(8, "副钥匙激活数据下载完成,请您连接上蓝牙进行激活", getAppListDatas(listData));
                                        getDqInitProjectCallBack().dqLog("副钥匙激活数据下载完成,请您连接上蓝牙进行激活");
                                        MMKV.defaultMMKV().encode("devCode", code);
                                        ThreadLogUtils.i("ApiButtUtils","dqCanAuthKeySuccess: 副钥匙数据下载完成，开始扫描");
                                        startBleService();

                                    }
                                });
                            } else {
                                getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(listData));
                                getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                MMKV.defaultMMKV().encode("NoWorkDevCode", code);
                            }
                        } else {
                            ThreadLogUtils.e("dev3", "车辆不在服务器列表里面");
                        }
                    }

                }
            });

        } else { //本地已有车辆列表
            // Local fast path: the permission value is reported and the device applied without a
            // server request.
            if (devCodelist.contains(code)) {
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getDevSn().equals(code)) {
                        dqGetDevInfoCallBack.getDevInfoAppSuccess(ApiUtils.getIntLastData(listData.get(i).getPower()));

                    }
                }
                dqSetDev(listData, code);
            } else {
                // Unknown locally: resync, then the same success, activation and offline-reconnect
                // handling as the missing-list branch.
                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                    @Override
                    public void dqAuthDevsOnError(String reason) {
                        getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                        ThreadLogUtils.e("本地存在鉴权结果","使用本地鉴权成功结果进行连接蓝牙");
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", "")) || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("authKey"))) {
                            return;
                        }
                        if(BleUtil.isBleEnable(getContext())){
                            if (getDevice() != null && getDevice().getAddress().equals(MMKV.defaultMMKV().decodeString("macAdress", "")) && isDeviceConnected()) {
                                getDqInitProjectCallBack().dqBleMqttConnectSuccess(1, 11, "当前设备蓝牙已在连接中状态");
                            } else {
                                startBleService();
                            }
                        }else {
                            getDqInitProjectCallBack().dqBleMqttConnectOnError(1, 10,  "蓝牙未打开");
                        }
                    }

                    @Override
                    public void dqAuthDevsSuccess(DqAuthAPPDevs data) {
                        ArrayList<String> devCodelist = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                        ArrayList<DqAuthDevPageBean> listData = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                        if (devCodelist == null || listData == null) {
                            getDqInitProjectCallBack().dqInitProjectOnError(1, "请同步车辆信息");
                            return;
                        } else {
                            if (devCodelist.contains(code)) {
                                for (int i = 0; i < listData.size(); i++) {
                                    if (listData.get(i).getDevSn().equals(code)) {
                                        dqGetDevInfoCallBack.getDevInfoAppSuccess(ApiUtils.getIntLastData(listData.get(i).getPower()));

                                    }
                                }
                                setDevList(listData,code);

                            } else if (power == 0) {
                                getDqInitProjectCallBack().dqInitProjectSuccess(7, "副钥匙开始下载激活数据", getAppListDatas(listData));
                                getDqInitProjectCallBack().dqLog("副钥匙开始下载激活数据");
                                ArrayList<DqMcuCommInfo> dqMcuCommInfos = getMcuCommInfoLists();
                                MMKV.defaultMMKV().encode("isSendAuthKey",true);
                                ArrayList<DqMcuCommInfoResult> listMcuResult = ListDataSave.getInstance(getContext()).getDataList("listMcuResult", DqMcuCommInfoResult.class);
                                if(listMcuResult.size() >= 1){
                                    for (int y = 0; y < listMcuResult.size(); y++) {
                                        DqMcuCommInfoResult dqMcuCommInfoResult = listMcuResult.get(y);
                                        if(dqMcuCommInfoResult.getDqMcuCommInfo().getDevId().equals(code) && dqMcuCommInfoResult.getDqMcuCommInfo().getAction() == 1){
                                            MMKV.defaultMMKV().encode("isSendAuthKey",false);
                                        }
                                    }
                                }
                                if (Constant.isNetWork) {
                                    dqCanAuthKey(code, new DqCanAuthKeyCallBack() {
                                        @Override
                                        public void dqCanAuthKeyOnError(String reason) {
                                            getDqInitProjectCallBack().dqInitProjectSuccess(9, "副钥匙激活数据下载失败,失败原因:" + reason, getAppListDatas(listData));
                                            getDqInitProjectCallBack().dqLog("副钥匙激活数据下载失败,失败原因:" + reason);
                                            ArrayList<String> devId = new ArrayList<>();
                                            for (int j = 0; j < dqMcuCommInfos.size(); j++) {
                                                String string = dqMcuCommInfos.get(j).getDevId();
                                                devId.add(string);
                                                if (code.equals(string)) {
                                                    dqDeleteData(dqMcuCommInfos.get(j));
                                                }

                                            }
                                            if (reason != null) {
                                                if (reason.equals("网络连接错误，请检查您的网络设置")) {
                                                    getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(listData));
                                                    getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                                    MMKV.defaultMMKV().encode("NoWorkDevCode", code);
                                                }

                                            }
                                        }

                                        @Override
                                        public void dqCanAuthKeySuccess(DqMcuCommInfo dqMcuCommInfo) {
                                            getDqInitProjectCallBack().dqInitProjectSuccess(8, "副钥匙激活数据下载完成,请您连接上蓝牙进行激活", getAppListDatas(listData));
                                            getDqInitProjectCallBack().dqLog("副钥匙激活数据下载完成,请您连接上蓝牙进行激活");
                                            MMKV.defaultMMKV().encode("devCode", code);
                                            ThreadLogUtils.i("ApiButtUtils","dqCanAuthKeySuccess: 副钥匙数据下载完成，开始扫描");
                                            startBleService();

                                        }
                                    });
                                } else {
                                    getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(listData));
                                    getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                    MMKV.defaultMMKV().encode("NoWorkDevCode", code);
                                }
                            } else {
                                ThreadLogUtils.e("dev4", "车辆不在服务器列表里面");
                            }
                        }

                    }
                });
            }
        }
    }



    /**
     * Package-level forwarders to the private command builders and the heartbeat cache, for use by
     * other classes in this package.
     */
    static byte[] getCmdTimeTransition(String mac,int cmd,int code){
        return   sendCmdTimeTransition(mac, cmd, code);
    }
    static byte[] getCmdTransition(String mac,int cmd,int code){
        return   sendCmdTransition(mac, cmd, code);
    }
    static byte[] getStateCmd(){
        return   sendState();
    }
    static void applyHeartData(byte[] bytes,int len){
        setHeartData(bytes,len);
    }

    /**
     * Exposed so other code in the package can cancel the authentication resend loop.
     */
    static Handler getAuthHandler() {
        return authHandler;
    }



    /**
     * Stops scanning only when a binder exists and the last reported state says a scan is running.
     */
    public static void closeScan() {
        if (myBinder != null && isScanning()) {
            myBinder.closeScan();
        }
    }

    /**
     * Disconnects only while MyBleService reports a connection.
     */
    public static void disConnect() {
        if (myBinder != null && isDeviceConnected()) {
            myBinder.disConnect(true);
        }
    }

    /**
     * Forgets the current vehicle. Beacon scanning, scanning, the connection and the service are
     * torn down first, then the device's MMKV data, cached heartbeat and MQTT subscription are
     * cleared. Without a context nothing happens.
     */
    public static void delDeviceInfo() {
        if (context == null) {
            return;
        }

        // A beacon scan task is registered only in entry type 1, so only then is it cancelled.
        if (MMKV.defaultMMKV().decodeInt("entry_type",0) == 1){
            unRegisterBeaconScan(context);
        }
        if (gattServiceConn != null) {
            // Scanning is stopped before disconnecting; each call checks its own precondition and
            // does nothing when idle.
            closeScan();
            disConnect();
            // unbindService runs only while bound, and the flag is cleared right after.
            if (isBindService) {
                MyApplication.getContext().unbindService(gattServiceConn);
                isBindService = false;
            }

            // The service is also stopped when still running, since a bound service can keep
            // running after unbinding.
            if (AppUtils.isServiceRunning(context, MyBleService.class.getName())) {
                Intent intent = new Intent(context, MyBleService.class);
                MyApplication.getContext().stopService(intent);
            }
            myBinder = null;
            myBleService = null;
        }

        // The per-device MMKV instance named by devCode is cleared before devCode is blanked,
        // because its name comes from that value.
        String mmkv = MMKV.defaultMMKV().decodeString("devCode", "");
        if (!TextUtils.isEmpty(mmkv)){
            ThreadLogUtils.i("ApiButtUtils","delDeviceInfo: 删除当前设备的本地数据");
            MMKV.mmkvWithID(mmkv).clearAll();
        }
        // Every per-vehicle key written by dqSetDev or dqCanAuthKey is reset, so later commands
        // find no key and report error 8.
        MMKV.defaultMMKV().encode("devCode", "");
        MMKV.defaultMMKV().encode("authIndex", 0);
        MMKV.defaultMMKV().encode("authKey", "");
        MMKV.defaultMMKV().encode("macAdress","");
        MMKV.defaultMMKV().encode("scanType",0);
        MMKV.defaultMMKV().encode("isOwer",0);
        MMKV.defaultMMKV().encode("power",0);
        MMKV.defaultMMKV().encode("devSupport",0);
        MMKV.defaultMMKV().encode("heartBeat", "");
        //Beacon
        MMKV.defaultMMKV().encode("beacon1MacAdress", "");
        MMKV.defaultMMKV().encode("beacon2MacAdress", "");

        /*清理车辆状态的MMKV*/
        MMKV.mmkvWithID("ble_vehstatus").clearAll();
        airFanModel3 = null;
        airTemModel3 = null;

        // Empty and fifteen-zero network codes have no subscription to cancel; only the log text
        // differs between them.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("devNetCode", ""))
                || MMKV.defaultMMKV().decodeString("devNetCode", "").equals("000000000000000")) {
            if (MMKV.defaultMMKV().decodeString("devNetCode", "").equals("000000000000000")){
                ThreadLogUtils.e("ApiButtUtils", "清空车辆成功,低成本设备无订阅号");
            }else {
                ThreadLogUtils.e("ApiButtUtils", "清空车辆成功,订阅号为空");
            }
        } else {
            // The cached heartbeat key is built from the network code, so it is blanked before
            // devNetCode is cleared. Without network the subscription is not cancelled, but
            // devNetCode is still cleared.
            MMKV.defaultMMKV().encode("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            if (Constant.isNetWork) {
                MQTTManager.getInstance(context)
                        .cancelMsg("dev2app/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/#");
                // State 1 reports the remote link as connected without a subscription, naming the
                // code that was dropped.
                setDqMqttStateInfo(1, "取消订阅" + MMKV.defaultMMKV().decodeString("devNetCode", ""));
                MMKV.defaultMMKV().encode("devNetCode", "");
            } else {
                MMKV.defaultMMKV().encode("devNetCode","");
            }
            ThreadLogUtils.e("ApiButtUtils", "清空车辆成功,订阅号不为空");
        }
    }

    /**
     * 获取授权码
     */
    private static void dqAuthApp(Application application, String uuidCode, DqAuthAppCallBack dqAuthAppCallBack) {
        // Requests an app authorization code with AppKey and AppSecret read from the manifest
        // meta-data plus the package name and the caller's unique id. The encode field goes to
        // authAppSuccess and failure text to authAppError; dqLoginInitProject stores the code as
        // clientId.
        ServieceFactory.getInstance().createService(ReqInterface.class, getAppMetaData(application, "AppKey"), getAppMetaData(application, "AppSecret"))
                .dqAuthApp(getAppMetaData(application, "AppKey"), getAppMetaData(application, "AppSecret"), application.getPackageName(), uuidCode)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<AuthApp>() {
                    @Override
                    public void onSuccess(AuthApp authApp) {
                        dqAuthAppCallBack.authAppSuccess(authApp.getEncode());
                    }

                    @Override
                    public void _onError(String msg) {
                        dqAuthAppCallBack.authAppError(msg);
                    }
                });

    }

    /**
     * 副钥匙授权
     */
    public static void dqAuthAssistantKey(String devCode, String account, int power, long startTime, long endTime,
            DqAuthAssistantKeyCallBack dqAuthAssistantKeyCallBack) {
        // Grants an assistant key in two steps: the account is first resolved to its union id with
        // dqGetUnionId, then the grant for devCode is requested from the stored clientId with a
        // new command serial, power and the start and end times. Failures of either step reach
        // dqAuthAssistantKeyOnError.
        ThreadLogUtils.i("ApiButtUtils", "dqAuthAssistantKey副钥匙授权: " + devCode + " ; " + account + " ; " + power
                + " ; " + startTime + " ; " + endTime);
        if (context == null) {
            dqAuthAssistantKeyCallBack.dqAuthAssistantKeyOnError(errorMsg);
            return;
        }
        String dqKeyId = MMKV.defaultMMKV().decodeString("AppKey", "");
        String dqKeySecurity = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String unionId = MMKV.defaultMMKV().decodeString("clientId", "");
        // Missing AppKey or AppSecret is reported through the init callback only; the given
        // callback gets no call in that case.
        if (TextUtils.isEmpty(dqKeyId) || TextUtils.isEmpty(dqKeySecurity)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        } else {
            dqGetUnionId(account, new DqGetUnionIdCallBack() {
                @Override
                public void dqGetUnionIdSuccess(String assistantUnionId) {
                    ServieceFactory.getInstance().createService(ReqInterface.class, dqKeyId, dqKeySecurity)
                            .dqAuthAssistantKey(devCode, unionId, assistantUnionId, CommandSenderUtil.getSn(), power, startTime, endTime)
                            .compose(TransformUtils.defaultSchedulers())
                            .subscribe(new HttpResultSubscriber<DqAuthKey>() {
                                @Override
                                public void onSuccess(DqAuthKey dqAuthKey) {
                                    dqAuthAssistantKeyCallBack.dqAuthAssistantKeyCodeSuccess(dqAuthKey);
                                }

                                @Override
                                public void _onError(String msg) {
                                    dqAuthAssistantKeyCallBack.dqAuthAssistantKeyOnError(msg);
                                }
                            });
                }

                @Override
                public void dqGetUnionIdOnError(String msg) {
                    dqAuthAssistantKeyCallBack.dqAuthAssistantKeyOnError(msg);
                }
            });
        }
    }

    /**
     * 上传鉴权认证结果
     *
     * @param devCode    :
     * @param authData   :
     * @param authKey    :
     * @param authIndex  :
     * @param no         :
     */
    private static void dqAuthKeyBack(String devCode, String authData, String authKey, int authIndex, int no, DqAuthKeyBackCallBack dqAuthKeyBackCallBack) {
        // Uploads an authentication result to the server. Success and failure reach the given
        // callback and are also logged through the init callback's dqLog.
        if (context == null) {
            dqAuthKeyBackCallBack.dqAuthKeyBackOnError(errorMsg);
            return;
        }
        String dqKeyId = MMKV.defaultMMKV().decodeString("AppKey", "");
        String dqKeySecurity = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String unionId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (TextUtils.isEmpty(dqKeyId) || TextUtils.isEmpty(dqKeySecurity)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        } else {
            ServieceFactory.getInstance().createService(ReqInterface.class, dqKeyId, dqKeySecurity)
                    .dqAuthKeyBack(devCode, unionId, authData, authKey, authIndex, no)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String authApp) {
                            dqAuthKeyBackCallBack.dqAuthKeyBackSuccess("鉴权认证结果成功");
                            dqInitProjectCallBacks.dqLog("鉴权认证结果上传服务器成功");
                        }

                        @Override
                        public void _onError(String msg) {
                            dqAuthKeyBackCallBack.dqAuthKeyBackOnError(msg);
                            dqInitProjectCallBacks.dqLog("鉴权认证结果上传服务器失败,失败原因:" + msg);
                        }

                    });
        }


    }

    /**
     * Sends the stored assistant-key activation frame over Bluetooth and starts its resend loop.
     * When not connected, BLE state 12 is reported and nothing is sent.
     */
    private static void dqAuthKeySendDatas() {
        String mcuStringData = MMKV.defaultMMKV().decodeString("DqMcuCommInfo", "");
        // The activation data comes from the JSON that dqCanAuthKey saved under DqMcuCommInfo.
        DqMcuCommInfo dqMcuCommInfo = new Gson().fromJson(mcuStringData, DqMcuCommInfo.class);
        if (isDeviceConnected()) {
            byte[] bytes = CommandSenderUtil.assistantKeyAuth(dqMcuCommInfo.getSn(),
                    MMKV.defaultMMKV().decodeString("clientId", ""), dqMcuCommInfo.getData());

            if (myBleService != null && myBinder != null) {
                ThreadLogUtils.i("ApiButtUtils", "dqAuthKeySendDatas: 发送副钥匙蓝牙鉴权指令");
                myBinder.writeData(bytes, false);
                // Removing any pending run before posting keeps a single 3-second loop even when
                // this is called again before a reply.
                authHandler.removeCallbacks(vkAutuRunable);
                authHandler.postDelayed(vkAutuRunable, 3000);
            }
        } else {
            if (dqInitProjectCallBacks != null) {
                dqInitProjectCallBacks.dqBleMqttStateChanged(1, 12, "蓝牙未连接");
            }
        }
    }


    /**
     * 获取副钥匙
     */
    public static void dqAuthKeys(String devCode, String pageSize, String pageIndex, DqAuthKeysCallBack dqAuthKeysCallBack) {
        // Fetches one page of assistant keys for devCode. The parameters arrive as pageSize then
        // pageIndex, and the request receives pageIndex first.
        if (context == null) {
            dqAuthKeysCallBack.dqAuthKeysOnError(errorMsg);
            return;
        }
        String dqKeyId = MMKV.defaultMMKV().decodeString("AppKey", "");
        String dqKeySecurity = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String unionId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (TextUtils.isEmpty(dqKeyId) || TextUtils.isEmpty(dqKeySecurity)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        } else {
            ServieceFactory.getInstance().createService(ReqInterface.class, dqKeyId, dqKeySecurity)
                    .dqAuthKeys(unionId, devCode, pageIndex, pageSize)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<DqAuthKeys>() {
                        @Override
                        public void onSuccess(DqAuthKeys dqAuthKeys) {
                            // authData, authIndex and sourceData are blanked on every returned
                            // entry before the callback sees them.
                            for (int i = 0; i < dqAuthKeys.getPage().size(); i++) {
                                DqAuthKeysPageBean dqAuthKeysPageBean = dqAuthKeys.getPage().get(i);
                                dqAuthKeysPageBean.setAuthData("");
                                dqAuthKeysPageBean.setAuthIndex(0);
                                dqAuthKeysPageBean.setSourceData("");
                            }
                            dqAuthKeysCallBack.dqAuthKeysSuccess(dqAuthKeys);
                        }

                        @Override
                        public void _onError(String msg) {
                            dqAuthKeysCallBack.dqAuthKeysOnError(msg);
                        }

                    });

        }
    }

    /**
     * 获取有权限的设备
     */
    public static void dqAuthDevs(String pageIndex, String pageSize, DqAuthDevsCallBack dqAuthDevsCallBack) {
        // Fetches the authorized device list for the stored clientId and saves it as CarList and
        // DevCodeList before calling back, so success handlers can reread both from ListDataSave.
        // Callers in this class always ask for page 1 with size 100.
        if (context == null) {
            dqAuthDevsCallBack.dqAuthDevsOnError(errorMsg);
            return;
        }
        String dqKeyId = MMKV.defaultMMKV().decodeString("AppKey", "");
        String dqKeySecurity = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String unionId = MMKV.defaultMMKV().decodeString("clientId", "");
        ThreadLogUtils.i("ApiButtUtils", "dqAuthDevs获取有权限的设备参数: " + unionId);
        if (TextUtils.isEmpty(dqKeyId) || TextUtils.isEmpty(dqKeySecurity)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        } else {
            ServieceFactory.getInstance().createService(ReqInterface.class, dqKeyId, dqKeySecurity)
                    .dqAuthDevs3(unionId, pageIndex, pageSize)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<DqAuthDevs>() {
                        @Override
                        public void onSuccess(DqAuthDevs dqAuthDevs) {
                            Log.e("获取有权限的设备：",dqAuthDevs.toString());
                            // setDataList then stores the server's page as the new CarList.
                            ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class).clear();
                            ListDataSave.getInstance(getContext()).setDataList("CarList", dqAuthDevs.getPage());

                            ArrayList<String> devCodeList = new ArrayList<String>();
                            DqAuthAPPDevs dqAuthAPPDevs = new DqAuthAPPDevs();
                            dqAuthAPPDevs.setPageIndex(dqAuthDevs.getPageIndex());
                            dqAuthAPPDevs.setPageSize(dqAuthDevs.getPageSize());
                            dqAuthAPPDevs.setTotal(dqAuthDevs.getTotal());
                            // Each device becomes a DqAuthAPPPageBean with devSn copied into both
                            // devCode and devSn, and DataManager.carIsBeacon is called for each
                            // devSn. An empty page yields an empty list rather than null.
                            if (!dqAuthDevs.getPage().isEmpty()){
                                List<DqAuthAPPPageBean> page = new ArrayList<DqAuthAPPPageBean>();
                                for (int i = 0; i < dqAuthDevs.getPage().size(); i++) {
                                    DqAuthDevPageBean dqAuthDevPageBean = dqAuthDevs.getPage().get(i);
                                    DqAuthAPPPageBean dqAuthAPPPageBean = new DqAuthAPPPageBean();
                                    //判断设备是否为信标设备
                                    DataManager.carIsBeacon(dqAuthDevPageBean.getDevSn());

                                    dqAuthAPPPageBean.setDevCode(dqAuthDevPageBean.getDevSn());
                                    dqAuthAPPPageBean.setDevSn(dqAuthDevPageBean.getDevSn());
                                    dqAuthAPPPageBean.setIsOwer(dqAuthDevPageBean.getIsOwer());
                                    dqAuthAPPPageBean.setUserId(dqAuthDevPageBean.getUserId());
                                    page.add(dqAuthAPPPageBean);
                                    devCodeList.add(dqAuthDevPageBean.getDevSn());
                                }
                                dqAuthAPPDevs.setPage(page);
                            }else {
                                dqAuthAPPDevs.setPage(new ArrayList<>());
                            }
                            // DevCodeList is replaced with the codes collected above, in server
                            // order.
                            ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class).clear();
                            ListDataSave.getInstance(getContext()).setDataList("DevCodeList", devCodeList);
                            dqAuthDevsCallBack.dqAuthDevsSuccess(dqAuthAPPDevs);
                        }

                        @Override
                        public void _onError(String msg) {
                            dqAuthDevsCallBack.dqAuthDevsOnError(msg);
                        }

                    });

        }
    }

    /**
     * Sends a single-value air-conditioning command: over Bluetooth with the stored bleRandom when
     * connected, otherwise remotely after online, permission and capability checks, with a random
     * code fetched from the server.
     */
    private static void baseAirCtl(String funType, int model, int ac1_key, int tem) {
        if (model == -1) {
            tem = model;
        }
        // Key, index, serial and network code are read once here and reused by the asynchronous
        // remote branch, even if the current vehicle changes meanwhile.
        String dLStoreKey = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndex = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        int sn = CommandSenderUtil.getSn();
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        // temFinal is the value sent as the temperature argument, captured as a final copy for the
        // callback.
        int temFinal = tem;
        if (isDeviceConnected()) {
            // ApiUtils.isUsAble checks devSupport for this function on channel 1 (Bluetooth) or 2
            // (MQTT); when it fails it reports through the init callback and the command is
            // dropped.
            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport",0);
            ThreadLogUtils.i("devSupport","devSupport:"+devSupport+"-->"+Integer.toBinaryString(devSupport));
            // 1：发送蓝牙，2：发送MQTT
            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 1,funType, devSupport)) {
                return;
            }

            // bleRandom is the random code kept from the Bluetooth session and signs Bluetooth
            // frames; the remote branch fetches a new one per command.
            int random = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
            byte[] order = CommandSenderUtil.sendAirCmd(ac1_key, random, Base64Utils.decode(dLStoreKey), sn, temFinal, authIndex);


            if (myBleService != null && myBinder != null) {
                // Frames sent with true are commands, while authentication frames in this class
                // are written with false.
                myBinder.writeData(order, true);
            }
        } else {
            dqVehOnline(MMKV.defaultMMKV().decodeString("devCode", ""), new DqVehOnlineCallBack() {
                @Override
                public void dqVehStateOnError(String message) {
                    dqInitProjectCallBacks.dqInitNetWorkError(message);
                }

                @Override
                public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                    // Remote sending needs the vehicle online and remote permission from
                    // ApiUtils.isDistancePms.
                    if (dqVehOnline.isOnline()) {
                        boolean dist = ApiUtils.isDistancePms(getContext());
                        if (dist) {
                            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport",0);
                            ThreadLogUtils.i("devSupport","devSupport:"+devSupport+"-->"+Integer.toBinaryString(devSupport));
                            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 2, funType, devSupport)) {
                                return;
                            }
                            // A failed random-code request is ignored, so no command is published
                            // and nothing is reported.
                            devRandomCode(MMKV.defaultMMKV().decodeString("devNetCode", ""), new DqDevRandomCodeCallBack() {
                                @Override
                                public void dqDevRandomCodeSuccess(DqDevRandomCode dqDevRandomCode) {
                                    int random = dqDevRandomCode.getRandomCode();
                                    byte[] order = CommandSenderUtil.sendAirCmd(ac1_key, random, Base64Utils.decode(dLStoreKey), sn, temFinal, authIndex);
                                    MQTTManager.getInstance(getContext()).publish("app2dev/" + devNetCode, order, false, 0);
                                }

                                @Override
                                public void dqDevRandomCodeOnError(String error) {

                                }
                            });

                        } else {
                            // Remote-branch error shape shared with sendCom, paramAirCtl and
                            // sendTimeCom: (2, 0, 8) for no remote permission and (2, 1, 2) below
                            // for an offline vehicle.
                            dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");

                        }

                    } else {
                        /*设备没在线*/
                        dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 1, 2, "设备没在线");
                    }

                }
            });

        }
    }

    /**
     * Sends a start-time configuration frame over Bluetooth when a device is known and connected,
     * otherwise publishes it to app2dev plus the network code. Action 37 is reported as channel 1
     * or 2 before the frame goes out.
     */
    public static void configStartTime(Integer time) {
        byte[] config = CommandSenderUtil.sendConfig(3, time, null, null);
        ThreadLogUtils.e("startData", Arrays.toString(config));
        if (mDevice != null && isDeviceConnected()) {
            //调试打印
            McuCommPackage mcuCommPackage = new McuCommPackage();
            try {
                // The unpack here only logs the built frame; an exception is printed and the send
                // continues.
                ThreadLogUtils.e("startData", mcuCommPackage.Prtc_UnPackage(config, config.length).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            dqInitProjectCallBacks.dqBleMqttReadDataSuccess(1, 37, new VehStatus(), "配置启动时间");
            if (myBleService != null && myBinder != null) {
                myBinder.writeData(config, true);
            }
        } else {
            dqInitProjectCallBacks.dqBleMqttReadDataSuccess(2, 37, new VehStatus(), "配置启动时间");
            MQTTManager.getInstance(context).publish("app2dev/" + MMKV.defaultMMKV().decodeString("devNetCode", ""), config, false, 0);
        }
    }

    /**
     * Authorizes a platform user with manifest AppKey/AppSecret and the package name, passing the
     * server's string or error text straight to the callback.
     */
    private static void dqAuthUser(Application context, String platformUserId, final DqAuthUserCallBack dqAuthUserCallBack) {
        ServieceFactory.getInstance().createService(ReqInterface.class, getAppMetaData(context, "AppKey"), getAppMetaData(context, "AppSecret"))
                .dqAuthUser(getAppMetaData(context, "AppKey"), getAppMetaData(context, "AppSecret"), context.getPackageName(), platformUserId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dqAuthUserCallBack.dqAuthUserSuccess(s);
                    }

                    @Override
                    public void _onError(String error) {
                        dqAuthUserCallBack.dqAuthUserError(error);
                    }
                });
    }

    /**
     * 绑定设备
     */
    public static void dqBindDevice(String devSn, final DqBindDeviceCallBack dqBindDeviceCallBack) {
        // Binds devSn to the stored clientId, then resyncs the authorized list.
        // dqBindDeviceSuccess is called only after that resync succeeds; a failed resync reports
        // error 5 through the init callback and the given callback gets no call.
        if (context == null) {
            dqBindDeviceCallBack.dqBindDeviceOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqBindDev(clientId, devSn)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<BindDevResponse>() {
                        @Override
                        public void onSuccess(BindDevResponse devCode) {
                            //绑定设备完成之后，获取车辆列表，以便后续操作车辆
                            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                                @Override
                                public void dqAuthDevsOnError(String error) {
                                    ApiButtUtils.getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + error);
                                }

                                @Override
                                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                                    // Empty series, brand and model are set to empty strings so
                                    // the caller never receives null for them.
                                    if (TextUtils.isEmpty(devCode.getSeries())) {
                                        devCode.setSeries("");
                                    }
                                    if (TextUtils.isEmpty(devCode.getBrand())) {
                                        devCode.setBrand("");
                                    }
                                    if (TextUtils.isEmpty(devCode.getModel())) {
                                        devCode.setModel("");
                                    }
                                    dqBindDeviceCallBack.dqBindDeviceSuccess(devCode);
                                    // The init callback receives code 1 with the freshly synced
                                    // list.
                                    ApiButtUtils.getDqInitProjectCallBack().dqInitProjectSuccess(1, "绑定设备同步车辆信息成功", dqAuthAppDevs);
                                }
                            });

                        }

                        @Override
                        public void _onError(String error) {
                            dqBindDeviceCallBack.dqBindDeviceOnError(error);
                        }
                    });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }


    /**
     * 获取鉴权的Key
     */
    public static void dqCanAuthKey(String devSn, final DqCanAuthKeyCallBack dqCanAuthKeyCallBack) {
        // Downloads the assistant-key activation frame for devSn, decodes it from Base64 and
        // unpacks it into a DqMcuCommInfo. That info is saved as JSON under DqMcuCommInfo together
        // with the device's MAC, scan type, permission and support flags.
        if (context == null) {
            dqCanAuthKeyCallBack.dqCanAuthKeyOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqCanAuthKey(clientId, devSn)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<CanAuthKeyResponse>() {
                        @Override
                        public void onSuccess(CanAuthKeyResponse authKey) {
                            ThreadLogUtils.e("startData当前设备进行鉴权认证", authKey.toString());
                            byte[] data = Base64Utils.decode(authKey.getAuth());
                            McuCommPackage mcuCommPackage = new McuCommPackage();
                            DqMcuCommInfo dqMcuCommInfo = null;
                            try {
                                // If unpacking or building the result throws, the exception is
                                // printed and passed to the error callback. Nothing is stored and
                                // isSendAuthKey keeps its old value.
                                McuComm.McuCommInfo mcuCommInfo = mcuCommPackage.Prtc_UnPackage(data, data.length);
                                // uid and devId are turned into strings from their raw bytes; data
                                // stays as bytes for the activation frame.
                                dqMcuCommInfo = new DqMcuCommInfo(mcuCommInfo.getCmd(), mcuCommInfo.getSn(), new String(mcuCommInfo.getUid().toByteArray()), mcuCommInfo.getAction(), new String(mcuCommInfo.getDevId().toByteArray()), mcuCommInfo.getData().toByteArray(), mcuCommInfo.getUidIndex());
                                MMKV.defaultMMKV().encode("isSendAuthKey", true);
                                // These keys are what the scan and authentication steps read:
                                // macAdress for the scan target, power for remote permission,
                                // devSupport for capability checks.
                                MMKV.defaultMMKV().encode("macAdress",authKey.getMac());
                                MMKV.defaultMMKV().encode("scanType", authKey.getUuid());
                                MMKV.defaultMMKV().encode("power", ApiUtils.getIntLastData(authKey.getPower()));
                                MMKV.defaultMMKV().encode("devSupport",authKey.getSupport());
                                MMKV.defaultMMKV().encode("DqMcuCommInfo", new Gson().toJson(dqMcuCommInfo));
                                //判断当前蓝牙设备是否已连接
                                if (getDevice() != null && getDevice().getAddress().equalsIgnoreCase(MMKV.defaultMMKV().decodeString("macAdress", "")) && isDeviceConnected()) {
                                    authKeySendDatas();
                                }else {
                                    // Not connected: the caller learns either that the device has
                                    // no Bluetooth MAC (state 2) or that scanning is under way
                                    // (state 3).
                                    if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", ""))) {
                                        //设备没有绑定蓝牙
                                        ApiButtUtils.getDqInitProjectCallBack().dqBleMqttStateChanged(1, 2, "设备没绑定蓝牙(设备的Mac地址为空)");
                                    } else {
                                        ApiButtUtils.getDqInitProjectCallBack().dqBleMqttStateChanged(1, 3, "扫描中...暂时无设备连接");
                                    }
                                }
                                dqCanAuthKeyCallBack.dqCanAuthKeySuccess(dqMcuCommInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Once the info has been built, a later exception is only printed
                                // and the caller gets no callback.
                                if (dqMcuCommInfo == null) {
                                    dqCanAuthKeyCallBack.dqCanAuthKeyOnError(e.getMessage());
                                }
                            }

                        }

                        @Override
                        public void _onError(String error) {
                            // A download failure clears isSendAuthKey and also reports error 3
                            // through the init callback.
                            MMKV.defaultMMKV().encode("isSendAuthKey", false);
                            ApiButtUtils.getDqInitProjectCallBack().dqInitProjectOnError(3, error);
                            dqCanAuthKeyCallBack.dqCanAuthKeyOnError(error);
                        }
                    });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }

    /**
     * 释放资源，退出
     */
    public static void dqClear() {
        // Releases what initialization set up: marks the SDK uninitialized, runs delDeviceInfo,
        // releases the MQTT manager, drops the handler and deletes all ListDataSave lists. context
        // and the init callback stay set, so a later dqLoginInitProject starts from cleared
        // storage.
        if (context == null) {
            return;
        }
        Constant.isInitJAR = false;
        delDeviceInfo();
        if (MQTTManager.getInstance(context) != null) {
            MQTTManager.getInstance(context).release();
        }
        if (mHandler != null) {
            mHandler = null;
        }
        ListDataSave.getInstance(context).deleteAll();
    }

    /**
     * 取消蓝牙鉴权
     */
    public static void dqDelAuthKey(String devSn, final DqDelAuthKeyCallBack dqDelAuthKeyCallBack) {
        // Revokes the Bluetooth authorization for devSn. After the revoke succeeds, a random code
        // is fetched, an authentication frame built by dqSendAuthCmd and published through
        // sendAuthCmd, without waiting and with errors ignored.
        if (context == null) {
            dqDelAuthKeyCallBack.dqDelAuthKeyOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqDelAuthKey(clientId, devSn)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            //撤销鉴权成功之后，请求随机数的数据，发送鉴权指令
                            devRandomCode(MMKV.defaultMMKV().decodeString("devNetCode", ""), new DqDevRandomCodeCallBack() {
                                @Override
                                public void dqDevRandomCodeOnError(String error) {
                                }

                                @Override
                                public void dqDevRandomCodeSuccess(DqDevRandomCode dqDevRandomCode) {
                                    sendAuthCmdWithRandom(dqDevRandomCode.getRandomCode(), new DqSendAuthCmdCallBack() {
                                        @Override
                                        public void dqSendAuthCmdOnError(String error) {
                                        }

                                        @Override
                                        public void dqSendAuthCmdSuccess(byte[] datas) {
                                            sendAuthData(datas);
                                        }
                                    });
                                }
                            });
                            // The caller is told of success as soon as the revoke request returns,
                            // with the server's text or a default message when that text is empty.
                            if (TextUtils.isEmpty(s)) {
                                dqDelAuthKeyCallBack.dqDelAuthKeySuccess("撤销授权成功");
                            } else {
                                dqDelAuthKeyCallBack.dqDelAuthKeySuccess(s);
                            }

                        }

                        @Override
                        public void _onError(String error) {
                            dqDelAuthKeyCallBack.dqDelAuthKeyOnError(error);
                        }
                    });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }

    /**
     * 解除绑定设备
     */
    public static void dqDelVehDevice(String devSn, final DqDelVehDeviceCallBack dqDelVehDeviceCallBack) {
        // Unbinds devSn from the stored clientId. If it is the current vehicle its local state is
        // wiped first; dqDelVehDeviceSuccess is called only once the follow-up resync succeeds,
        // and a failed resync reports error 6 through the init callback.
        if (context == null) {
            dqDelVehDeviceCallBack.dqDelVehDeviceOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqDelVeh(clientId, devSn)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            //解除绑定的是当前设备时删除本地设备信息，同步车辆成功之后回调给用户
                            if(MMKV.defaultMMKV().decodeString("devCode","").equals(devSn)){
                                delDeviceInfo();
                            }
                            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                                @Override
                                public void dqAuthDevsOnError(String error) {
                                    ApiButtUtils.getDqInitProjectCallBack().dqInitProjectOnError(6, "删除车辆同步车辆信息失败" + error);
                                }

                                @Override
                                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                                    dqDelVehDeviceCallBack.dqDelVehDeviceSuccess(s);
                                    // The init callback receives code 3 with the freshly synced
                                    // list.
                                    ApiButtUtils.getDqInitProjectCallBack().dqInitProjectSuccess(3, "删除车辆同步车辆信息成功", dqAuthAppDevs);
                                }
                            });

                        }

                        @Override
                        public void _onError(String error) {
                            dqDelVehDeviceCallBack.dqDelVehDeviceOnError(error);
                        }
                    });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }

    /**
     * 按Sn从本地保存的列表中删除一条数据
     */

    public static void dqDeleteData(DqMcuCommInfo dqMcuCommInfo){
        // Removes the first queued activation frame in listMcu whose Sn equals the given one and
        // saves the list back; with no match the list is saved unchanged. Example: queued Sn
        // values 5, 7, 7 and input 7 leave 5, 7.
        int Sn = dqMcuCommInfo.getSn();
        ArrayList<DqMcuCommInfo> deleteList = dqGetMcuCommInfoLists();
        for (int i = 0; i < deleteList.size(); i++) {
            if (deleteList.get(i).getSn() == Sn) {
                deleteList.remove(deleteList.get(i));
                break;
            }
        }
        if (deleteList.size() == 0) {
            ListDataSave.getInstance(context).setDataList("listMcu", deleteList);
        } else {
            ListDataSave.getInstance(context).setDataList("listMcu", deleteList);
        }
        dqGetMcuCommInfoLists();
    }

    /**
     * 获取随机数的数据
     */
    private static void dqDevRandomCode(String devNetCode, final DqDevRandomCodeCallBack dqDevRandomCodeCallBack) {
        // Asks the server for the device's current random code, which signs remote commands. An
        // empty network code fails at once with errorMsg on the given callback and error 14 on the
        // init callback.
        if (context == null) {
            dqDevRandomCodeCallBack.dqDevRandomCodeOnError(errorMsg);
            return;
        }
        if (TextUtils.isEmpty(devNetCode)) {
            dqDevRandomCodeCallBack.dqDevRandomCodeOnError(errorMsg);
            dqInitProjectCallBacks.dqInitProjectOnError(14, "设备联网号不能为空");
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqDevRandomCode(devNetCode)
                    .compose(TransformUtils.defaultSchedulers()).subscribe(new HttpResultSubscriber<DqDevRandomCode>() {
                @Override
                public void onSuccess(DqDevRandomCode dqDevRandomCode) {
                    dqDevRandomCodeCallBack.dqDevRandomCodeSuccess(dqDevRandomCode);
                }

                @Override
                public void _onError(String error) {
                    dqDevRandomCodeCallBack.dqDevRandomCodeOnError(error);
                }
            });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }

    /**
     * 设备轨迹点请求
     */
    public static void dqDeviceGps(String devSn, Long startTime, Long endTime, int page, int size, final DqDeviceGpsCallBack dqDeviceGpsCallBack) {
        // Fetches one page of track points for devSn between startTime and endTime for the stored
        // clientId.
        if (context == null) {
            dqDeviceGpsCallBack.dqDeviceGpsOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqGpsInfo(clientId, devSn, startTime, endTime, page, size)
                    .compose(TransformUtils.defaultSchedulers()).subscribe(new HttpResultSubscriber<DqGpsInfos>() {
                @Override
                public void onSuccess(DqGpsInfos dqGpsInfos) {
                    dqDeviceGpsCallBack.dqDeviceGpsSuccess(dqGpsInfos);
                }

                @Override
                public void _onError(String error) {
                    dqDeviceGpsCallBack.dqDeviceGpsOnError(error);
                }
            });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }

    /**
     * 获取车型
     */
    public static void dqGetCarModels(final DqCarModelsCallBack dqCarModelsCallBack) {
        // Fetches the car model list; it needs only AppKey and AppSecret, not a clientId.
        if (context == null) {
            dqCarModelsCallBack.carModelError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).carModels()
                    .compose(TransformUtils.defaultSchedulers()).subscribe(new HttpResultSubscriber<List<CarModels>>() {
                @Override
                public void onSuccess(List<CarModels> carModels) {
                    dqCarModelsCallBack.carModelsSuccess(carModels);
                }

                @Override
                public void _onError(String error) {
                    dqCarModelsCallBack.carModelError(error);
                }
            });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }

    /**
     * Pending activation frames stored under listMcu: svr2app messages with command 0x2D add to it
     * and dqDeleteData removes from it. Without a context an empty list is returned.
     */
    private static ArrayList<DqMcuCommInfo> dqGetMcuCommInfoLists() {
        if (context != null) {
            return ListDataSave.getInstance(context).getDataList("listMcu", DqMcuCommInfo.class);
        }
        return new ArrayList<>();
    }

    /**
     * 通过硬件设备编号获取车辆的电量
     */
    public static void dqGetPower(Context context, String dqDevCode, DqGetPoweCallback dqGetPoweCallback) {
        // Reports the permission value of dqDevCode from the stored lists, reading them through
        // the context passed in. onSuccessed fires once per matching CarList entry, an unknown
        // device fails with a no-permission message, and missing lists trigger one resync.
        ArrayList<String> dataLists = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);
        //获取已在手机在有权限的车辆列表信息
        ArrayList<DqAuthDevPageBean> dataList = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
        if (dataLists != null && dataList != null) {
            if (dataLists.contains(dqDevCode)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getDevSn().equals(dqDevCode)) {
                        dqGetPoweCallback.onSuccessed(ApiUtils.getIntLastData(dataList.get(i).getPower()));
                    }
                }
            } else {
                dqGetPoweCallback.onFailed("没有获取到权限");
            }
        } else {
            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                @Override
                public void dqAuthDevsOnError(String error) {
                    dqGetPoweCallback.onFailed("获取有权限的车辆列表失败");
                }

                @Override
                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                    ArrayList<String> dataLists = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);
                    //获取已在手机在有权限的车辆列表信息
                    ArrayList<DqAuthDevPageBean> dataList = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
                    if (dataLists != null && dataList != null) {
                        if (dataLists.contains(dqDevCode)) {
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getDevSn().equals(dqDevCode)) {
                                    dqGetPoweCallback.onSuccessed(ApiUtils.getIntLastData(dataList.get(i).getPower()));
                                }
                            }
                        } else {
                            // After the resync, an unknown device goes through dqAuthDevsOnError,
                            // so the caller receives the list-fetch-failed message, not the text
                            // passed here.
                            dqAuthDevsOnError("没有获取到权限");
                        }
                    } else {
                        dqGetPoweCallback.onFailed("请同步车辆信息");
                    }
                }
            });
        }

    }

    /**
     * Resolves an account string to a union id using AppKey, AppSecret and the stored PackageName;
     * dqAuthAssistantKey and dqTransferVeh use it to name the target user.
     */
    private static void dqGetUnionId(String devSn, final DqGetUnionIdCallBack dqGetUnionIdCallBack) {
        if (context == null) {
            dqGetUnionIdCallBack.dqGetUnionIdOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String packageName = MMKV.defaultMMKV().decodeString("PackageName", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .getUnionId(appKey, appSecret, packageName, devSn)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String unionId) {
                            dqGetUnionIdCallBack.dqGetUnionIdSuccess(unionId);
                        }

                        @Override
                        public void _onError(String error) {
                            dqGetUnionIdCallBack.dqGetUnionIdOnError(error);
                        }
                    });
        } else {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        }
    }


    /**
     * 保存解锁标志，蓝牙已连接时发送蓝牙认证指令
     *
     * @param isReadData 保存为 isUnlock 的值
     */
    public static void dqGetUnlockState(boolean isReadData) {


        // The flag is written before the connection check, so it is stored even when no frame is
        // sent.
        MMKV.defaultMMKV().encode("isUnlock", isReadData);
        if (isDeviceConnected()) {
            byte[] data = CommandSenderUtil.sendBLCmd();
            if (myBleService != null && myBinder != null) {
                myBinder.writeData(data, false);
            }
        }


    }

    /**
     * 登录初始化sdk
     *
     * @param contexts               上下文
     * @param dqInitProjectCallBacks 初始化sdk回调
     */
    public static void dqLoginInitProject(Application contexts, String uniqueID, DqInitProjectCallBack dqInitProjectCallBacks) {
        // Stores context and the init callback first, since nearly every other method depends on
        // them. With a stored clientId the SDK initializes locally from the cached CarList and
        // connects MQTT if needed; without one it needs network to obtain an authorization code
        // that initProject then stores as clientId.
        ApiButtUtils.context = contexts;
        ApiButtUtils.dqInitProjectCallBacks = dqInitProjectCallBacks;

        ArrayList<DqAuthDevPageBean> appListx = ListDataSave.getInstance(contexts).getDataList("CarList", DqAuthDevPageBean.class);


        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (!TextUtils.isEmpty(clientId)) {
            if (mHandler == null) {
                mHandler = new Handler(context.getMainLooper());
            }
            // Manifest keys and the package name are copied into MMKV on every local start, since
            // the request methods read them from there.
            MMKV.defaultMMKV().encode("AppKey", getAppMetaData(context, "AppKey"));
            MMKV.defaultMMKV().encode("AppSecret", getAppMetaData(context, "AppSecret"));
            MMKV.defaultMMKV().encode("PackageName", context.getPackageName());
            // The cached CarList is reported as is; a missing list becomes an empty page of size
            // 100 through getAppListDatas.
            dqInitProjectCallBacks.dqInitProjectSuccess(0, "本地初始化jar包成功", getAppListDatas(appListx));
            Constant.isInitJAR = true;
            // MQTT is connected only when not already connected, so repeated logins do not open a
            // second connection.
            if (!MQTTManager.getInstance(ApiButtUtils.context).isConnected()) {
                initMqqtApp(clientId);
            }
        } else {
            if (NetUtil.isNetworkAvailable(context)) {
                dqAuthApp(contexts, uniqueID, new DqAuthAppCallBack() {
                    @Override
                    public void authAppError(String error) {
                        ApiButtUtils.setErrorMsg(error);
                        getDqInitProjectCallBack().dqInitProjectOnError(0, error);
                    }

                    @Override
                    public void authAppSuccess(String appType) {
                        // The authorization code goes in as the second argument and becomes
                        // clientId in initProject.
                        startProject(uniqueID, appType);
                    }
                });
            } else {

                // No stored clientId and no network ends initialization with error 0.
                dqInitProjectCallBacks.dqInitProjectOnError(0, "请用户去登录");
            }


        }


    }


    /**
     * 车辆鉴权
     */
    private static void dqSendAuthCmd(int bleRandom, DqSendAuthCmdCallBack dqSendAuthCmdCallBacks) {
        // Builds a vehicle authentication frame: the serial is taken before the request, the
        // server's authorized-user list for devCode supplies sync1 and sync2, and the stored
        // authKey and authIndex sign it with the given random code. The frame only goes to the
        // callback; the caller decides how to send it.
        int sn = CommandSenderUtil.getSn();

        String authKeyP = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndex = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        /* 查询设备授权用户列表*/
        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqAuthDevUsers(clientId, devCode).compose(TransformUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<DqAuthDevUsers>() {
                    @Override
                    public void onSuccess(DqAuthDevUsers datas) {
                        byte[] objAuthKey = CommandSenderUtil.sendAuthCmd(sn, bleRandom, Base64Utils.decode(authKeyP), authIndex, datas.getSync1(), datas.getSync2());

                        ThreadLogUtils.i("ApiButtUtils", "onSuccess: " + Arrays.toString(objAuthKey));
                        dqSendAuthCmdCallBacks.dqSendAuthCmdSuccess(objAuthKey);

                    }

                    @Override
                    public void _onError(String error) {
                        dqSendAuthCmdCallBacks.dqSendAuthCmdOnError(error);
                        ThreadLogUtils.e("ApiButtUtils", "dqSendAuthCmd_onError查询设备授权用户列表: " + error);
                    }
                });
    }

    /**
     * 副钥匙鉴权结果
     *
     * @param devId 解析数据
     */
    public static void dqSetAuthKeyResult(byte[] value, DqMcuCommInfo devId, int resp_code, int rsp) {
        // Uploads an assistant-key authentication result. When the device accepted (resp_code 1
        // and rsp 0) and the upload succeeds, the list is resynced, the device applied through
        // dqGetDevInfo and the Bluetooth authentication frame sent; other results are reported as
        // action 46 errors.
        ThreadLogUtils.i("ApiButtUtils", "dqSetAuthKeyResult副钥匙鉴权认证结果1: " + Arrays.toString(value));
        ThreadLogUtils.i("ApiButtUtils", "dqSetAuthKeyResult副钥匙鉴权认证结果2: " + devId.toString());
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");

        //上报鉴权结果
        dqAuthKeyBack(devId.getDevId(), clientId, new String(Base64Utils.encode(value)), devId.getSn(), devId.getUid_index(), new DqAuthKeyBackCallBack() {
            @Override
            public void dqAuthKeyBackOnError(String error) {

                // An upload failure is reported as init code 13 with the cached list, and the
                // device is not applied.
                ArrayList<DqAuthDevPageBean> appListx = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                getDqInitProjectCallBack().dqInitProjectSuccess(13, "上传鉴权认证结果失败,失败原因:" + error, getAppListDatas(appListx));

            }

            @Override
            public void dqAuthKeyBackSuccess(String data) {
                if (resp_code == 1 && rsp == 0) {
                    /*鉴权成功后同步车辆信息*/
                    dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                        @Override
                        public void dqAuthDevsOnError(String error) {
                            getDqInitProjectCallBack().dqInitProjectOnError(4, "鉴权认证" + error);
                        }

                        @Override
                        public void dqAuthDevsSuccess(DqAuthAPPDevs data) {
                            getDqInitProjectCallBack().dqInitProjectSuccess(2, "鉴权认证同步车辆信息成功", data);

                            // The resynced list now holds the device, so dqGetDevInfo takes its
                            // dqSetDev path and binds Bluetooth if needed.
                            dqGetDevInfo(devId.getDevId(), 0);

                            if (myBleService != null && myBinder != null) {
                                ThreadLogUtils.i("ApiButtUtils", "dqAuthDevsSuccess有网: 副钥匙鉴权完成，发送蓝牙认证数据");
                                myBinder.writeData(CommandSenderUtil.sendBLCmd(), false);
                            }

                        }
                    });
                } else {
                    getDqInitProjectCallBack().dqBleMqttReadDataOnError(1, 46, resp_code, "鉴权认证:" + ResCodeUtils.getResCodeInfo(resp_code));
                }

            }
        });


    }

    /**
     * 设置当前设备相关信息
     *
     * @param list  有权限的设备列表
     * @param iscan 当前设备编号
     */
    private static void dqSetDev(ArrayList<DqAuthDevPageBean> list, String iscan) {

        //遍历当前有权限与连接蓝牙的相关信息
        ThreadLogUtils.e("设备", "当前设备在有权限的设备列表里面");
        // Applies the first entry whose devSn equals iscan: its keys, MAC, scan type, owner flag,
        // permission and support flags are stored, air models picked, beacons fetched and the MQTT
        // subscription set up. Bluetooth is started afterwards whether or not a match was found.
        for (int i = 0; i < list.size(); i++) {
            Log.d("ApiButtUtils", "dqSetDev有权限的设备列表: " + list.get(i).toString());
            if (list.get(i).getDevSn().equals(iscan)) {
                MMKV.defaultMMKV().encode("devCode", list.get(i).getDevSn());
                MMKV.defaultMMKV().encode("devNetCode", list.get(i).getDevNetCode());

                MMKV.defaultMMKV().encode("authIndex", list.get(i).getAuthIndex());
                MMKV.defaultMMKV().encode("authKey", list.get(i).getAuthKey());

                MMKV.defaultMMKV().encode("macAdress", list.get(i).getDevMac());
                MMKV.defaultMMKV().encode("scanType", list.get(i).getUuid());
                MMKV.defaultMMKV().encode("isOwer", list.get(i).getIsOwer());
                MMKV.defaultMMKV().encode("power", ApiUtils.getIntLastData(list.get(i).getPower()));
                MMKV.defaultMMKV().encode("devSupport", list.get(i).getDevSupport());
                // Applying a device from the list clears isSendAuthKey, since it already holds a
                // key.
                MMKV.defaultMMKV().encode("isSendAuthKey", false);
                List<AirModel3> airData = list.get(i).getAirData();
                if (airData != null && airData.size() > 0) {
                    // Only air data types 40 (fan) and 41 (temperature) are kept; a later entry of
                    // the same type replaces an earlier one.
                    for (AirModel3 airModel3 : airData
                    ) {
                        if (airModel3.getDataType() == 40) {
                            airFanModel3 = airModel3;
                        } else if (airModel3.getDataType() == 41) {
                            airTemModel3 = airModel3;
                        }

                    }
                }
                //开始找
                getBeacons(iscan);

                // The fifteen-zero network code means no subscription; otherwise dev2app plus the
                // code and /# is subscribed only when the permission value allows remote use.
                if (MMKV.defaultMMKV().decodeString("devNetCode", "").equals("000000000000000")) {
                    setDqMqttStateInfo(1, "低成本设备未绑定网络模块");
                    ThreadLogUtils.d("低成本设备", "未绑定网络模块，不订阅dev2app消息！");
                } else {
                    if (ApiUtils.isDistancePms(ApiUtils.getIntLastData(list.get(i).getPower()))) {
                        MQTTManager.getInstance(context).subscribeMsg("dev2app/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/#", 1);
                        setDqMqttStateInfo(3, "");
                    } else {
                        setDqMqttStateInfo(1, "没有远程权限");
                    }
                }
                // The init callback receives code 5 naming the applied device, then the loop stops
                // at the first match.
                dqInitProjectCallBacks.dqInitProjectSuccess(5, "绑定" + MMKV.defaultMMKV().decodeString("devCode", "") + "设备成功", getAppListDatas(list));
                break;
            }
        }

        // Bluetooth must be on; an existing link to the same MAC is reported as state 11 instead
        // of binding again.
        if (BleUtil.isBleEnable(context)) {
            if (mDevice != null && (mDevice.getAddress().equals(MMKV.defaultMMKV().decodeString("macAdress", "")))
                    && isDeviceConnected()) {
                dqInitProjectCallBacks.dqBleMqttConnectSuccess(1, 11, "当前设备蓝牙已在连接中状态");
            } else {
                startBleService();
            }
        } else {
            dqInitProjectCallBacks.dqBleMqttConnectOnError(1, 10, "蓝牙未打开");
        }

    }


    /**
     * 同步车辆
     */
    public static void dqSynCar() {

        // Runs only for owners (isOwer 1): builds an authentication frame with the stored
        // bleRandom and writes it over Bluetooth when the service is bound. Other users get no
        // request and no callback.
        if (MMKV.defaultMMKV().decodeInt("isOwer", 0) == 1)
            dqSendAuthCmd(MMKV.defaultMMKV().decodeInt("bleRandom", 0), new DqSendAuthCmdCallBack() {
                @Override
                public void dqSendAuthCmdOnError(String error) {
                    getDqInitProjectCallBack().dqInitNetWorkError(error);
                }

                @Override
                public void dqSendAuthCmdSuccess(byte[] type) {
                    if (myBleService != null && myBinder != null) {
                        myBinder.writeData(type, true);
                    }
                }
            });
    }


    /**
     * 过户车辆
     */
    public static void dqTransferVeh(String vehId, String toClientId, DqTransferVehCallBack dqSynCarCallBacks) {
        // Transfers vehId to the user resolved from toClientId. If the vehicle is the current one
        // it is wiped locally first; the caller learns of success only after the resync, and a
        // failed resync reports error 7.
        if (context == null) {
            dqSynCarCallBacks.dqTransferVehOnError(errorMsg);
            return;
        }

        final String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        final String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        final String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
            return;
        }

        dqGetUnionId(toClientId, new DqGetUnionIdCallBack() {
            @Override
            public void dqGetUnionIdSuccess(String toUnionId) {
                ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqTransferVeh(clientId, toUnionId, vehId).compose(TransformUtils.defaultSchedulers())
                        .subscribe(new HttpResultSubscriber<String>() {
                            @Override
                            public void onSuccess(String datas) {
                                String devCodes = MMKV.defaultMMKV().decodeString("devCode", "");
                                if (devCodes.equals(vehId)) {
                                    delDeviceInfo();
                                }
                                //重新认证同步一下有权限的车
                                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                                    @Override
                                    public void dqAuthDevsOnError(String error) {
                                        getDqInitProjectCallBack().dqInitProjectOnError(7, "过户车辆同步车辆信息失败");
                                    }

                                    @Override
                                    public void dqAuthDevsSuccess(DqAuthAPPDevs data) {
                                        dqSynCarCallBacks.dqTransferVehSuccess(datas);
                                        // The init callback receives code 4 with the freshly
                                        // synced list.
                                        getDqInitProjectCallBack().dqInitProjectSuccess(4, "过户车辆同步车辆信息成功", data);
                                    }
                                });
                            }

                            @Override
                            public void _onError(String error) {
                                dqSynCarCallBacks.dqTransferVehOnError(error);

                            }
                        });
            }

            @Override
            public void dqGetUnionIdOnError(String error) {
                dqSynCarCallBacks.dqTransferVehOnError(error);

            }
        });


    }

    /**
     * 车辆在线离线
     */
    public static void dqVehOnline(String veh, DqVehOnlineCallBack dqSynCarCallBacks) {
        // Queries whether veh is online; the clientId in the reply is blanked before the callback
        // sees it.
        if (context == null) {
            dqSynCarCallBacks.dqVehStateOnError(errorMsg);
            return;
        }

        final String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        final String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
            return;
        }

        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehOnline(veh).compose(TransformUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<DqVehOnline>() {
                    @Override
                    public void onSuccess(DqVehOnline datas) {
                        datas.setClientId("");
                        dqSynCarCallBacks.dqVehStateSuccess(datas);
                    }

                    @Override
                    public void _onError(String error) {
                        dqSynCarCallBacks.dqVehStateOnError(error);

                    }
                });

    }

    /**
     * 获取车辆所有状态数据
     */
    public static void dqVehState(String clientIds, int power, DqVehStateCallBack dqSynCarCallBacks) {
        // Fetches all state records for clientIds when power allows remote use. A null callback
        // ends the call silently; no permission is reported as (2, 0, 8).
        ThreadLogUtils.i("ApiButtUtils", "dqVehState: 权限" + power);
        if (dqSynCarCallBacks == null) {
            return;
        }
        if (context == null) {
            dqSynCarCallBacks.dqVehStateOnError(errorMsg);
            return;
        }

        if (!ApiUtils.isDistancePms(power)) {
            dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");
            return;
        }


        final String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        final String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
            return;
        }

        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehState(clientIds).compose(TransformUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<List<DqVehState>>() {
                    @Override
                    public void onSuccess(List<DqVehState> datas) {
                        // An empty reply or a null first entry is replaced by a single DqVehState
                        // filled with zeros and empty strings, so the callback always receives at
                        // least one element.
                        if (datas.size() >= 1 && datas.get(0) != null) {
                            dqSynCarCallBacks.dqVehStateSuccess(datas);
                        } else {
                            List<DqVehState> list = new ArrayList<>();
                            list.add(new DqVehState(0, 0, "", "", 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                            dqSynCarCallBacks.dqVehStateSuccess(list);
                        }

                    }

                    @Override
                    public void _onError(String error) {
                        dqSynCarCallBacks.dqVehStateOnError(error);

                    }
                });

    }

    /**
     * 解锁车辆
     */
    private static void dqVehUnLock(String veh, DqVehUnLockCallBack dqSynCarCallBacks) {
        // Reports an unlock of veh by the stored clientId to the server; sendCom calls it after a
        // Bluetooth Cmd_Unlock and ignores the result.
        if (context == null) {
            dqSynCarCallBacks.vehUnLockOnError(errorMsg);
            return;
        }

        final String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        final String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        final String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
            return;
        }

        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehUnlock(veh, clientId).compose(TransformUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String datas) {
                        dqSynCarCallBacks.vehUnLockSuccess(datas);
                    }

                    @Override
                    public void _onError(String error) {
                        dqSynCarCallBacks.vehUnLockOnError(error);

                    }
                });

    }

    static Context getContext() {
        return context;
    }


    static DqInitProjectCallBack getDqInitProjectCallBack() {
        return dqInitProjectCallBacks;
    }

    static boolean isSendLog() {
        return isSendLog;
    }

    public static AirModel3 getAirFanModel3() {
        return airFanModel3;
    }

    public static AirModel3 getAirTemModel3() {
        return airTemModel3;
    }

    static OnBleStateDataCallback getOnBleStateDataCallback() {
        return onBleStateDataCallback;
    }

    static MyBleService.MyBinder getMyBinder() {
        return myBinder;
    }

    static BluetoothDevice getDevice() {
        return mDevice;
    }

    public static boolean isDebug() {
        return ApiUtils.isIsDebug();
    }

    public static boolean isScanning() {
        return isScanning;
    }

    /**
     * Connection state comes from MyBleService's static flag, not from mDevice.
     */
    public static boolean isDeviceConnected() {
        return MyBleService.isConnected();
    }


    /**
     * Runs only while the SDK is not initialized: stores the manifest keys, package name, clientId
     * and uid, then resyncs devices. The SDK counts as initialized only after that resync
     * succeeds, which then starts MQTT if it is not connected.
     */
    private static void initProject(final String uid, final String clientId) {
        if (mHandler == null) {
            mHandler = new Handler(context.getMainLooper());
        }
        if (!Constant.isInitJAR) {
            MMKV.defaultMMKV().encode("AppKey", getAppMetaData(context, "AppKey"));
            MMKV.defaultMMKV().encode("AppSecret", getAppMetaData(context, "AppSecret"));
            MMKV.defaultMMKV().encode("PackageName", context.getPackageName());
            MMKV.defaultMMKV().encode("clientId", clientId);
            MMKV.defaultMMKV().encode("uid", uid);

            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {

                @Override
                public void dqAuthDevsOnError(String message) {
                    // A failed first sync reports error 1 and leaves isInitJAR false, so a later
                    // call repeats the whole setup.
                    getDqInitProjectCallBack().dqInitProjectOnError(1, message);
                }

                @Override
                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                    getDqInitProjectCallBack().dqInitProjectSuccess(0, "有网初始化jar包成功", dqAuthAppDevs);
                    Constant.isInitJAR = true;
                    if (!MQTTManager.getInstance(getContext()).isConnected())
                        initMqqtApp(clientId);
                }
            });
        }
    }

    /**
     * Reads a string from the application's manifest meta-data. Returns null for a null context,
     * an empty key, an unknown package, missing meta-data or a missing key.
     */
    private static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }

    /**
     * Connects MQTT on a new thread and installs the message handler right away, so the handler is
     * in place before the connection completes. svr2app messages carry activation frames; dev2app
     * messages carry heartbeats and command replies.
     */
    public static void initMqqtApp(String clientId) {

        new Thread(() -> MQTTManager.getInstance(context).connect(clientId, getAppMetaData(context, "AppKey"), getAppMetaData(context, "AppSecret"))).start();

        MQTTManager.getInstance(context).setMessageHandlerCallBack(new MessageHandlerCallBack() {
            @Override
            public void cancelSubMsg(String topic) {
                ThreadLogUtils.e(MQTTManager.class.getSimpleName(), topic);
            }

            @Override
            public void messageSuccess(String topic, byte[] payload) {
                McuCommPackage mcp = new McuCommPackage();
                McuComm.McuCommInfo mcuCommInfo;

                if (topic.contains("svr2app/")) {
                    try {

                        mcuCommInfo = mcp.Prtc_UnPackage(payload, payload.length);

                        // Command 0x2D frames are queued in listMcu as DqMcuCommInfo for
                        // assistant-key activation; other svr2app commands and unpack failures are
                        // dropped.
                        if (mcuCommInfo.getCmd() == 0x2D) {
                            ListDataSave dataSave = ListDataSave.getInstance(getContext());
                            DqMcuCommInfo dqMcuCommInfo = new DqMcuCommInfo(mcuCommInfo.getCmd(), mcuCommInfo.getSn(), new String(mcuCommInfo.getUid().toByteArray()),
                                    mcuCommInfo.getAction(), new String(mcuCommInfo.getDevId().toByteArray()), mcuCommInfo.getData().toByteArray(), mcuCommInfo.getUidIndex());
                            ArrayList dataList = dataSave.getDataList("listMcu", DqMcuCommInfo.class);
                            dataList.add(dqMcuCommInfo);
                            dataSave.setDataList("listMcu", dataList);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (topic.contains("dev2app/")) {
                    try {
                        mcuCommInfo = mcp.Prtc_UnPackage(payload, payload.length);
                        if (mcuCommInfo.getCmd() == 6) {

                            // the topic is "dev2app/" followed by the device's network code
                            String receiveDevCode = topic.substring(8);
                            // Example: topic dev2app/ABC yields ABC. Heartbeats for other codes
                            // are ignored, and every heartbeat returns here, skipping the
                            // result-code handling below.
                            if (receiveDevCode.equals(MMKV.defaultMMKV().decodeString("devNetCode", ""))) {
                                // Remote heartbeats are cached with channel 2, so getHeartPushData
                                // later reports them as remote.
                                applyHeartData(payload, 2);
                                VehStatus vehStatus = HartDataUtil.unPackageVehStatus(payload);
                                if (vehStatus != null) {
                                    vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                                    getDqInitProjectCallBack().dqBleMqttReadDataSuccess(2, 128, vehStatus, "收到远程心跳");
                                } else {
                                    VehStatus vehStatus1 = new VehStatus();
                                    vehStatus1.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                                    getDqInitProjectCallBack().dqBleMqttReadDataSuccess(2, 128, vehStatus1, "收到空数据远程心跳");
                                }
                            }
                            return;
                        }

                        // A user-sync frame (command 4, action 0xA0) makes non-owners resync; if
                        // the current devCode is gone from the list, its data is wiped and error
                        // 10 reported. Owners ignore it.
                        if (mcuCommInfo.getCmd() == 04 && mcuCommInfo.getAction() == 0xA0) {
                            int isOwer = MMKV.defaultMMKV().decodeInt("isOwer", 0);
                            if (isOwer == 0)
                            {
                                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                                    @Override
                                    public void dqAuthDevsOnError(String msg) {

                                    }

                                    @Override
                                    public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                                        ArrayList dataListCar = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                                        if (!dataListCar.contains(MMKV.defaultMMKV().decodeString("devCode", ""))) {
                                            delDeviceInfo();
                                            getDqInitProjectCallBack().dqInitProjectOnError(10, "您当前借的车已过期或者已被车主撤销");
                                        }

                                    }
                                });
                            }
                        }

                        // Command replies: success resets the resend count and stops the resend
                        // loop; code 0x05 resends while the count is below 3; anything else stops
                        // resending and reports the error. Trace: three 0x05 replies in a row post
                        // resends at counts 1 and 2, and the third is reported as an error.
                        if (mcuCommInfo.getResCode() == 0x01) {
                            VehStatus heartData = HartDataUtil.unPackageVehStatus(payload);
                            getDqInitProjectCallBack().dqBleMqttReadDataSuccess(2, mcuCommInfo.getAction(), heartData, ResCodeUtils.getAction(mcuCommInfo.getAction()) + "成功");
                            sendCmdTime = 1;
                            getSendCmdHandler().removeCallbacks(getSendSmdRunable());
                        } else if (mcuCommInfo.getResCode() == 0x05 && sendCmdTime < 3) {
                            Log.e(ApiButtUtils.class.getSimpleName(), "messageSuccess: 指令过期，重发指令" + sendCmdTime + "次");
                            sendCmdTime++;
                            getSendCmdHandler().post(getSendSmdRunable());
                        } else {
                            getSendCmdHandler().removeCallbacks(getSendSmdRunable());
                            getDqInitProjectCallBack().dqBleMqttReadDataOnError(2, mcuCommInfo.getAction(), mcuCommInfo.getResCode(), ResCodeUtils.getResCodeInfo(mcuCommInfo.getResCode()));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Works out the remote state from the current vehicle's online status: 3 when online with
     * remote permission, 1 when offline or without permission, 2 when the query fails, and 0
     * without a context. The callback receives the value after the state has been reported.
     */
    public static void getMqttState(DqMqttStateCallBack dqMqttStateCallBack) {
        if (context != null) {
            DqVehOnlineCallBack dqVehOnlineCallBack = new DqVehOnlineCallBack() {
                @Override
                public void dqVehStateSuccess(DqVehOnline dqVehOnline) {

                    if (dqVehOnline.isOnline()) {
                        if (ApiUtils.isDistancePms(getContext()))
                        {
                            setMqttRealStates(3);
                            // State 3 also republishes the cached heartbeat through
                            // setDqMqttStateInfo.
                            setDqMqttStateInfo(3, "");
                        } else {
                            setMqttRealStates(1);
                            getDqInitProjectCallBack().dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");
                            setDqMqttStateInfo(1, "没有远程权限");
                        }
                    } else {
                        getDqInitProjectCallBack().dqBleMqttReadDataOnError(2, 1, 2, "设备没在线");
                        setMqttRealStates(1);
                        setDqMqttStateInfo(1, "设备没在线");
                    }
                    dqMqttStateCallBack.getMqttState(getMqttRealStates());
                }

                @Override
                public void dqVehStateOnError(String errorMsg) {
                    setMqttRealStates(2);
                    setDqMqttStateInfo(2, "");
                    getDqInitProjectCallBack().dqInitNetWorkError(errorMsg);
                    dqMqttStateCallBack.getMqttState(getMqttRealStates());
                }

            };

            dqVehOnline(MMKV.defaultMMKV().decodeString("devCode", ""), dqVehOnlineCallBack);
        } else {
            mqttRealStates = 0;
            setDqMqttStateInfo(0, "");
            dqMqttStateCallBack.getMqttState(mqttRealStates);
        }
    }

    static int getMqttRealStates() {
        return mqttRealStates;
    }

    static void setSendLog(boolean sendLog) {
        isSendLog = sendLog;
    }

    static void setErrorMsg(String errorMsg) {
        ApiButtUtils.errorMsg = errorMsg;
    }

    static Handler getSendCmdHandler() {
        return sendCmdHandler;
    }

    static Runnable getSendSmdRunable() {
        return sendSmdRunable;
    }

    static Runnable getVkAutuRunable() {
        return vkAutuRunable;
    }

    /**
     * Converts stored device entries to the app-facing page. Example: 3 entries give page index 1,
     * page size 3, total 1 and three beans; null gives page size 100, total 0 and an empty page.
     */
    public static DqAuthAPPDevs getAppListDatas(ArrayList<DqAuthDevPageBean> pageBeans) {
        if (pageBeans != null) {
            DqAuthAPPDevs dqAuthAppDevs = new DqAuthAPPDevs();
            dqAuthAppDevs.setPageIndex(1);
            dqAuthAppDevs.setPageSize(pageBeans.size());
            dqAuthAppDevs.setTotal(1);
            if (pageBeans.size() > 0) {
                List<DqAuthAPPPageBean> appPageBeans = new ArrayList<>();
                for (int i = 0; i < pageBeans.size(); i++) {
                    DqAuthDevPageBean devPageBean = pageBeans.get(i);
                    DqAuthAPPPageBean appPageBean = new DqAuthAPPPageBean();
                    appPageBean.setDevCode(devPageBean.getDevSn());
                    appPageBean.setDevSn(devPageBean.getDevSn());
                    appPageBean.setIsOwer(devPageBean.getIsOwer());
                    appPageBean.setUserId(devPageBean.getUserId());
                    appPageBeans.add(appPageBean);
                }
                dqAuthAppDevs.setPage(appPageBeans);
            } else {
                dqAuthAppDevs.setPage(new ArrayList<>());
            }
            return dqAuthAppDevs;
        }
        DqAuthAPPDevs dqAuthAppDevs = new DqAuthAPPDevs();
        dqAuthAppDevs.setPageIndex(1);
        dqAuthAppDevs.setPageSize(100);
        dqAuthAppDevs.setTotal(0);
        dqAuthAppDevs.setPage(new ArrayList<>());
        return dqAuthAppDevs;
    }

    /**
     * Fetches the beacon MACs bound to devSn. One result sets beacon1MacAdress and two set both;
     * zero, more than two or a request error leave the stored values unchanged.
     */
    public static void getBeacons(String devSn) {
        if (context == null) {
            Log.e("ApiButtUtils", "getBeacons: context = null");
            return;
        }
        Map params = new HashMap<>();
        params.put("devSn", devSn);
        UserHelper.getBeacon(context, params, devBeaconBean -> {
            if (devBeaconBean.getData() != null && devBeaconBean.getData().size() == 1) {
                MMKV.defaultMMKV().encode("beacon1MacAdress", ((DevBeaconBean.DataBean) devBeaconBean.getData().get(0)).getBluetoothMac());
            } else if (devBeaconBean.getData() != null && devBeaconBean.getData().size() == 2) {
                MMKV.defaultMMKV().encode("beacon1MacAdress", ((DevBeaconBean.DataBean) devBeaconBean.getData().get(0)).getBluetoothMac());
                MMKV.defaultMMKV().encode("beacon2MacAdress", ((DevBeaconBean.DataBean) devBeaconBean.getData().get(1)).getBluetoothMac());
            }
        }, throwable -> {
            // errors are ignored
        });
    }

    /**
     * Starts a distance query on the bound service and returns whatever value is stored when it
     * returns; without a bound service the result is 0.0 and nothing is queried.
     */
    public static double getCar2User() {
        MyBleService service = myBleService;
        if (service != null) {
            // the distance is updated asynchronously, so this returns the last known value
            service.getCarDistance(new OnBleDistanceCallBack() {
                @Override
                public void onError(String msg) {
                    distance = 0.0;
                }

                @Override
                public void onSuccess(double carDistance, String msg) {
                    distance = carDistance;
                }
            });
            return distance;
        }
        return 0.0;
    }

    /**
     * Decodes the cached heartbeat for the current network code into a VehStatus stamped with
     * devCode; an empty cache or undecodable data gives an empty status carrying only devCode.
     */
    public static VehStatus getHeartData() {
        if (context != null) {
            String heartBeat = MMKV.defaultMMKV().decodeString("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            MMKV.defaultMMKV().decodeInt("mqttorble", 2);
            if (TextUtils.isEmpty(heartBeat)) {
                VehStatus vehStatus = new VehStatus();
                vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                return vehStatus;
            }
            VehStatus vehStatus = HartDataUtil.unPackageVehStatus(Base64Utils.decode(heartBeat));
            if (vehStatus == null) {
                vehStatus = new VehStatus();
            }
            vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
            return vehStatus;
        }
        VehStatus vehStatus = new VehStatus();
        vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
        return vehStatus;
    }

    /**
     * Same decoding as getHeartData, but pushes the result through the init callback on the
     * channel recorded with the last cached heartbeat. A stored channel other than 1 or 2 pushes
     * nothing, and nothing happens without context or callback.
     */
    public static void getHeartPushData() {
        if (context != null && dqInitProjectCallBacks != null) {
            String heartBeat = MMKV.defaultMMKV().decodeString("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            // 1 = bluetooth, 2 = remote
            int mqttOrBle = MMKV.defaultMMKV().decodeInt("mqttorble", 2);
            if (TextUtils.isEmpty(heartBeat)) {
                VehStatus vehStatus = new VehStatus();
                vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                if (mqttOrBle == 1) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(1, 128, vehStatus, "收到无最新数据蓝牙心跳");
                } else if (mqttOrBle == 2) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(2, 128, vehStatus, "收到无最新数据远程心跳");
                }
            } else {
                VehStatus vehStatus = HartDataUtil.unPackageVehStatus(Base64Utils.decode(heartBeat));
                if (vehStatus == null) {
                    vehStatus = new VehStatus();
                }
                vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                if (mqttOrBle == 1) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(1, 128, vehStatus, "收到蓝牙心跳");
                } else if (mqttOrBle == 2) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(2, 128, vehStatus, "收到远程心跳");
                }
            }
        }
    }

    /**
     * Same query as dqVehOnline, but missing AppKey or AppSecret is reported through the init
     * callback only.
     */
    public static void getVehOnline(String devCode, DqVehOnlineCallBack dqVehOnlineCallBack) {
        if (context == null) {
            dqVehOnlineCallBack.dqVehStateOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehOnline(devCode)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<DqVehOnline>() {
                        @Override
                        public void onSuccess(DqVehOnline dqVehOnline) {
                            dqVehOnline.setClientId("");
                            dqVehOnlineCallBack.dqVehStateSuccess(dqVehOnline);
                        }

                        @Override
                        public void _onError(String message) {
                            dqVehOnlineCallBack.dqVehStateOnError(message);
                        }
                    });
            return;
        }
        dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
    }

    /**
     * Resyncs the authorized list and reports whether devCode is in DevCodeList; when the resync
     * fails, the previously stored list decides. The answer is also kept in isAuth.
     */
    public static void isVkAuth(String devCode, DqVkAuthCallBack dqVkAuthCallBack) {
        dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
            @Override
            public void dqAuthDevsOnError(String message) {
                ArrayList devCodeList = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                ThreadLogUtils.i("ApiButtUtils", "dqAuthDevsSuccess2: " + devCodeList.toString());
                isAuth = devCodeList.contains(devCode);
                dqVkAuthCallBack.vehUnLockSuccess(isAuth);
            }

            @Override
            public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                ArrayList devCodeList = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                ThreadLogUtils.i("ApiButtUtils", "dqAuthDevsSuccess1: " + devCodeList.toString());
                isAuth = devCodeList.contains(devCode);
                dqVkAuthCallBack.vehUnLockSuccess(isAuth);
            }
        });
    }





    /**
     * Mqtt参数控制
     * <p>
     * data 0 1 2 3
     *
     * @param data
     */
    private static void paramAirCtl(int data, String cmd, int action) {
        // Sends a parameter-style air command whose payload is three bytes of -86 followed by the
        // low byte of data. Example: data 2 gives {-86, -86, -86, 2} and data 300 gives 44 as the
        // last byte. Bluetooth uses the stored bleRandom; the remote path fetches a random code
        // after online, permission and capability checks.
        byte[] datas = new byte[]{-86, -86, -86, (byte) data};
        ThreadLogUtils.i("空调控制数据", "paramAirCtl: " + CommandSenderUtil.byteToHexString(datas));
        //发送空调控制指令
        String authKeys = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndexs = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        int sn = CommandSenderUtil.getSn();
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");

         //处理复合功能
            // 复合动作 参数控制
            if (isDeviceConnected()) {
                //获取连接设备授权能力
                int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                ThreadLogUtils.i("devSupport", "devSupport:" + devSupport + "-->" + Integer.toBinaryString(devSupport));
                // An unsupported function is dropped here; isUsAble does the reporting.
                if (ApiUtils.isUsAble(dqInitProjectCallBacks, 1, cmd, devSupport)) {
                    int bleRandom = MMKV.defaultMMKV().decodeInt("bleRandom", 0);

                    // The action argument selects the air function, and the payload carries the
                    // target value.
                    byte[] advanceCombination = CommandSenderUtil.sendAirCmd3(action, bleRandom, Base64Utils.decode(authKeys), authIndexs, sn, 1, datas);
                    ThreadLogUtils.i("空调控制数据", "paramAirCtl: " + CommandSenderUtil.byteToHexString(advanceCombination));
                    if (myBleService != null && myBinder != null)
                        myBinder.writeData(advanceCombination, true);
                }
            } else {
                //设备没有连接 通过云端 通讯
                String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
                dqVehOnline(devCode, new DqVehOnlineCallBack() {
                    @Override
                    public void dqVehStateOnError(String error) {
                        dqInitProjectCallBacks.dqInitNetWorkError(error);
                    }

                    @Override
                    public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                        if (dqVehOnline.isOnline()) {
                            if (ApiUtils.isDistancePms(context)) {
                                int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                                ThreadLogUtils.i("devSupport", "devSupport:" + devSupport + "-->" + Integer.toBinaryString(devSupport));
                                if (ApiUtils.isUsAble(dqInitProjectCallBacks, 2, cmd, devSupport)) {

                                    // 复合动作 参数控制
                                    devRandomCode(MMKV.defaultMMKV().decodeString("devNetCode", ""), new DqDevRandomCodeCallBack() {
                                        @Override
                                        public void dqDevRandomCodeOnError(String error) {

                                        }

                                        @Override
                                        public void dqDevRandomCodeSuccess(DqDevRandomCode dqDevRandomCode) {
                                            // The same payload is signed with the server's random
                                            // code instead of bleRandom.
                                            byte[] advanceCombination = CommandSenderUtil.sendAirCmd3(action, dqDevRandomCode.getRandomCode(), Base64Utils.decode(authKeys),
                                                    authIndexs, sn, 1, datas);
                                            MQTTManager.getInstance(getContext()).publish("app2dev/" + devNetCode, advanceCombination, false, 0);
                                        }
                                    });


                                }
                            } else {
                                dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");
                            }

                        } else {
                            dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 1, 2, "设备没在线");
                        }
                    }
                });

            }

    }




    /**
     * 要连接的设备
     *
     * @param device
     */
    static void setDevice(BluetoothDevice device) {
        mDevice = device;
    }






    /**
     * 当前连接的状态
     *
     * @param realStates
     */
    static void setMqttRealStates(int realStates) {
        mqttRealStates = realStates;
    }



    /**
     * 服务绑定
     *
     * @param binder
     */
    static void setMyBinder(MyBleService.MyBinder binder) {
        myBinder = binder;
    }



    /**
     * 空调风速温度控制
     *
     * @param cmd        "Cmd_Air_Up", "Cmd_Air_Dw", "Cmd_Tem_Up", "Cmd_Tem_Dw"
     * @param speedGears
     */
    public static void sendAirCmd3(String cmd, int speedGears) {
        // Maps cmd to an air action (154 to 157 for fan up, fan down, temperature up, temperature
        // down) and looks up the target from the matching model's comma-separated control data at
        // index speedGears. A missing model is reported as unsupported error 2 on channel 1.
        // Control type 1 sends the looked-up value through baseAirCtl; any other type sends
        // speedGears itself through paramAirCtl.
        ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3: cmd = " + cmd + "target = " + speedGears);
        int action = 0;
        AirModel3 airModel3 = null;
        switch (cmd) {
            case "Cmd_Air_Up":
                airModel3 = airFanModel3;
                if (airModel3 != null) {
                    action = 154;

                } else {
                    dqInitProjectCallBacks.dqBleMqttReadDataOnError(1, ResCodeUtils.getActionCode(cmd), 2, "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)));
                    return;
                }
                break;
            case "Cmd_Air_Dw":
                airModel3 = airFanModel3;
                if (airModel3 != null) {
                    action = 155;
                } else {
                    dqInitProjectCallBacks.dqBleMqttReadDataOnError(1, ResCodeUtils.getActionCode(cmd), 2, "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)));
                    return;
                }
                break;
            case "Cmd_Tem_Up":
                airModel3 = airTemModel3;
                if (airModel3 != null) {
                    action = 156;
                } else {
                    dqInitProjectCallBacks.dqBleMqttReadDataOnError(1, ResCodeUtils.getActionCode(cmd), 2, "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)));
                    return;
                }
                break;
            case "Cmd_Tem_Dw":
                airModel3 = airTemModel3;
                if (airModel3 != null) {
                    action = 157;
                } else {
                    dqInitProjectCallBacks.dqBleMqttReadDataOnError(1, ResCodeUtils.getActionCode(cmd), 2, "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)));
                    return;
                }
                break;
        }
        // Any cmd outside the four names leaves the model null and ends here without a report.
        if (airModel3 == null) return;

        ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3控制数组: " + airModel3.getControlData());
        int i = 0;
        // Example: control data "16,18,20" with speedGears 1 picks 18; speedGears 3 is past the
        // end and the value stays 0.
        if (airModel3.getDataType() == 41) {
            List<String> airTems = Arrays.asList(airModel3.getControlData().split(","));
            if (airTems.size() > speedGears) {
                i = Integer.parseInt(airTems.get(speedGears));
            }
            ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3发送温度指令: " + i);
        } else if (airModel3.getDataType() == 40) {
            List<String> airFans = Arrays.asList(airModel3.getControlData().split(","));
            if (airFans != null && airFans.size() > speedGears) {
                i = Integer.parseInt(airFans.get(speedGears));
            }
            ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3发送风量指令: " + i);
        }
        if (action == 0) return;

        if (airModel3.getControlType() == 1) {
            baseAirCtl(cmd, speedGears, action, i);
        } else {
            paramAirCtl(speedGears, cmd, action);
        }


    }

    /**
     * 发送指令给后台 只有通讯的授权指令
     *
     * @param datas
     */
    private static void sendAuthCmd( byte[] datas) {
        // Publishes prepared authentication bytes remotely after the online and permission checks;
        // unlike sendCom there is no capability check and no random code. An empty network code
        // reports error 8.
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        if (TextUtils.isEmpty(devNetCode)) {
            dqInitProjectCallBacks.dqInitProjectOnError(8, "请选中你要发送指令的设备");
            return;
        }
        dqVehOnline(devCode, new DqVehOnlineCallBack() {
            @Override
            public void dqVehStateOnError(String error) {
                dqInitProjectCallBacks.dqInitNetWorkError(error);
            }

            @Override
            public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                if (dqVehOnline.isOnline()) {
                    if (ApiUtils.isDistancePms(context)) {
                        MQTTManager.getInstance(context).publish("app2dev/" + devNetCode, datas, false, 0);

                    } else {
                        dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");
                    }
                } else {
                    dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 1, 2, "设备没在线");
                }
            }
        });
    }



    /**
     * 通过带时间的命令转换命令字
     *
     * @param cmd
     * @param random
     * @param preCmdValue
     * @return
     */
    private static byte[] sendCmdTimeTransition(String cmd, int random, int preCmdValue) {
        // Builds a frame for the two commands that take an extra value, Cmd_Start_Up (0x83) and
        // Cmd_Out_Alarm (0x8e), with preCmdValue as that value. Other names report error 9 and an
        // empty authKey reports error 8, both returning an empty array.
        int command = 0;
        if (!TextUtils.isEmpty(cmd)) {
            if (cmd.equals("Cmd_Start_Up")) {
                command = 0x83;
            } else if (cmd.equals("Cmd_Out_Alarm")) {
                command = 0x8e;
            }
        }
        String authKeys = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndexs = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        if (command == 0) {
            dqInitProjectCallBacks.dqInitProjectOnError(9, "传入的指令有误");
            return "".getBytes();
        }
        if (TextUtils.isEmpty(authKeys)) {
            dqInitProjectCallBacks.dqInitProjectOnError(8, "请选中你要发送指令的设备");
            return "".getBytes();
        }
        // random signs the frame, a new serial comes from CommandSenderUtil, and the stored key
        // and index identify this phone's slot.
        return CommandSenderUtil.sendCmdTime(command, random, CommandSenderUtil.getSn(), Base64Utils.decode(authKeys), authIndexs, preCmdValue);
    }

    /**
     * 通过不带时间的命令转换命令字
     *
     * @param cmd
     * @param random
     * @param preCmdValue
     * @return
     */
    private static byte[] sendCmdTransition(String cmd, int random, int preCmdValue) {
        // Maps a command name to its action code and builds a signed frame from the given random
        // code, a new serial, the stored authKey and authIndex, and preCmdValue. Example: Cmd_Lock
        // gives 0x82. Unknown names report error 9 and an empty authKey reports error 8, each
        // returning an empty array.
        int command = 0;
        if (!TextUtils.isEmpty(cmd)) {
            switch (cmd) {
                //获取车辆在线状态
                case "Cmd_Heart_Beat":
                    command = 0x80;
                    break;
                //解锁
                case "Cmd_Unlock":
                    command = 0x81;
                    break;
                //落锁
                case "Cmd_Lock":
                    command = 0x82;
                    break;
                //启动
                case "Cmd_Start_Up":
                    command = 0x83;
                    break;
                //熄火
                case "Cmd_Shut_Down":
                    command = 0x84;
                    break;
                //开行李箱
                case "Cmd_Open_Trunk":
                    command = 0x85;
                    break;
                //电动窗关
                case "Cmd_Close_Window":
                    command = 0x86;
                    break;
                //电动窗开
                case "Cmd_Open_Window":
                    command = 0x87;
                    break;
                //只开锁
                case "Cmd_Openlock_Only":
                    command = 0x88;
                    break;
                //更新当前授权的钥匙ID
                case "Cmd_Authid_Sync":
                    command = 0x89;
                    break;
                //系统复位
                case "Cmd_Sys_Reset":
                    command = 0x8a;
                    break;
                //清空用户
                case "Cmd_Clrallusr":
                    command = 0x8b;
                    break;
                //洗车模式
                case "Cmd_Wash_Mode":
                    command = 0x8c;
                    break;
                //电池保持
                case "Cmd_DKBC_Mode":
                    command = 0x8d;
                    break;
                //触发报警
                case "Cmd_Out_Alarm":
                    command = 0x8e;
                    break;
                //禁止启动
                case "Cmd_Sys_Enginstop":
                    command = 0x8f;
                    break;
                //擒拿模式
                case "Cmd_Catch_Mode":
                    command = 0x90;
                    break;
                //防盗模式
                case "Cmd_Sys_Anti":
                    command = 0x91;
                    break;
                //运输模式
                case "Cmd_Normal_Mode":
                    command = 0x92;
                    break;
                //取消防盗
                case "Cmd_Sys_Unanti":
                    command = 0x93;
                    break;
                //寻车
                case "Cmd_Find_Car":
                    command = 0x94;
                    break;
                //自动解锁设置
                case "Cmd_Auto_Unlk":
                    command = 0x95;
                    break;
                //自动落锁设置
                case "Cmd_Auto_LK":
                    command = 0x96;
                    break;
                //插电和熄火开车门
                case "Cmd_PKEHB":
                    command = 0x97;
                    break;
                //开空调
                case "Cmd_Ac_On":
                    command = 0x98;
                    break;
                //关空调
                case "Cmd_Ac_Off":
                    command = 0x99;
                    break;
                //风量上
                case "Cmd_Air_Up":
                    command = 0x9a;
                    break;
                //风量下
                case "Cmd_Air_Dw":
                    command = 0x9b;
                    break;
                //温度上
                case "Cmd_Tem_Up":
                    command = 0x9c;
                    break;
                //温度下
                case "Cmd_Tem_Dw":
                    command = 0x9d;
                    break;
                //左侧小门
                case "Cmd_L_Door":
                    command = 0x9e;
                    break;
                //右侧小门
                case "Cmd_R_Door":
                    command = 0x9f;
                    break;
                case "Cmd_User_Sync":
                    command = 0xa0;
                    break;
                //发送车辆检查指令的命令字
                case "Cmd_Veh_Check":
                    command = 0xa1;
                    break;
                case "Cmd_Sport_Model":
                    command = 0xa2;
                    break;
                case "Cmd_ACTION_AC_ONOFF":
                    command = 0xa3;
                    break;
                case "ACTION_AC_AUTO":
                    command = 0xa4;
                    break;
                case "Cmd_ACTION_AC_WINTYPE":
                    command = 0xa5;
                    break;
                case "Cmd_ACTION_AC_SYNC":
                    command = 0xa6;
                    break;
                case "Cmd_ACTION_AC_FOG":
                    command = 0xa7;
                    break;
                case "Cmd_ACTION_LSEAT":
                    command = 0xa8;
                    break;
                case "Cmd_ACTION_RSEAT":
                    command = 0xa9;
                    break;
                //分享钥匙授权
                case "Kind_Assistant_Key_Auth":
                    command = 0x2D;
                    break;
                case "Cmd_ACTION_REG_NFC0":
                    command = 0xAA;
                    break;
                case "Cmd_ACTION_REG_NFC0_RESULT":
                    command = 0xAB;
                    break;
                default:
                    break;
            }
        }
        String authKeys = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndexs = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        // The command is checked before the key, so an unknown name reports error 9 even when no
        // device is selected.
        if (command == 0) {
            dqInitProjectCallBacks.dqInitProjectOnError(9, "传入的指令有误");
            return "".getBytes();
        }
        if (TextUtils.isEmpty(authKeys)) {
            dqInitProjectCallBacks.dqInitProjectOnError(8, "请选中你要发送指令的设备");
            return "".getBytes();
        }
        int sn = CommandSenderUtil.getSn();
        byte[] bytes = CommandSenderUtil.sendCmd(command, random, sn, Base64Utils.decode(authKeys), authIndexs, preCmdValue);
        Log.e("startData", "指令:" + command + "随机码:" + random + "流水号:" + sn + "授权ID:" + authIndexs);
        return bytes;
    }


    /**
     * 发送指令：蓝牙已连接时直接写入，否则经云端下发
     *
     * @param cmd
     */
    public static void sendCom(String cmd, int preCmdValue) {

        // Sends a named command. ApiUtils.isLockandCarPers decides whether it may be sent at all;
        // then a Bluetooth connection writes the frame at once with the stored bleRandom,
        // otherwise the remote path checks online state, remote permission and capability, fetches
        // a random code and publishes to app2dev plus the network code read at call time.
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        ListDataSave listDataSave = ListDataSave.getInstance(context);
        listDataSave.getDataList("DevCodeList", String.class);
        if (isDeviceConnected()) {

            ThreadLogUtils.e("用户发送蓝牙指令", "devNetCode = " + devNetCode + "; devCode = " + devCode + "指令" + " = " + cmd);
        } else {
            ThreadLogUtils.e("用户发送远程指令", "devNetCode = " + devNetCode + "; devCode = " + devCode + "指令" + " = " + cmd);
        }

        if (ApiUtils.isLockandCarPers(cmd)) {
            // Channel choice depends only on MyBleService's connection flag; the remote path is
            // used whenever it is false.
            if (isDeviceConnected()) {
                //获取连接设备授权能力
                int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                if (ApiUtils.isUsAble(dqInitProjectCallBacks, 1, cmd, devSupport)) {
                    int bleRandom = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
                    if (myBleService != null && myBinder != null)

                        myBinder.writeData(sendCmdTransition(cmd, bleRandom, preCmdValue), true);

                    // A Bluetooth unlock is also reported to the server, and that report's result
                    // is ignored.
                    if ("Cmd_Unlock".equals(cmd)) {
                        dqVehUnLock(devCode, new DqVehUnLockCallBack() {
                            @Override
                            public void vehUnLockOnError(String error) {

                            }

                            @Override
                            public void vehUnLockSuccess(String formatTime) {

                            }
                        });
                    }
                }
            } else {
                //设备没有连接 通过云端 通讯
                dqVehOnline(devCode, new DqVehOnlineCallBack() {
                    @Override
                    public void dqVehStateOnError(String error) {
                        dqInitProjectCallBacks.dqInitNetWorkError(error);
                    }

                    @Override
                    public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                        if (dqVehOnline.isOnline()) {
                            if (ApiUtils.isDistancePms(context)) {
                                int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                                if (ApiUtils.isUsAble(dqInitProjectCallBacks, 2, cmd, devSupport)) {
                                    devRandomCode(MMKV.defaultMMKV().decodeString("devNetCode", ""), new DqDevRandomCodeCallBack() {
                                                @Override
                                                public void dqDevRandomCodeOnError(String error) {

                                                }

                                                @Override
                                                public void dqDevRandomCodeSuccess(DqDevRandomCode dqDevRandomCode) {
                                                    Log.d("ApiButtUtils", "dqDevRandomCodeSuccess随机码: " + dqDevRandomCode.getRandomCode());
                                                    // A new remote command restarts the resend count
                                                    // that messageSuccess uses.
                                                    sendCmdTime = 1;

                                                    MQTTManager.getInstance(getContext()).publish("app2dev/" + devNetCode, sendCmdTransition(cmd, dqDevRandomCode.getRandomCode(), preCmdValue), false, 0);
                                                }
                                            }

                                    );
                                }

                            } else {
                                dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");
                            }

                        } else {
                            dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 1, 2, "设备没在线");
                        }

                    }
                });
            }

        } else {
            // A refused command is reported with code 8 on channel 1 when connected, and with code
            // 2 on channel 2 otherwise.
            if (isDeviceConnected()) {
                dqInitProjectCallBacks.dqBleMqttReadDataOnError(1, ResCodeUtils.getActionCode(cmd), 8, "没有" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)) + "权限");
            } else {
                dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, ResCodeUtils.getActionCode(cmd), 2, "没有" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)) + "权限");
            }

        }
    }



    /**
     * 获取控制发送状态指令字
     *
     * @return
     */
    private static byte[] sendState() {
        // Builds a state query frame for action 0x80 signed with the stored key and index; no
        // random code is used.
        String authKeys = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndexs = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        int bytes = CommandSenderUtil.getSn();
        byte[] bytess = CommandSenderUtil.sendStateCmd(0x80, bytes, Base64Utils.decode(authKeys), authIndexs);
        return bytess;
    }

    /**
     * 发送状态指令
     */
    public static void sendStateCmd() {
        // Remote-only state query: published when the vehicle is online and remote use is
        // permitted.
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        dqVehOnline(devCode, new DqVehOnlineCallBack() {
            @Override
            public void dqVehStateOnError(String error) {
                dqInitProjectCallBacks.dqInitNetWorkError(error);
            }

            @Override
            public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                if (dqVehOnline.isOnline()) {
                    if (ApiUtils.isDistancePms(context)) {
                        MMKV.defaultMMKV().decodeInt("devSupport", 0);
                        MQTTManager.getInstance(context).publish("app2dev/" + devNetCode, sendState(), false, 0);

                    } else {
                        dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 0, 8, "没有远程权限");
                    }
                } else {
                    dqInitProjectCallBacks.dqBleMqttReadDataOnError(2, 1, 2, "设备没在线");
                }
            }
        });
    }

    /**
     * 发送带时间参数的命令,蓝牙已连接时通过蓝牙发送,否则通过远程MQTT发送
     *
     * @param cmd      命令
     * @param busiCode 随命令一起拼接的参数
     */
    public static void sendTimeCom(String cmd, int busiCode) {
        // Counterpart of sendCom for commands that carry an extra value, built by
        // sendCmdTimeTransition. A refused command is reported with code 8 on whichever channel is
        // in use.
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        if (!ApiUtils.isLockandCarPers(cmd)) {
            if (isDeviceConnected()) {
                dqInitProjectCallBacks.dqBleMqttReadDataOnError(1,
                        ResCodeUtils.getActionCode(cmd), 8, "没有" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)) + "权限");
            } else {
                dqInitProjectCallBacks.dqBleMqttReadDataOnError(2,
                        ResCodeUtils.getActionCode(cmd), 8, "没有" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(cmd)) + "权限");
            }
            return;
        }

        if (isDeviceConnected()) {
            //蓝牙连接的情况的情况
            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 1, cmd, devSupport)){
                return;
            }
            int bleRandom = MMKV.defaultMMKV().decodeInt("bleRandom", 0);

            // Without a bound service the command is dropped silently.
            if (myBleService == null || myBinder == null) return;
            myBinder.writeData(sendCmdTimeTransition(cmd, bleRandom, busiCode), true);
        } else {
            //蓝牙未连接的情况
            dqVehOnline(devCode, new DqVehOnlineCallBack() {
                @Override
                public void dqVehStateOnError(String error) {
                    dqInitProjectCallBacks.dqInitNetWorkError(error);
                }

                @Override
                public void dqVehStateSuccess(DqVehOnline dqVehOnline) {
                    if (dqVehOnline.isOnline()) {
                        //设备在线
                        if (ApiUtils.isDistancePms(context)) {
                            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 2, cmd, devSupport)){
                                return;
                            }
                            devRandomCode(MMKV.defaultMMKV().decodeString("devNetCode", ""), new DqDevRandomCodeCallBack() {
                                @Override
                                public void dqDevRandomCodeOnError(String e) {

                                }

                                @Override
                                public void dqDevRandomCodeSuccess(DqDevRandomCode dqDevRandomCode) {
                                    int code = dqDevRandomCode.getRandomCode();
                                    // getCmdTimeTransition forwards to the same builder, here with
                                    // the server's random code.
                                    MQTTManager.getInstance(context).publish("app2dev/"+devNetCode, getCmdTimeTransition(cmd, code, busiCode), false, 0);
                                }
                            });
                        } else {
                            dqInitProjectCallBacks.dqBleMqttReadDataOnError(2,
                                    0, 8, "没有远程权限");
                        }
                    } else {
                        //设备不在线
                        dqInitProjectCallBacks.dqBleMqttReadDataOnError(2,
                                1, 2, "设备没在线");
                    }
                }
            });
        }
    }

    public static void setContext(Application context){
        ApiButtUtils.context = context;
    }


    /**
     * Records and reports the remote state: 0 connecting, 1 connected with a reason, 2 failure, 3
     * subscribed. State 4 is a request that resolves to 1 or 3 from the stored network code and
     * permission, subscribing when allowed. Without an init callback nothing changes, not even
     * mqttRealStates.
     */
    public static void setDqMqttStateInfo(int state, String stateStr) {
        if (dqInitProjectCallBacks == null) {
            return;
        }
        if (state == 0) {
            ApiButtUtils.mqttRealStates = 0;
            dqInitProjectCallBacks.dqBleMqttStateChanged(2, 0, "开始连接远程MQTT");

        } else if (state == 1) {
            ApiButtUtils.mqttRealStates = 1;
            dqInitProjectCallBacks.dqBleMqttConnectSuccess(2, 1,
                    "远程服务器连接成功:" + stateStr);
        } else if (state == 2) {
            ApiButtUtils.mqttRealStates = 2;
            dqInitProjectCallBacks.dqBleMqttConnectOnError(2, 2,
                    "远程服务器连接失败" + stateStr);
        } else if (state == 3) {
            ApiButtUtils.mqttRealStates = 3;
            String netCode1 = MMKV.defaultMMKV().decodeString("devNetCode", "");
            dqInitProjectCallBacks.dqBleMqttConnectSuccess(2, 3,
                    "订阅" + netCode1 + "成功" + stateStr);

            //订阅成功后发送保存的心跳数据
            String heartData = MMKV.defaultMMKV().decodeString("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            // The cached heartbeat is republished to the same offline upload topic that Bluetooth
            // heartbeats use.
            if (!TextUtils.isEmpty(heartData)) {
                byte[] bytesTemp = Base64Utils.decode(heartData);
                MQTTManager.getInstance(context).publish("app2svr/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/offline/" + MMKV.defaultMMKV().decodeString("clientId", ""), bytesTemp, false, 0);
            }

        } else if (state == 4) {
            String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
            Log.d("ApiButtUtils", "setDqMqttStateInfo: " + devNetCode);
            // An empty network code resolves to state 1 with a missing-code reason, and the
            // fifteen-zero code resolves to state 1 with no subscription.
            if (TextUtils.isEmpty(devNetCode)) {
                setDqMqttStateInfo(1, "联网号为空");
                return;
            } else if (devNetCode.equals("000000000000000")) {
                setDqMqttStateInfo(1, "低成本设备未绑定网络模块");
                ThreadLogUtils.d("低成本设备", "未绑定网络模块，不订阅dev2app消息！");
                return;
            }

            if (ApiUtils.isDistancePms(context)) {
                MQTTManager.getInstance(context).subscribeMsg("dev2app/" + devNetCode+"/#", 1);
                setDqMqttStateInfo(3, "");
            } else {
                setDqMqttStateInfo(1, "没有远程权限");
            }
        }
    }

    /**
     * Stores the frame as Base64 under heartBeat plus the current network code, and the channel
     * under mqttorble. Example: with network code X the key is heartBeatX; an empty code gives
     * plain heartBeat.
     */
    private static void setHeartData(byte[] heartData, int mqttorble) {

        if (context == null) {
            return;
        }
        String strHeartData = new String(Base64Utils.encode(heartData));
        MMKV.defaultMMKV().encode("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), strHeartData);
        MMKV.defaultMMKV().encode("mqttorble", mqttorble);
    }

    public static void setIsDebug(boolean isDebug) {
        ApiUtils.setIsDebug(isDebug);
    }

    /**
     * 绑定蓝牙Service
     *
     * @param context 上下文
     */
    public static void startBleScanService(Context context) {
        // Binds MyBleService with BIND_AUTO_CREATE, which creates the service if needed; the
        // result arrives in gattServiceConn, which then starts the scan for the stored MAC.
        if (context == null) {
            Log.e("ApiButtUtils", "startBleScanService: context = null!");
            return;
        }
        Intent startScanLEService = new Intent(MyApplication.getContext(), MyBleService.class);
        boolean isBeacon = MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber() + "Beacon").decodeBool("isBeacon");
        int pointEntryType = MMKV.defaultMMKV().decodeInt("entry_type", 0);

        context.bindService(startScanLEService, gattServiceConn, Context.BIND_AUTO_CREATE);

        BuglyLog.d("ApiButtUtils", "startBleService: 绑定蓝牙Service");

    }

    /**
     * 检查权限后按当前车辆的Beacon设置注册信标扫描和/或绑定蓝牙Service,
     * 未授权时先申请权限
     */
    public static void startBleService() {
        // Starts Bluetooth for the current car once permissions are granted: nearby-device
        // permission on Android 12 and later, location permission before that. Missing permission
        // is requested and the same logic runs in the grant callback. Nothing is bound while
        // myBleService is set.
        if (context == null) {
            BuglyLog.e("ApiButtUtils", "startBleService: context = null");
            return;
        }

        if (DataManager.getCurrentCar() == null) {
            BuglyLog.e("ApiButtUtils", "startBleService: 未切换到车辆");
            return;
        }

        Log.d("ApiButtUtils", "startBleService: 切换到的车辆开始扫描连接！");


        // Both flags are read before any permission request, so the grant callbacks act on these
        // values.
        boolean pointEntry = MMKV.defaultMMKV().decodeInt("entry_type", 0) == 1;
        boolean isBeacon = MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber() + "Beacon").decodeBool("isBeacon");
        Log.d("ApiButtUtils", "startBleService:  是否支持Beacon = " + isBeacon);
        Log.d("ApiButtUtils", "startBleService:  Beacon模式是否打开 = " + pointEntry);


        //适配Android12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //安卓12判断附近的设备权限
            if (EasyPermission.build().hasPermission(PermissionUtils.blePermission)) {
                if (myBleService == null) {
                    // In beacon mode (entry type 1 and a car marked isBeacon) the Nearby beacon
                    // task is registered and the service is bound only while the app is running;
                    // otherwise the service is bound directly.
                    if (pointEntry && isBeacon) {
                        startRegisterBeaconScan(context);
                        if (AppUtils.isAppRunning(MyApplication.getContext())) {
                            startBleScanService(context);
                        }
                    }else {
                        startBleScanService(context);
                    }
                } else {
                    BuglyLog.d("ApiButtUtils", "startBleService: 当前Service已绑定");
                }
            } else {
                ThreadLogUtils.e("ApiButtUtils", "未打开附近的设备权限！");
                PermissionUtils.requestBlePermission(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        if (myBleService == null) {
                            if (pointEntry && isBeacon) {
                                startRegisterBeaconScan(ApiButtUtils.getContext());
                                if (AppUtils.isAppRunning(MyApplication.getContext())) {
                                    startBleScanService(ApiButtUtils.getContext());
                                }
                            }else {
                                startBleScanService(ApiButtUtils.getContext());
                            }
                        } else {
                            BuglyLog.d("ApiButtUtils", "startBleService: 当前Service已绑定");
                        }
                        // The library's own handling runs after the bind logic.
                        super.onPermissionsAccess(requestCode);
                    }
                });
            }
            //判断定位权限
        } else {
            if (EasyPermission.build().hasPermission(PermissionUtils.locationPermissionList)) {
                if (myBleService == null) {
                    if (pointEntry && isBeacon) {
                        startRegisterBeaconScan(context);
                        if (AppUtils.isAppRunning(MyApplication.getContext())) {
                            startBleScanService(context);
                        }
                    }else {
                        startBleScanService(context);
                    }
                } else {
                    BuglyLog.d("ApiButtUtils", "startBleService: 当前Service已绑定");
                }
            } else {
                ThreadLogUtils.e("ApiButtUtils", "未打开定位权限！");
                PermissionUtils.requestLocationPermission(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        if (myBleService == null) {
                            if (pointEntry && isBeacon) {
                                startRegisterBeaconScan(ApiButtUtils.getContext());
                                if (AppUtils.isAppRunning(MyApplication.getContext())) {
                                    startBleScanService(ApiButtUtils.getContext());
                                }
                            }else {
                                startBleScanService(ApiButtUtils.getContext());
                            }
                        } else {
                            BuglyLog.d("ApiButtUtils", "startBleService: 当前Service已绑定");
                        }
                        super.onPermissionsAccess(requestCode);
                    }
                });
            }
        }
    }

    /**
     * 注册华为Nearby信标扫描任务
     *
     * @param context 上下文
     */
    public static void startRegisterBeaconScan(Context context) {
        //是否为EMUI系统
        if (!DeviceInfoUtil.isEMUI()) {
            Log.e("ApiButtUtils", "startRegisterBeaconScan: 非华为手机");
            return;
        }

        if (context == null) {
            Log.e("ApiButtUtils", "startIBeaconScan: context = null");
            return;
        }

        if (DataManager.getCurrentCar() == null) {
            Log.e("ApiButtUtils", "startIBeaconScan: 未切换到车辆");
            return;
        }

        // Past the EMUI, context and car checks, registers a Nearby beacon scan task that triggers
        // MyBleService, matching the two stored beacon MACs. An empty device MAC or no beacon MAC
        // at all stops registration.
        Log.d("ApiButtUtils", "startIBeaconScan: 开始信标扫描注册");

        NearbyApiContext.getInstance().setApiKey("YOUR_NEARBY_API_KEY");

        // The trigger option names MyBleService, and unRegisterBeaconScan builds an identical one
        // to cancel the same task.
        TriggerOption triggerOption = new TriggerOption.Builder()
                .setTriggerMode(1)      //设置触发方式
                .setTriggerClassName(MyBleService.class.getName()).build();   //触发时使用的Service类名
        Intent intent = new Intent();
        intent.putExtra("triggerOption", triggerOption);

        String beaconID_mac = MMKV.defaultMMKV().decodeString("macAdress", "");
        String beaconID_mac1 = MMKV.defaultMMKV().decodeString("beacon1MacAdress", "");
        String beaconID_mac2 = MMKV.defaultMMKV().decodeString("beacon2MacAdress", "");
        if (TextUtils.isEmpty(beaconID_mac)) {
            Log.e("ApiButtUtils", "startIBeaconScan: 当前设备MAC为空");
            return;
        } else if (TextUtils.isEmpty(beaconID_mac1) && TextUtils.isEmpty(beaconID_mac2)) {
            ThreadLogUtils.e("ApiButtUtils", "当前设备绑定的beacon mac为空");
            return;
        }

        //构建Beacon参数
        BeaconPicker picker = new BeaconPicker.Builder()
                .includeBeaconId("53a6f38429aa94781268" + beaconID_mac1.replaceAll(":", "").toLowerCase(), 1)
                .includeBeaconId("53a6f38429aa94781268" + beaconID_mac2.replaceAll(":", "").toLowerCase(), 1)
                .build();
        // The picker above matches ids formed from a fixed prefix and each beacon MAC with colons
        // removed and letters lower-cased; this log shows the device MAC in that form, not the
        // beacon MACs.
        ThreadLogUtils.i("ApiButtUtils", "startIBeaconScan: 扫描当前的Ibeacon = 53a6f38429aa94781268" + beaconID_mac.replaceAll(":", "").toLowerCase());

        GetBeaconOption getBeaconOption = new GetBeaconOption.Builder()
                .picker(picker)
                .build();

        Nearby.getBeaconEngine(context.getApplicationContext()).registerScanTask(intent, getBeaconOption)
                .addOnSuccessListener(new OnSuccessListener<Void>() {   //接口调用成功时回调
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("ApiButtUtils", "registerScanTask success");
                        beaconRetried = false;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {   //接口调用失败时回调
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("ApiButtUtils", "registerScanTask fail:" + e.getMessage());
                        // A failure whose message contains "Beacon scan task registered" is
                        // treated as an existing registration and left alone. Any other failure
                        // unregisters and then calls this method again once, which re-runs the
                        // EMUI, context, car and MAC checks before registering.
                        String message = e.getMessage();
                        // Trace: a first failure retries and sets the flag; if that retry also
                        // fails, the flag becomes false again without a further retry, so a later
                        // failure can retry once more.
                        boolean retry = !beaconRetried && (message == null || !message.contains("Beacon scan task registered"));
                        beaconRetried = retry;
                        if (retry) {
                            unRegisterBeaconScan(context.getApplicationContext());
                            startRegisterBeaconScan(context.getApplicationContext());
                        }
                    }
                });
    }

    /**
     * 开始扫描
     */
    public static void startScan() {
        // Starts a scan only with a binder and only when no scan is reported running.
        if (myBinder != null) {
            boolean isScanning = isScanning();
            if (!isScanning) {
                myBinder.startScan();
            }
        }
    }

    /**
     * 停止读取RSSI值
     */
    public static void stopReadRssi() {
        // Needs the bound service; without it nothing happens.
        if (myBleService != null) {
            myBleService.stopReadRssi();
        }
    }

    /**
     * 取消对应Beacon的注册
     *
     * @param context 上下文
     */
    public static void unRegisterBeaconScan(Context context) {
        //是否为EMUI系统
        if (!DeviceInfoUtil.isEMUI()) {
            Log.e("ApiButtUtils", "unRegisterBeaconScan: 非华为手机");
            return;
        }

        if (context == null) {
            Log.e("ApiButtUtils", "startIBeaconScan: context = null");
            return;
        }

        // Cancels the Nearby task identified by the same trigger option used to register it; the
        // outcome is only logged.
        Log.d("ApiButtUtils", "unRegisterBeaconScan: 取消信标扫描注册");

        TriggerOption triggerOption = new TriggerOption.Builder()
                .setTriggerMode(1)      //设置触发方式
                .setTriggerClassName(MyBleService.class.getName()).build();   //触发时使用的Service类名
        Intent intent = new Intent();
        intent.putExtra("triggerOption", triggerOption);

        Nearby.getBeaconEngine(context.getApplicationContext()).unRegisterScanTask(intent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {   //接口调用成功时回调
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("ApiButtUtils", "unRegisterScanTask success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {   //接口调用失败时回调
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("ApiButtUtils", "unRegisterScanTask fail:" + e.getMessage());
                    }
                });
    }

    /**
     * Unbinds through MyApplication's context, stops the service when it is still running, then
     * drops the binder and service so startBleService will bind again.
     */
    public static void unbindAndStopService() {
        if (gattServiceConn != null) {
            MyApplication.getContext().unbindService(gattServiceConn);
            if (AppUtils.isServiceRunning(context, MyBleService.class.getName())) {
                Intent startScanLEService = new Intent(context, MyBleService.class);
                MyApplication.getContext().stopService(startScanLEService);
            }
            myBinder = null;
            myBleService = null;
        }
    }

    //region微车项目相关所需方法

    static void authKeySendDatas() {
        // Package-level names for private operations, used by the callbacks in this class and by
        // other classes in the package.
        dqAuthKeySendDatas();
    }

    static void devRandomCode(String netCode, DqDevRandomCodeCallBack dqDevRandomCodeCallBack) {
        dqDevRandomCode(netCode, dqDevRandomCodeCallBack);
    }

    static ArrayList getMcuCommInfoLists() {
        return dqGetMcuCommInfoLists();
    }

    static void sendAuthCmdWithRandom(int random, DqSendAuthCmdCallBack dqSendAuthCmdCallBack) {
        dqSendAuthCmd(random, dqSendAuthCmdCallBack);
    }

    /**
     * The argument named devNetCode is passed on as the device code matched against devSn.
     */
    static void setDevList(ArrayList dqAuthDevPageBeanList, String devNetCode){
        dqSetDev(dqAuthDevPageBeanList, devNetCode);
    }

    /**
     * The arguments are forwarded as uid and clientId; dqLoginInitProject passes the unique id and
     * the authorization code.
     */
    static void startProject(String netCode, String businessCode){
        initProject(netCode, businessCode);
    }

    static void sendAuthData(byte[] sendDatas){
        sendAuthCmd(sendDatas);
    }

    //endregion


}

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * All state here is static, so one BLE connection, callback and sensor setup is shared across the
 * whole process.
 */
public class ApiButtUtils {
    private final static String TAG = "ApiButtUtils";
    public static boolean isBindService = false;//判断是否绑定成功
    private static String errorMsg = "失败,请初始化Jar包";
    public static Handler mHandler;
    public static MyBleService myBleService;//服务
    @SuppressLint("StaticFieldLeak")
    private static Context context;//上下文
    private static MyBleService.MyBinder myBinder;
    public static boolean isScanning = false;//是否在搜索蓝牙
    private static BluetoothDevice mDevice;//连接的蓝牙设备
    private static DqInitProjectCallBack dqInitProjectCallBacks;
    private static AirModel3 airFanModel3;
    private static AirModel3 airTemModel3;
    private static int mqttRealStates;


    public static ServiceConnection gattServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBindService = true;
            ThreadLogUtils.i(TAG, "onServiceConnected: 绑定服务成功");
            // The cast only works when the bound service returns a MyBleService.MyBinder.
            setMyBinder((MyBleService.MyBinder) service);
            myBleService = getMyBinder().getMyBleService();
            String macAdress = MMKV.defaultMMKV().decodeString("macAdress", "");
            // With no stored MAC address, no scan is started and the state callback reports code 2
            // instead. Here the callback is called without a null check.
            if (TextUtils.isEmpty(macAdress)) {
                ThreadLogUtils.e(TAG, "onServiceConnected: 指定的mac地址为空！");
                getDqInitProjectCallBack().dqBleMqttStateChanged(1, 2, "设备没绑定蓝牙(设备的Mac地址为空)");
            } else {
                getMyBinder().onScanConnectDevice(macAdress, getOnBleStateDataCallback());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing these on disconnect makes the getMyBinder() null checks elsewhere skip BLE
            // writes.
            isBindService = false;
            setMyBinder(null);
            myBleService = null;
        }
    };

    /**
     * Routes BLE service events to the DqInitProjectCallBack; every forwarded event passes 1 as
     * its first argument.
     */
    private static OnBleStateDataCallback onBleStateDataCallback = new OnBleStateDataCallback() {

        @Override
        public void onScanFailed(int error, String errorMsg) {
            setDevice(null);
            ThreadLogUtils.e(TAG, "onScanFailed: " + errorMsg);
            // Only scan error 11 is forwarded to the project callback; other errors are only
            // logged, after the device is cleared.
            if (error == 11) {
                if (getDqInitProjectCallBack() != null) {
                    getDqInitProjectCallBack().dqBleMqttConnectOnError(1, error, errorMsg);
                }
            }
        }

        @Override
        public void onBleCmdData(int cmd, byte[] hexDatas, McuComm.McuCommInfo info, String message) throws InvalidProtocolBufferException {

            switch (cmd) {
                case 0x06: {
                    String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
                    if (!TextUtils.isEmpty(devCode)) {
                        // The raw heartbeat hex is cached in a per-device MMKV instance named by
                        // devCode; it is skipped when no devCode is stored.
                        MMKV.mmkvWithID(devCode).encode("ble_carInfo", CommandSenderUtil.byteToHexStringNox(hexDatas));
                    }

                    applyHeartData(hexDatas, 1);
                    //调用
                    VehStatus vehStatus = HartDataUtil.unPackageVehStatus(hexDatas);
                    // The callback always receives a VehStatus, never null. When unpacking fails,
                    // an empty one carrying only the devCode is sent.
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

                    if (Constant.isNetWork) {
                        String devCodeNet = MMKV.defaultMMKV().decodeString("devNetCode", "");
                        //设备有网络编号时，按在线状态决定是否上报心跳
                        if (!Objects.equals(devCodeNet, "000000000000000")) {
                            // isSendLog is switched only by command 0x04 with action 0x83 (on) or
                            // 0x84 (off); other actions leave it unchanged.
                            if (isSendLog()) {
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
                                // The stored flag defaults to true, so nothing is published here
                                // until a dqVehOnline reply has stored false.
                                if (!MMKV.defaultMMKV().decodeBool("isOnLine", true)) {
                                    if (DateTimeUtils.isTime()) {
                                        // This topic uses devNetCode, while the publishes in the
                                        // default-value branch use devCode.
                                        MQTTManager.getInstance(getContext()).publish("app2svr/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/offline/" + MMKV.defaultMMKV().decodeString("clientId", ""), hexDatas, false, 0);
                                    }
                                }

                            }

                        } else {//设备网络编号为默认值时，上报蓝牙心跳数据

                            if (DateTimeUtils.isTime()) {

                                // Both coarse and fine location must be granted; otherwise the raw
                                // heartbeat is published unchanged.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    McuCommPackage mcuCommPackage = new McuCommPackage();
                                    // The heartbeat is unpacked, its speed and position fields are
                                    // overwritten with the phone's own GPS and compass values, and
                                    // it is packed again. Until the first location fix these
                                    // static fields are still 0.
                                    McuComm.McuCommInfo mcuCommInfo = mcuCommPackage.Prtc_UnPackage(hexDatas, hexDatas.length);
                                    McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder(mcuCommInfo);
                                    // The int cast truncates rather than rounds, so a stored 12.35
                                    // km/h is sent as 12 for both vehicle and GNSS speed.
                                    builder.setVehSpeed((int) getSpeedValue());
                                    builder.setGnssSpeed((int) getSpeedValue());
                                    // Latitude, longitude and altitude are narrowed from double to
                                    // float, which keeps about seven significant digits;
                                    // 31.2345678 becomes roughly 31.234568.
                                    builder.setGnssLat((float) lat);
                                    builder.setGnssLon((float) lon);
                                    builder.setGnssHeight((float) altitude);
                                    builder.setGnssDirection(azimuth);
                                    McuComm.McuCommInfo build = builder.build();
                                    byte[] bytes = mcuCommPackage.Prtc_Package(build);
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
                    // Auth handling expects a DqMcuCommInfo JSON stored under "DqMcuCommInfo"
                    // beforehand; the parsed object is dereferenced below.
                    String jsonStr = MMKV.defaultMMKV().decodeString("DqMcuCommInfo", "");
                    Gson gson = new Gson();
                    DqMcuCommInfo mSelDevice = gson.fromJson(jsonStr, DqMcuCommInfo.class);
                    // dqDeleteData runs before the result code is checked, so it runs on both
                    // success and failure.
                    dqDeleteData(mSelDevice);
                    ThreadLogUtils.e("startDatajianquan", mSelDevice.toString());
                    //鉴权成功
                    if (info.getResCode() == 1) {
                        // A successful auth stops the repeating runnable, so the auth command is
                        // not written again.
                        getAuthHandler().removeCallbacks(getVkAutoRunable());
                        MMKV.defaultMMKV().encode("authIndex", info.getUidIndex());
                        // The key bytes are Base64-encoded, because MMKV stores them here as a
                        // string.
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

                        if (Constant.isNetWork) {
                            dqSetAuthKeyResult(hexDatas, mSelDevice, info.getResCode(), 0);

                        } else {
                            // Without network, each result is appended to the persisted
                            // "listMcuResult" list, so earlier entries are kept rather than
                            // overwritten.
                            ListDataSave mListDataSave = ListDataSave.getInstance(getContext());
                            DqMcuCommInfoResult mcuResult = new DqMcuCommInfoResult(hexDatas, mSelDevice, info.getResCode());
                            ArrayList<DqMcuCommInfoResult> mList1 = mListDataSave.getDataList("listMcuResult", DqMcuCommInfoResult.class);
                            mList1.add(mcuResult);
                            mListDataSave.setDataList("listMcuResult", mList1);
                            ThreadLogUtils.i(TAG, "onBleCmdData无网: 副钥匙鉴权完成，发送蓝牙认证数据");
                            // The BL command is written only when a binder exists and sendBLCmd()
                            // returns data.
                            if (getMyBinder() != null && CommandSenderUtil.sendBLCmd() != null)
                                getMyBinder().writeData(CommandSenderUtil.sendBLCmd(), false);
                        }
                    } else {
                        //鉴权失败
                        ArrayList<DqAuthDevPageBean> carListDatas = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                        if (getDqInitProjectCallBack() != null) {
                            getDqInitProjectCallBack().dqBleMqttReadDataOnError(1, 46, info.getResCode(), "鉴权认证:" + ResCodeUtils.getResCodeInfo(info.getResCode()));
                            getDqInitProjectCallBack().dqInitProjectSuccess(12, "副钥匙激活失败,失败原因:" + ResCodeUtils.getResCodeInfo(info.getResCode()), ApiButtUtils.getAppListDatas(carListDatas));
                            getDqInitProjectCallBack().dqLog("副钥匙激活失败,失败原因:" + ResCodeUtils.getResCodeInfo(info.getResCode()));
                        }
                        Log.e(TAG, "onBleCmdData: 副钥匙激活失败");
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
            setDevice(scanResult.getDevice());
            ThreadLogUtils.i(TAG, "onScanResult:" + message);
        }

        @Override
        public void onBleScanStateChanged(boolean isScanning, int state, String message) {
            // The static field shares its name with the parameter, so the class qualifier is
            // required.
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
            // Only state 7 starts GPS speed updates and compass sensors and reports a successful
            // connection.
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
            authKeySendDatas();
        }

        @Override
        public void onBleDisconnected(int code, boolean isAutoConnected, String errorMessage) {
            setDevice(null);
            if (getDqInitProjectCallBack() != null) {
                getDqInitProjectCallBack().dqBleMqttConnectOnError(1, code, errorMessage);
            }
        }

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

        private static float speed;

        static float getSpeedValue() {
            return speed;
        }

        static void setSpeedValue(float speedOne) {
            speed = speedOne;
        }

        static float azimuth;//获取当前方向角度

        private static LocationListener locationListener;//速度回调

        private static LocationManager locationManager;

        @Override
        public void onBleResCode(McuComm.McuCommInfo info, byte[] hexDatas, String message) {
            // Result code 0x01 means success; any other code is forwarded as an error with its
            // text from ResCodeUtils.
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
        private static Sensor magneticSensor;
        private static Sensor accelerometerSensor;
        //监听
        private static SensorEventListener sensorEventListener = new SensorEventListener() {
            float[] accelerometerValues = new float[3];
            float[] magneticValues = new float[3];

            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each event updates only its own sensor's reading; the rotation matrix always
                // uses the latest accelerometer and magnetic values together.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValues = event.values;
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticValues = event.values;
                }
                float[] values1 = new float[9];
                float[] radians = new float[3];
                SensorManager.getRotationMatrix(values1, null, accelerometerValues, magneticValues);
                SensorManager.getOrientation(values1, radians);
                // getOrientation gives azimuth in radians from -π to π, so this is -180 to 180
                // degrees; π/2 becomes 90.
                azimuth = (float) Math.toDegrees(radians[0]);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };


        @SuppressLint("MissingPermission")
        private static void getSpeed() {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            // Each call creates and registers a new listener. It stores speed in km/h and the
            // latest latitude, longitude and altitude.
            locationListener = new LocationListener() {
                // 当坐标改变时触发此函数
                @Override
                public void onLocationChanged(Location location) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // getSpeed() is in metres per second; multiplying by 3.6 gives km/h, so 10 m/s
                    // is stored as 36.0.
                    setSpeedValue(location.getSpeed() * 3.6f);//单位转换
                    // This rounds to two decimals by formatting and parsing back, so 12.3456 km/h
                    // becomes 12.35.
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

        private static void getRotation(Context context) {
            // 获取传感器管理器的实例
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            //获取加速度传感器和磁场传感器
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // Both sensors feed the same listener, which is why onSensorChanged checks the sensor
            // type.
            sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(sensorEventListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    };

    static double distance = 0.0;

    @SuppressLint("HandlerLeak")
    private static Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {

                    String jsonStr = MMKV.defaultMMKV().decodeString("DqMcuCommInfo", "");
                    Gson gson = new Gson();
                    DqMcuCommInfo mSelDevice = gson.fromJson(jsonStr, DqMcuCommInfo.class);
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
    private static final Runnable vkAutuRunable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            getAuthHandler().sendMessage(message);
            // The runnable reposts itself every 3000 ms, so the sub-key auth command is rewritten
            // every 3 s until the callbacks are removed on authHandler.
            getAuthHandler().postDelayed(this, 3000);

        }
    };

    static int sendCmdTime = 1;
    @SuppressLint("HandlerLeak")
    private static final Handler sendCmdHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {

                    String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
                    // Nothing is published while no payload is stored under "MQTT_publish_data";
                    // the stored bytes are read once for the check and again for the send.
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
    private static final Runnable sendSmdRunable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            getSendCmdHandler().sendMessage(message);
            // This reposts itself every 1000 ms, resending the stored MQTT payload each second
            // until it is removed from sendCmdHandler.
            getSendCmdHandler().postDelayed(this, 1000);
        }
    };

    static boolean isAuth = false;
    private static boolean isSendLog = false;//是否发送日志

}

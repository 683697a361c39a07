package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import com.ixreno.bean.DqDevRandomCode;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.network.callback.DqDevRandomCodeCallBack;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqSendAuthCmdCallBack;
import com.ixreno.network.callback.DqVehOnlineCallBack;
import com.ixreno.network.utils.ApiUtils;
import com.ixreno.utils.ResCodeUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.nearby.Nearby;
import com.huawei.hms.nearby.NearbyApiContext;
import com.huawei.hms.nearby.beacon.BeaconPicker;
import com.huawei.hms.nearby.beacon.GetBeaconOption;
import com.huawei.hms.nearby.beacon.TriggerOption;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.utils.AppUtils;
import com.renrono.kenide.utils.DeviceInfoUtil;
import com.renrono.kenide.utils.PermissionUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;
import com.zyq.easypermission.b;
import com.zyq.easypermission.f_2;
import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class ApiButtUtils {

    //region sdk中的所有公共属性\sdk方法等
    private static Context context = null;
    private static MyBleService.MyBinder myBinder = null;
    public static MyBleService myBleService = null;

    /**
     * 是否正在扫描
     */
    public static boolean isScanning = false;

    /**
     * 当前远程MQTT状态
     */
    private static int mqttRealStates;

    /**
     * 发送带时间参数的命令,蓝牙已连接时通过蓝牙发送,否则通过远程MQTT发送
     *
     * @param cmd      命令
     * @param busiCode 随命令一起拼接的参数
     */
    public static void sendTimeCom(String cmd, int busiCode) {
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        // The permission check comes before any sending. Error type 1 is reported while BLE is
        // connected and 2 otherwise; code 8 means no permission for the action.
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

        // BLE is used whenever a device is connected. The random value comes from the stored
        // "bleRandom", while the remote path fetches a fresh random code for each command.
        if (isDeviceConnected()) {
            //蓝牙连接的情况的情况
            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 1, cmd, devSupport)){
                return;
            }
            int bleRandom = MMKV.defaultMMKV().decodeInt("bleRandom", 0);

            // Without a bound service or binder the command is dropped without reporting an error.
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
                    // The remote path publishes only when the vehicle is online, remote permission
                    // is granted and the command is supported. Each failed check reports its own
                    // error code.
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
                                    // The command goes to app2dev/<netCode> using the net code
                                    // read when sendTimeCom was called, at QoS 0 and not retained.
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

    /**
     * Only an Application context is stored. It lives as long as the process, which is why the
     * static field is acceptable.
     */
    public static void setContext(Application context){
        ApiButtUtils.context = context;
    }


    /**
     * Maps MQTT states to callbacks: 0 connecting, 1 connected, 2 failed, 3 subscribed, 4
     * subscribe request. Nothing happens while no project callback is set. State 4 does not set
     * mqttRealStates itself; the recursive call it makes does.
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
            // The heartbeat is stored per net code as Base64 and is published only if one was
            // saved for the current net code.
            if (!TextUtils.isEmpty(heartData)) {
                byte[] bytesTemp = Base64Utils.decode(heartData);
                MQTTManager.getInstance(context).publish("app2svr/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/offline/" + MMKV.defaultMMKV().decodeString("clientId", ""), bytesTemp, false, 0);
            }

        } else if (state == 4) {
            String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
            Log.d("ApiButtUtils", "setDqMqttStateInfo: " + devNetCode);
            // An empty net code, the all-zero net code, or missing remote permission ends here
            // without subscribing; the reason text is passed through the state-1 branch.
            if (TextUtils.isEmpty(devNetCode)) {
                setDqMqttStateInfo(1, "联网号为空");
                return;
            } else if (devNetCode.equals("000000000000000")) {
                setDqMqttStateInfo(1, "低成本设备未绑定网络模块");
                ThreadLogUtils.d("低成本设备", "未绑定网络模块，不订阅dev2app消息！");
                return;
            }

            if (ApiUtils.isDistancePms(context)) {
                // The "#" wildcard subscribes to every subtopic under dev2app/<netCode> at QoS 1.
                // State 3 then reports the subscription and resends the saved heartbeat.
                MQTTManager.getInstance(context).subscribeMsg("dev2app/" + devNetCode+"/#", 1);
                setDqMqttStateInfo(3, "");
            } else {
                setDqMqttStateInfo(1, "没有远程权限");
            }
        }
    }

    private static void setHeartData(byte[] heartData, int mqttorble) {

        if (context == null) {
            return;
        }
        String strHeartData = new String(Base64Utils.encode(heartData));
        // The key includes the net code current at write time, so a heartbeat saved under one net
        // code is not found after the net code changes. Base64 lets the binary data be kept as a
        // string.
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
        if (context == null) {
            Log.e("ApiButtUtils", "startBleScanService: context = null!");
            return;
        }
        Intent startScanLEService = new Intent(MyApplication.getContext(), MyBleService.class);
        boolean isBeacon = MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber() + "Beacon").decodeBool("isBeacon");
        int pointEntryType = MMKV.defaultMMKV().decodeInt("entry_type", 0);

        // BIND_AUTO_CREATE creates MyBleService if it is not running. The binding is released in
        // unbindAndStopService.
        context.bindService(startScanLEService, gattServiceConn, Context.BIND_AUTO_CREATE);

        BuglyLog.d("ApiButtUtils", "startBleService: 绑定蓝牙Service");

    }

    /**
     * 检查权限后按当前车辆的Beacon设置注册信标扫描和/或绑定蓝牙Service,
     * 未授权时先申请权限
     */
    public static void startBleService() {
        if (context == null) {
            BuglyLog.e("ApiButtUtils", "startBleService: context = null");
            return;
        }

        if (DataManager.getCurrentCar() == null) {
            BuglyLog.e("ApiButtUtils", "startBleService: 未切换到车辆");
            return;
        }

        Log.d("ApiButtUtils", "startBleService: 切换到的车辆开始扫描连接！");


        // Beacon mode needs both entry_type == 1 and the per-car "isBeacon" flag, read from an
        // MMKV instance named after the device number.
        boolean pointEntry = MMKV.defaultMMKV().decodeInt("entry_type", 0) == 1;
        boolean isBeacon = MMKV.mmkvWithID(DataManager.getCurrentCar().getDeviceNumber() + "Beacon").decodeBool("isBeacon");
        Log.d("ApiButtUtils", "startBleService:  是否支持Beacon = " + isBeacon);
        Log.d("ApiButtUtils", "startBleService:  Beacon模式是否打开 = " + pointEntry);


        //适配Android12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //安卓12判断附近的设备权限
            if (b.a().k(PermissionUtils.blePermission)) {
                // A non-null myBleService means the service is already bound, so no second bind is
                // made. In beacon mode the service is bound directly only when
                // AppUtils.isAppRunning is true; otherwise the beacon trigger, whose target class
                // is MyBleService, is left to start it.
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
                ThreadLogUtils.e("ApiButtUtils", "未打开附近的设备权限！");
                // This runs after the permission grant. It reads the context again, but pointEntry
                // and isBeacon keep the values read when startBleService was called.
                PermissionUtils.requestBlePermission(new f_2() {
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
            //判断定位权限
        } else {
            if (b.a().k(PermissionUtils.locationPermissionList)) {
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
                PermissionUtils.requestLocationPermission(new f_2() {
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

        Log.d("ApiButtUtils", "startIBeaconScan: 开始信标扫描注册");

        // The Nearby API key must be set before the beacon engine is used below.
        NearbyApiContext.getInstance().setApiKey("YOUR_NEARBY_API_KEY");

        TriggerOption triggerOption = new TriggerOption.Builder()
                .setTriggerMode(1)      //设置触发方式
                .setTriggerClassName(MyBleService.class.getName()).build();   //触发时使用的Service类名
        // This trigger intent is built the same way in unRegisterBeaconScan; keep the two in step
        // so both refer to the same scan task.
        Intent intent = new Intent();
        intent.putExtra("triggerOption", triggerOption);

        String beaconID_mac = MMKV.defaultMMKV().decodeString("macAdress", "");
        String beaconID_mac1 = MMKV.defaultMMKV().decodeString("beacon1MacAdress", "");
        String beaconID_mac2 = MMKV.defaultMMKV().decodeString("beacon2MacAdress", "");
        // The device MAC must be present even though it is only logged. At least one beacon MAC
        // must also be present, but an empty one still adds an id made of the bare prefix.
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
        ThreadLogUtils.i("ApiButtUtils", "startIBeaconScan: 扫描当前的Ibeacon = 53a6f38429aa94781268" + beaconID_mac.replaceAll(":", "").toLowerCase());

        GetBeaconOption getBeaconOption = new GetBeaconOption.Builder()
                .picker(picker)
                .build();

        Nearby.getBeaconEngine(context.getApplicationContext()).registerScanTask(intent, getBeaconOption)
                .addOnSuccessListener(new OnSuccessListener<Void>() {   //接口调用成功时回调
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("ApiButtUtils", "registerScanTask success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {   //接口调用失败时回调
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("ApiButtUtils", "registerScanTask fail:" + e.getMessage());
                        // A failure whose message contains "Beacon scan task registered" is
                        // treated as an existing registration and left alone. Any other failure
                        // unregisters and then calls this method again, which re-runs the EMUI,
                        // context, car and MAC checks before registering.
                        if (!e.getMessage().contains("Beacon scan task registered")) {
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
        // A scan starts only when a binder exists and no scan is already running.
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

    public static void unbindAndStopService() {
        // Both service references are cleared after unbinding, so the next startBleService call
        // binds again. The service is stopped only if it is still running.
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


    //endregion

    private static DqInitProjectCallBack dqInitProjectCallBacks = null;

    //region微车项目相关所需方法

    static void authKeySendDatas() {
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

    static void setDevList(ArrayList dqAuthDevPageBeanList, String devNetCode){
        dqSetDev(dqAuthDevPageBeanList, devNetCode);
    }

    static void startProject(String netCode, String businessCode){
        initProject(netCode, businessCode);
    }

    static void sendAuthData(byte[] sendDatas){
        sendAuthCmd(sendDatas);
    }

    //endregion


}

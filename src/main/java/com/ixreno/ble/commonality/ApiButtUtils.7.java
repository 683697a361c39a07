package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthAPPPageBean;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.HartDataUtil;
import com.ixreno.entity.McuComm;
import com.ixreno.entity.VehStatus;
import com.ixreno.mqtt.MessageHandlerCallBack;
import com.ixreno.network.Constant;
import com.ixreno.network.ReqInterface;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqMqttStateCallBack;
import com.ixreno.network.callback.DqVehOnlineCallBack;
import com.ixreno.network.callback.DqVkAuthCallBack;
import com.ixreno.network.http.HttpResultSubscriber;
import com.ixreno.network.http.ServieceFactory;
import com.ixreno.network.http.TransformUtils;
import com.ixreno.network.utils.ApiUtils;
import com.ixreno.utils.ResCodeUtils;
import com.renrono.kenide.bean.DevBeaconBean;
import com.renrono.kenide.callback.OnBleDistanceCallBack;
import com.renrono.kenide.callback.OnBleStateDataCallback;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.service.MyBleService;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiButtUtils {

    private static String errorMsg = "失败,请初始化Jar包";

    private static BluetoothDevice mDevice;
    public static boolean isScanning = false;

    public static MyBleService myBleService;

    private static MyBleService.MyBinder myBinder;

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    public static Handler mHandler;

    static OnBleStateDataCallback getOnBleStateDataCallback() {
        return onBleStateDataCallback;
    }

    private static DqInitProjectCallBack dqInitProjectCallBacks;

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

    public static boolean isDeviceConnected() {
        return MyBleService.isConnected();
    }


    private static void initProject(final String uid, final String clientId) {
        if (mHandler == null) {
            // The handler posts to the main thread. context must already be set here, or
            // getMainLooper throws.
            mHandler = new Handler(context.getMainLooper());
        }
        // Init runs only until it succeeds once. isInitJAR is set only in the success callback, so
        // a failed auth request lets a later call retry.
        if (!Constant.isInitJAR) {
            // Credentials and ids are saved before the auth request. getVehOnline reads AppKey and
            // AppSecret back from MMKV.
            MMKV.defaultMMKV().encode("AppKey", getAppMetaData(context, "AppKey"));
            MMKV.defaultMMKV().encode("AppSecret", getAppMetaData(context, "AppSecret"));
            MMKV.defaultMMKV().encode("PackageName", context.getPackageName());
            MMKV.defaultMMKV().encode("clientId", clientId);
            MMKV.defaultMMKV().encode("uid", uid);

            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {

                @Override
                public void dqAuthDevsOnError(String message) {
                    getDqInitProjectCallBack().dqInitProjectOnError(1, message);
                }

                @Override
                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                    getDqInitProjectCallBack().dqInitProjectSuccess(0, "有网初始化jar包成功", dqAuthAppDevs);
                    Constant.isInitJAR = true;
                    // The MQTT connection is started only if one is not already open.
                    if (!MQTTManager.getInstance(getContext()).isConnected())
                        initMqqtApp(clientId);
                }
            });
        }
    }

    /**
     * Returns null when context is null, key is empty, the package is not found, or the manifest
     * has no such meta-data entry.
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

    public static void initMqqtApp(String clientId) {

        // Connecting runs on a new thread so the caller does not wait for the broker. The message
        // handler below is registered without waiting for the connect to finish.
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

                        // A payload that fails to unpack throws here and is only logged; nothing
                        // is reported to the app.
                        mcuCommInfo = mcp.Prtc_UnPackage(payload, payload.length);

                        if (mcuCommInfo.getCmd() == 0x2D) {
                            ListDataSave dataSave = ListDataSave.getInstance(getContext());
                            DqMcuCommInfo dqMcuCommInfo = new DqMcuCommInfo(mcuCommInfo.getCmd(), mcuCommInfo.getSn(), new String(mcuCommInfo.getUid().toByteArray()),
                                    mcuCommInfo.getAction(), new String(mcuCommInfo.getDevId().toByteArray()), mcuCommInfo.getData().toByteArray(), mcuCommInfo.getUidIndex());
                            // Read-modify-write of the persisted "listMcu" list: every 0x2D
                            // message is appended and the whole list is saved again.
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
                            // Heartbeats from any device other than the one stored under
                            // "devNetCode" are dropped.
                            if (receiveDevCode.equals(MMKV.defaultMMKV().decodeString("devNetCode", ""))) {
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
                            // A cmd 6 heartbeat always ends here, whether or not it matched, so it
                            // never reaches the result-code handling below.
                            return;
                        }

                        // 04 is an octal literal, equal to 4.
                        if (mcuCommInfo.getCmd() == 04 && mcuCommInfo.getAction() == 0xA0) {
                            // Only a non-owner (isOwer 0, also the default when unset) re-checks
                            // its authorization after this action; owners skip the request.
                            int isOwer = MMKV.defaultMMKV().decodeInt("isOwer", 0);
                            if (isOwer == 0)
                            {
                                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                                    @Override
                                    public void dqAuthDevsOnError(String msg) {

                                    }

                                    @Override
                                    public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                                        ArrayList dataListCar = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                                        if (!dataListCar.contains(MMKV.defaultMMKV().decodeString("devCode", ""))) {
                                            // On losing access, the stored device info is cleared
                                            // before the app is told, with error code 10.
                                            delDeviceInfo();
                                            getDqInitProjectCallBack().dqInitProjectOnError(10, "您当前借的车已过期或者已被车主撤销");
                                        }

                                    }
                                });
                            }
                        }

                        // 0x01 means the command succeeded: the retry count goes back to 1 and the
                        // repeating resend runnable is cancelled.
                        if (mcuCommInfo.getResCode() == 0x01) {
                            VehStatus heartData = HartDataUtil.unPackageVehStatus(payload);
                            getDqInitProjectCallBack().dqBleMqttReadDataSuccess(2, mcuCommInfo.getAction(), heartData, ResCodeUtils.getAction(mcuCommInfo.getAction()) + "成功");
                            sendCmdTime = 1;
                            getSendCmdHandler().removeCallbacks(getSendSmdRunable());
                        } else if (mcuCommInfo.getResCode() == 0x05 && sendCmdTime < 3) {
                            Log.e(ApiButtUtils.class.getSimpleName(), "messageSuccess: 指令过期，重发指令" + sendCmdTime + "次");
                            sendCmdTime++;
                            // The runnable reposts itself every second until removeCallbacks is
                            // called on a later reply.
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


    private static int mqttRealStates;
    /**
     * While posted, this sends message 2 to the auth handler every 3 s. It repeats until removed
     * from that handler.
     */
    private static final Runnable vkAutuRunable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 2;
            getAuthHandler().sendMessage(msg);
            getAuthHandler().postDelayed(this, 3000L);
        }
    };

    /**
     * States passed to the callback: 0 means there is no context, 1 means the device is offline or
     * there is no remote permission, 2 means the online query failed, and 3 means the device is
     * online and remote control is allowed.
     */
    public static void getMqttState(DqMqttStateCallBack dqMqttStateCallBack) {
        if (context != null) {
            DqVehOnlineCallBack dqVehOnlineCallBack = new DqVehOnlineCallBack() {
                @Override
                public void dqVehStateSuccess(DqVehOnline dqVehOnline) {

                    // 3 is set only when the device is online and isDistancePms allows it.
                    // Otherwise state 1 is set and an error goes to the init callback.
                    if (dqVehOnline.isOnline()) {
                        if (ApiUtils.isDistancePms(getContext()))
                        {
                            setMqttRealStates(3);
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

    /**
     * Resend counter for 0x05 replies. It starts at 1 and is reset to 1 on a successful reply.
     */
    static int sendCmdTime = 1;

    /**
     * Each run sends message 1 to the send handler and schedules itself again 1 s later.
     */
    private static final Runnable sendSmdRunable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            getSendCmdHandler().sendMessage(msg);
            getSendCmdHandler().postDelayed(this, 1000L);

        }
    };

    static double distance = 0;


    static boolean isAuth = false;

    private static boolean isSendLog = false;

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
     * With a null list, the result is page index 1, page size 100, total 0 and an empty page.
     * Otherwise page size is the list length and total is 1, even for an empty list.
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
                    // devCode is filled from devSn, so both fields carry the same value.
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

    public static void getBeacons(String devSn) {
        if (context == null) {
            Log.e("ApiButtUtils", "getBeacons: context = null");
            return;
        }
        Map params = new HashMap<>();
        params.put("devSn", devSn);
        UserHelper.getBeacon(context, params, devBeaconBean -> {
            // Only a response with exactly one or two beacons is stored. Any other count, or a
            // failed request, leaves the previously saved addresses unchanged.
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
            // On the first call this is still 0, or whatever an earlier callback stored.
            return distance;
        }
        // With no service bound, 0 is returned and the stored distance is left as it was.
        return 0.0;
    }

    public static VehStatus getHeartData() {
        if (context != null) {
            // Heartbeats are stored Base64-encoded under "heartBeat" plus the device network code.
            // Example: network code "A1" gives the key "heartBeatA1".
            String heartBeat = MMKV.defaultMMKV().decodeString("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            MMKV.defaultMMKV().decodeInt("mqttorble", 2);
            // With no stored heartbeat, a blank status carrying only the device code is returned
            // instead of null.
            if (TextUtils.isEmpty(heartBeat)) {
                VehStatus vehStatus = new VehStatus();
                vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                return vehStatus;
            }
            VehStatus vehStatus = HartDataUtil.unPackageVehStatus(Base64Utils.decode(heartBeat));
            vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
            return vehStatus;
        }
        VehStatus vehStatus = new VehStatus();
        vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
        return vehStatus;
    }

    public static void getHeartPushData() {
        // Nothing is pushed unless both the context and the init callback are set.
        if (context != null && dqInitProjectCallBacks != null) {
            String heartBeat = MMKV.defaultMMKV().decodeString("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            // 1 = bluetooth, 2 = remote
            int mqttOrBle = MMKV.defaultMMKV().decodeInt("mqttorble", 2);
            if (TextUtils.isEmpty(heartBeat)) {
                VehStatus vehStatus = new VehStatus();
                vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                // A mqttorble value other than 1 or 2 pushes nothing.
                if (mqttOrBle == 1) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(1, 128, vehStatus, "收到无最新数据蓝牙心跳");
                } else if (mqttOrBle == 2) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(2, 128, vehStatus, "收到无最新数据远程心跳");
                }
            } else {
                VehStatus vehStatus = HartDataUtil.unPackageVehStatus(Base64Utils.decode(heartBeat));
                vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                if (mqttOrBle == 1) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(1, 128, vehStatus, "收到蓝牙心跳");
                } else if (mqttOrBle == 2) {
                    dqInitProjectCallBacks.dqBleMqttReadDataSuccess(2, 128, vehStatus, "收到远程心跳");
                }
            }
        }
    }

    public static void getVehOnline(String devCode, DqVehOnlineCallBack dqVehOnlineCallBack) {
        // Without a context, the caller's callback gets the init error message.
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
                            // clientId is blanked before the result is handed to the caller.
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
        // When the key or secret is missing, the error goes to the init callback, and
        // dqVehOnlineCallBack is never called.
        dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
    }

    /**
     * Both outcomes answer from the cached "DevCodeList". A failed request still returns a result
     * based on the last saved list. The answer is also kept in the static isAuth.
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

}

package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixreno.bean.AirModel3;
import com.ixreno.bean.AuthApp;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthAPPPageBean;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqAuthDevs;
import com.ixreno.bean.DqAuthKey;
import com.ixreno.bean.DqAuthKeys;
import com.ixreno.bean.DqAuthKeysPageBean;
import com.ixreno.bean.DqDevRandomCode;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.CommandSenderUtil;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.Constant;
import com.ixreno.network.ReqInterface;
import com.ixreno.network.callback.DqAuthAppCallBack;
import com.ixreno.network.callback.DqAuthAssistantKeyCallBack;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqAuthKeyBackCallBack;
import com.ixreno.network.callback.DqAuthKeysCallBack;
import com.ixreno.network.callback.DqDevRandomCodeCallBack;
import com.ixreno.network.callback.DqGetUnionIdCallBack;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqVehOnlineCallBack;
import com.ixreno.network.http.HttpResultSubscriber;
import com.ixreno.network.http.ServieceFactory;
import com.ixreno.network.http.TransformUtils;
import com.ixreno.network.utils.ApiUtils;
import com.google.gson.Gson;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.utils.AppUtils;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApiButtUtils {

    /**
     * 蓝牙
     */
    private static BluetoothDevice mDevice;
    /**
     * context doubles as the "initialised" flag: each public API call checks it first and fails
     * with errorMsg when it is null.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private static String errorMsg = "失败,请初始化Jar包";

    /**
     * Many methods call this without a null check, so it must be set before any of them runs.
     */
    private static DqInitProjectCallBack dqInitProjectCallBacks;


    public static MyBleService myBleService;
    private static MyBleService.MyBinder myBinder;

    public static boolean isBindService = false;
    public static boolean isScanning;

    /**
     * Posts message 2 to the auth handler, then reposts itself every 3000 ms. It keeps firing
     * until it is removed from the handler.
     */
    private static final Runnable vkAutuRunable = new Runnable() {
        @Override
        public void run() {
            // A fresh Message each time, since a Message that has been sent is recycled by its
            // Looper and cannot be sent again.
            Message message = new Message();
            message.what = 2;
            getAuthHandler().sendMessage(message);
            getAuthHandler().postDelayed(this, 3000);
        }
    };

    private static AirModel3 airFanModel3, airTemModel3;

    static Handler getAuthHandler() {
        return authHandler;
    }



    public static void closeScan() {
        // Only acts when bound and a scan is actually running.
        if (myBinder != null && isScanning()) {
            myBinder.closeScan();
        }
    }

    public static void disConnect() {
        // Only acts when bound and connected.
        if (myBinder != null && isDeviceConnected()) {
            myBinder.disConnect(true);
        }
    }

    /**
     * Tears down in order: beacon scan, then scan, connection, binding and service, then stored
     * values. It does nothing when context is null, that is, before initialisation.
     */
    public static void delDeviceInfo() {
        if (context == null) {
            return;
        }

        if (MMKV.defaultMMKV().decodeInt("entry_type",0) == 1){
            unRegisterBeaconScan(context);
        }
        // Scan close and disconnect go through the binder, so they run before unbinding. Binder
        // and service references are dropped afterwards.
        if (gattServiceConn != null) {
            closeScan();
            disConnect();
            if (isBindService) {
                // isBindService makes sure unbindService is called only for a live binding.
                MyApplication.getContext().unbindService(gattServiceConn);
                isBindService = false;
            }

            if (AppUtils.isServiceRunning(context, MyBleService.class.getName())) {
                Intent intent = new Intent(context, MyBleService.class);
                MyApplication.getContext().stopService(intent);
            }
            myBinder = null;
            myBleService = null;
        }

        // The per-device store is named by devCode, so it must be read and cleared here, before
        // devCode is reset to empty below.
        String mmkv = MMKV.defaultMMKV().decodeString("devCode", "");
        if (!TextUtils.isEmpty(mmkv)){
            ThreadLogUtils.i("ApiButtUtils","delDeviceInfo: 删除当前设备的本地数据");
            MMKV.mmkvWithID(mmkv).clearAll();
        }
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

        // An empty code, or the 15-zero code that the log treats as a device without a
        // subscription, has no MQTT topic to cancel.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("devNetCode", ""))
                || MMKV.defaultMMKV().decodeString("devNetCode", "").equals("000000000000000")) {
            if (MMKV.defaultMMKV().decodeString("devNetCode", "").equals("000000000000000")){
                ThreadLogUtils.e("ApiButtUtils", "清空车辆成功,低成本设备无订阅号");
            }else {
                ThreadLogUtils.e("ApiButtUtils", "清空车辆成功,订阅号为空");
            }
        } else {
            // The heartbeat key is built from devNetCode, so it is cleared before devNetCode
            // itself is reset in either branch.
            MMKV.defaultMMKV().encode("heartBeat" + MMKV.defaultMMKV().decodeString("devNetCode", ""), "");
            if (Constant.isNetWork) {
                // The multi-level MQTT wildcard "#" drops every subtopic under
                // dev2app/<devNetCode>/ in one call. The code is read for the topic and the log
                // before it is erased.
                MQTTManager.getInstance(context)
                        .cancelMsg("dev2app/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/#");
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
        ServieceFactory.getInstance().createService(ReqInterface.class, getAppMetaData(application, "AppKey"), getAppMetaData(application, "AppSecret"))
                .dqAuthApp(getAppMetaData(application, "AppKey"), getAppMetaData(application, "AppSecret"), application.getPackageName(), uuidCode)
                .r0(TransformUtils.defaultSchedulers())
                .b(new HttpResultSubscriber<AuthApp>() {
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
        ThreadLogUtils.i("ApiButtUtils", "dqAuthAssistantKey副钥匙授权: " + devCode + " ; " + account + " ; " + power
                + " ; " + startTime + " ; " + endTime);
        if (context == null) {
            dqAuthAssistantKeyCallBack.dqAuthAssistantKeyOnError(errorMsg);
            return;
        }
        String dqKeyId = MMKV.defaultMMKV().decodeString("AppKey", "");
        String dqKeySecurity = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String unionId = MMKV.defaultMMKV().decodeString("clientId", "");
        // Missing credentials are reported through dqInitProjectCallBacks, not through the
        // caller's callback. The caller's callback does not fire in that case.
        if (TextUtils.isEmpty(dqKeyId) || TextUtils.isEmpty(dqKeySecurity)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
        } else {
            // Two requests are chained: the account is first turned into its union id, then the
            // key is granted from this client's clientId to that id.
            dqGetUnionId(account, new DqGetUnionIdCallBack() {
                @Override
                public void dqGetUnionIdSuccess(String assistantUnionId) {
                    // The sequence number is taken when the grant request is built.
                    ServieceFactory.getInstance().createService(ReqInterface.class, dqKeyId, dqKeySecurity)
                            .dqAuthAssistantKey(devCode, unionId, assistantUnionId, CommandSenderUtil.getSn(), power, startTime, endTime)
                            .r0(TransformUtils.defaultSchedulers())
                            .b(new HttpResultSubscriber<DqAuthKey>() {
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
        // Both outcomes are also logged through dqInitProjectCallBacks, so it must be set even
        // when context is present.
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
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<String>() {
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

    private static void dqAuthKeySendDatas() {
        // Precondition: when the device is connected, a DqMcuCommInfo JSON must already be stored
        // under this key. Its sn and data go into the BLE command.
        String mcuStringData = MMKV.defaultMMKV().decodeString("DqMcuCommInfo", "");
        DqMcuCommInfo dqMcuCommInfo = new Gson().fromJson(mcuStringData, DqMcuCommInfo.class);
        if (isDeviceConnected()) {
            byte[] bytes = CommandSenderUtil.assistantKeyAuth(dqMcuCommInfo.getSn(),
                    MMKV.defaultMMKV().decodeString("clientId", ""), dqMcuCommInfo.getData());

            if (myBleService != null && myBinder != null) {
                ThreadLogUtils.i("ApiButtUtils", "dqAuthKeySendDatas: 发送副钥匙蓝牙鉴权指令");
                myBinder.writeData(bytes, false);
                // Starts the 3 s repeating poll; the first run is 3 s after the BLE auth command
                // is written.
                authHandler.postDelayed(vkAutuRunable, 3000);
            }
        } else {
            // Not connected: reported as channel 1, code 12, only when the project callback is
            // set.
            if (dqInitProjectCallBacks != null) {
                dqInitProjectCallBacks.dqBleMqttStateChanged(1, 12, "蓝牙未连接");
            }
        }
    }


    /**
     * 获取副钥匙
     */
    public static void dqAuthKeys(String devCode, String pageSize, String pageIndex, DqAuthKeysCallBack dqAuthKeysCallBack) {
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
                    .dqAuthKeys(unionId, pageIndex, devCode, pageSize)
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<DqAuthKeys>() {
                        @Override
                        public void onSuccess(DqAuthKeys dqAuthKeys) {
                            // Auth data, auth index and source data are blanked on every key
                            // before the page reaches the caller. The page list must not be null.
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
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<DqAuthDevs>() {
                        @Override
                        public void onSuccess(DqAuthDevs dqAuthDevs) {
                            Log.e("获取有权限的设备：",dqAuthDevs.toString());
                            // The stored "CarList" is replaced with the page just received.
                            ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class).clear();
                            ListDataSave.getInstance(getContext()).setDataList("CarList", dqAuthDevs.getPage());

                            // devCode and devSn are both filled from devSn. An empty page yields
                            // an empty result page and an empty "DevCodeList".
                            List<String> devCodeList = new ArrayList<String>();
                            DqAuthAPPDevs dqAuthAPPDevs = new DqAuthAPPDevs();
                            dqAuthAPPDevs.setPageIndex(dqAuthDevs.getPageIndex());
                            dqAuthAPPDevs.setPageSize(dqAuthDevs.getPageSize());
                            dqAuthAPPDevs.setTotal(dqAuthDevs.getTotal());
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
     * Sends an air-control command over BLE when connected. Otherwise it sends over MQTT, but only
     * if the vehicle is online, remote permission is granted and devSupport allows the function on
     * channel 2.
     */
    private static void baseAirCtl(String funType, int model, int ac1_key, int tem) {
        if (model == -1) {
            tem = model;
        }
        String dLStoreKey = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndex = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        // One sequence number serves the command on either channel. On the remote path it is taken
        // before the server round trips.
        int sn = CommandSenderUtil.getSn();
        // devNetCode is read once, before the async online check, so the later publish goes to the
        // code stored at the time of the call.
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        // tem is reassigned above, so the anonymous callbacks below cannot capture it. This copy
        // is effectively final. With model -1, tem and temFinal both become -1.
        int temFinal = tem;
        if (isDeviceConnected()) {
            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport",0);
            ThreadLogUtils.i("devSupport","devSupport:"+devSupport+"-->"+Integer.toBinaryString(devSupport));
            // 1：发送蓝牙，2：发送MQTT
            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 1,funType, devSupport)) {
                return;
            }

            // The BLE path uses the stored bleRandom. The remote path instead fetches a fresh
            // random code from the server before building the same command.
            int random = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
            byte[] order = CommandSenderUtil.sendAirCmd(ac1_key, random, Base64Utils.decode(dLStoreKey), sn, temFinal, authIndex);


            if (myBleService != null && myBinder != null) {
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
                    if (dqVehOnline.isOnline()) {
                        boolean dist = ApiUtils.isDistancePms(getContext());
                        if (dist) {
                            int devSupport = MMKV.defaultMMKV().decodeInt("devSupport",0);
                            ThreadLogUtils.i("devSupport","devSupport:"+devSupport+"-->"+Integer.toBinaryString(devSupport));
                            if (!ApiUtils.isUsAble(dqInitProjectCallBacks, 2, funType, devSupport)) {
                                return;
                            }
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
                            // Channel 2 errors: code 8 means no remote permission, code 2 means
                            // the device is offline.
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
     * Builds config type 3 carrying the start time. It goes over BLE when a device is known and
     * connected, otherwise it is published to app2dev/<devNetCode>.
     */
    public static void configStartTime(Integer time) {
        byte[] config = CommandSenderUtil.sendConfig(3, time, null, null);
        ThreadLogUtils.e("startData", Arrays.toString(config));
        if (mDevice != null && isDeviceConnected()) {
            //调试打印
            McuCommPackage mcuCommPackage = new McuCommPackage();
            // The unpack only feeds the debug log. Its exceptions are caught so the write still
            // happens.
            try {
                ThreadLogUtils.e("startData", mcuCommPackage.Prtc_UnPackage(config, config.length).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Success is reported as code 37 on channel 1 before the write is issued. The MQTT
            // branch reports the same code on channel 2.
            dqInitProjectCallBacks.dqBleMqttReadDataSuccess(1, 37, new VehStatus(), "配置启动时间");
            if (myBleService != null && myBinder != null) {
                myBinder.writeData(config, true);
            }
        } else {
            dqInitProjectCallBacks.dqBleMqttReadDataSuccess(2, 37, new VehStatus(), "配置启动时间");
            MQTTManager.getInstance(context).publish("app2dev/" + MMKV.defaultMMKV().decodeString("devNetCode", ""), config, false, 0);
        }
    }
}

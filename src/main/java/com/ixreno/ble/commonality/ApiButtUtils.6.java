package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ixreno.bean.AirModel3;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqAuthDevUsers;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.bean.DqVehState;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.BleUtil;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.CommandSenderUtil;
import com.ixreno.network.Constant;
import com.ixreno.network.ReqInterface;
import com.ixreno.network.broadcast.NetUtil;
import com.ixreno.network.callback.DqAuthAppCallBack;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqAuthKeyBackCallBack;
import com.ixreno.network.callback.DqGetUnionIdCallBack;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqSendAuthCmdCallBack;
import com.ixreno.network.callback.DqTransferVehCallBack;
import com.ixreno.network.callback.DqVehOnlineCallBack;
import com.ixreno.network.callback.DqVehStateCallBack;
import com.ixreno.network.callback.DqVehUnLockCallBack;
import com.ixreno.network.http.HttpResultSubscriber;
import com.ixreno.network.http.ServieceFactory;
import com.ixreno.network.http.TransformUtils;
import com.ixreno.network.utils.ApiUtils;
import com.ixreno.utils.ResCodeUtils;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.service.MyBleService;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static entry point that binds the SDK to a vehicle: local or network init, server-side auth of
 * the Bluetooth key, MQTT subscription and vehicle REST calls. State is shared through static
 * fields and MMKV.
 */
public class ApiButtUtils {

    /**
     * Holds the Application passed to dqLoginInitProject, so it does not tie up an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static DqInitProjectCallBack dqInitProjectCallBacks;
    private static MyBleService.MyBinder myBinder;
    private static BluetoothDevice mDevice; //当前连接的设备
    private static String errorMsg = "失败,请初始化Jar包";
    private static AirModel3 airFanModel3;
    private static AirModel3 airTemModel3;

    public static Handler mHandler;
    public static MyBleService MyBleService_2;
    private static boolean isSendLog = false;

    /**
     * 保存解锁标志，蓝牙已连接时发送蓝牙认证指令
     *
     * @param isReadData 保存为 isUnlock 的值
     */
    public static void dqGetUnlockState(boolean isReadData) {


        // Saved before the connection check, so the flag is stored even when no device is
        // connected.
        MMKV.defaultMMKV().encode("isUnlock", isReadData);
        if (isDeviceConnected()) {
            byte[] data = CommandSenderUtil.sendBLCmd();
            // Written only when both the service and its binder are set; otherwise the command is
            // built but not sent.
            if (MyBleService_2 != null && myBinder != null) {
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
        ApiButtUtils.context = contexts;
        ApiButtUtils.dqInitProjectCallBacks = dqInitProjectCallBacks;

        ArrayList<DqAuthDevPageBean> appListx = ListDataSave.getInstance(contexts).getDataList("CarList", DqAuthDevPageBean.class);


        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        // A stored clientId means an earlier successful login, so initialisation finishes locally
        // without a network call.
        if (!TextUtils.isEmpty(clientId)) {
            // The Handler is created once, on the main looper, and reused across inits.
            if (mHandler == null) {
                mHandler = new Handler(context.getMainLooper());
            }
            // AppKey, AppSecret and the package name are rewritten from the manifest on every
            // local init; the request methods later read them from MMKV.
            MMKV.defaultMMKV().encode("AppKey", getAppMetaData(context, "AppKey"));
            MMKV.defaultMMKV().encode("AppSecret", getAppMetaData(context, "AppSecret"));
            MMKV.defaultMMKV().encode("PackageName", context.getPackageName());
            // Reports the cached car list read above.
            dqInitProjectCallBacks.dqInitProjectSuccess(0, "本地初始化jar包成功", getAppListDatas(appListx));
            // Set only after the success callback has run.
            Constant.isInitJAR = true;
            // MQTT is started only when not already connected, so repeated init does not
            // reconnect.
            if (!MQTTManager.getInstance(ApiButtUtils.context).isConnected()) {
                initMqqtApp(clientId);
            }
        } else {
            // With no stored clientId, a network login is required; without a network the caller
            // is told to log in.
            if (NetUtil.isNetworkAvailable(context)) {
                dqAuthApp(contexts, uniqueID, new DqAuthAppCallBack() {
                    @Override
                    public void authAppError(String error) {
                        // The error is kept as errorMsg, so later calls that find no context
                        // report it.
                        ApiButtUtils.setErrorMsg(error);
                        getDqInitProjectCallBack().dqInitProjectOnError(0, error);
                    }

                    @Override
                    public void authAppSuccess(String appType) {
                        startProject(uniqueID, appType);
                    }
                });
            } else {

                dqInitProjectCallBacks.dqInitProjectOnError(0, "请用户去登录");
            }


        }


    }


    /**
     * 车辆鉴权
     */
    private static void dqSendAuthCmd(int bleRandom, DqSendAuthCmdCallBack dqSendAuthCmdCallBacks) {
        // The sequence number is read once, before the request, and that same value is used in the
        // callback however long the request takes.
        int sn = CommandSenderUtil.getSn();

        // All of these default to empty or 0 when dqSetDev has not stored them yet.
        String authKeyP = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndex = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        /* 查询设备授权用户列表*/
        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqAuthDevUsers(clientId, devCode).r0(TransformUtils.defaultSchedulers())
                .b(new HttpResultSubscriber<DqAuthDevUsers>() {
                    @Override
                    public void onSuccess(DqAuthDevUsers datas) {
                        // The auth command is built only after the user list returns, because it
                        // needs sync1 and sync2 from the server. It also uses the sn read at the
                        // start and the stored authKey, which is kept as Base64 and decoded here.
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
        ThreadLogUtils.i("ApiButtUtils", "dqSetAuthKeyResult副钥匙鉴权认证结果1: " + Arrays.toString(value));
        ThreadLogUtils.i("ApiButtUtils", "dqSetAuthKeyResult副钥匙鉴权认证结果2: " + devId.toString());
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");

        //上报鉴权结果
        dqAuthKeyBack(devId.getDevId(), clientId, new String(Base64Utils.encode(value)), devId.getSn(), devId.getUid_index(), new DqAuthKeyBackCallBack() {
            @Override
            public void dqAuthKeyBackOnError(String error) {

                // If the upload fails, this goes through dqInitProjectSuccess with code 13 and the
                // cached car list, not through an error callback.
                ArrayList<DqAuthDevPageBean> appListx = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                getDqInitProjectCallBack().dqInitProjectSuccess(13, "上传鉴权认证结果失败,失败原因:" + error, getAppListDatas(appListx));

            }

            @Override
            public void dqAuthKeyBackSuccess(String data) {
                // The result is uploaded whatever the outcome. Vehicle sync and the new Bluetooth
                // auth command follow only when resp_code is 1 and rsp is 0.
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

                            // Device info is fetched before the Bluetooth auth data is resent.
                            dqGetDevInfo(devId.getDevId(), 0);

                            if (MyBleService_2 != null && myBinder != null) {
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
        // Only the first entry whose devSn equals iscan is applied, because of the break below. If
        // nothing matches, no stored value changes, and the Bluetooth step after the loop still
        // works from the previously stored macAdress.
        for (int i = 0; i < list.size(); i++) {
            Log.d("ApiButtUtils", "dqSetDev有权限的设备列表: " + list.get(i).toString());
            if (list.get(i).getDevSn().equals(iscan)) {
                // These keys are what the other methods here read back.
                MMKV.defaultMMKV().encode("devCode", list.get(i).getDevSn());
                MMKV.defaultMMKV().encode("devNetCode", list.get(i).getDevNetCode());

                MMKV.defaultMMKV().encode("authIndex", list.get(i).getAuthIndex());
                MMKV.defaultMMKV().encode("authKey", list.get(i).getAuthKey());

                MMKV.defaultMMKV().encode("macAdress", list.get(i).getDevMac());
                MMKV.defaultMMKV().encode("scanType", list.get(i).getUuid());
                MMKV.defaultMMKV().encode("isOwer", list.get(i).getIsOwer());
                MMKV.defaultMMKV().encode("power", ApiUtils.getIntLastData(list.get(i).getPower()));
                MMKV.defaultMMKV().encode("devSupport", list.get(i).getDevSupport());
                // Reset on every device bind.
                MMKV.defaultMMKV().encode("isSendAuthKey", false);
                List<AirModel3> airData = list.get(i).getAirData();
                if (airData != null && airData.size() > 0) {
                    // Only data types 40 and 41 are kept, and a later entry of the same type
                    // replaces an earlier one. The static models are not cleared, so a device
                    // without such entries leaves the previous device's models in place.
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

                // A devNetCode of fifteen zeros is treated as "no network module bound", so no
                // dev2app subscription is made for it.
                if (MMKV.defaultMMKV().decodeString("devNetCode", "").equals("000000000000000")) {
                    setDqMqttStateInfo(1, "低成本设备未绑定网络模块");
                    ThreadLogUtils.d("低成本设备", "未绑定网络模块，不订阅dev2app消息！");
                } else {
                    if (ApiUtils.isDistancePms(ApiUtils.getIntLastData(list.get(i).getPower()))) {
                        // The subscription covers every subtopic under dev2app/<devNetCode>, at
                        // QoS 1, and only when the stored power grants remote permission.
                        MQTTManager.getInstance(context).subscribeMsg("dev2app/" + MMKV.defaultMMKV().decodeString("devNetCode", "") + "/#", 1);
                        setDqMqttStateInfo(3, "");
                    } else {
                        setDqMqttStateInfo(1, "没有远程权限");
                    }
                }
                dqInitProjectCallBacks.dqInitProjectSuccess(5, "绑定" + MMKV.defaultMMKV().decodeString("devCode", "") + "设备成功", getAppListDatas(list));
                break;
            }
        }

        // This runs whether or not the loop found a match.
        if (BleUtil.isBleEnable(context)) {
            // The service is not restarted when the same MAC is already connected.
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

        // Only the owner (isOwer == 1) resyncs; for anyone else this does nothing. bleRandom
        // defaults to 0 when it was never stored.
        if (MMKV.defaultMMKV().decodeInt("isOwer", 0) == 1)
            dqSendAuthCmd(MMKV.defaultMMKV().decodeInt("bleRandom", 0), new DqSendAuthCmdCallBack() {
                @Override
                public void dqSendAuthCmdOnError(String error) {
                    getDqInitProjectCallBack().dqInitNetWorkError(error);
                }

                @Override
                public void dqSendAuthCmdSuccess(byte[] type) {
                    if (MyBleService_2 != null && myBinder != null) {
                        myBinder.writeData(type, true);
                    }
                }
            });
    }


    /**
     * 过户车辆
     */
    public static void dqTransferVeh(String vehId, String toClientId, DqTransferVehCallBack dqSynCarCallBacks) {
        // A null context means dqLoginInitProject has not run yet.
        if (context == null) {
            dqSynCarCallBacks.dqTransferVehOnError(errorMsg);
            return;
        }

        final String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        final String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        final String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        // When AppKey or AppSecret is missing, the error goes to the init callback and the
        // caller's callback is never called.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            dqInitProjectCallBacks.dqInitProjectOnError(0, errorMsg);
            return;
        }

        dqGetUnionId(toClientId, new DqGetUnionIdCallBack() {
            @Override
            public void dqGetUnionIdSuccess(String toUnionId) {
                ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqTransferVeh(clientId, toUnionId, vehId).r0(TransformUtils.defaultSchedulers())
                        .b(new HttpResultSubscriber<String>() {
                            @Override
                            public void onSuccess(String datas) {
                                String devCodes = MMKV.defaultMMKV().decodeString("devCode", "");
                                // Local device data is deleted only when the transferred vehicle
                                // is the one currently bound.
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
                                        // The caller hears of success only after the resync
                                        // succeeds. If the resync fails, only the init callback is
                                        // told, with code 7.
                                        dqSynCarCallBacks.dqTransferVehSuccess(datas);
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

        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehOnline(veh).r0(TransformUtils.defaultSchedulers())
                .b(new HttpResultSubscriber<DqVehOnline>() {
                    @Override
                    public void onSuccess(DqVehOnline datas) {
                        // clientId is blanked before the result reaches the caller.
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
        ThreadLogUtils.i("ApiButtUtils", "dqVehState: 权限" + power);
        // A null callback returns silently before any other check.
        if (dqSynCarCallBacks == null) {
            return;
        }
        if (context == null) {
            dqSynCarCallBacks.dqVehStateOnError(errorMsg);
            return;
        }

        // The permission check comes before the credential check, so no request is made without
        // remote permission.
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

        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehState(clientIds).r0(TransformUtils.defaultSchedulers())
                .b(new HttpResultSubscriber<List<DqVehState>>() {
                    @Override
                    public void onSuccess(List<DqVehState> datas) {
                        // An empty list, or one whose first entry is null, is swapped for a single
                        // all-zero DqVehState. The success callback therefore always gets a list
                        // with a non-null first element.
                        if (datas.size() >= 1 && datas.get(0) != null) {
                            dqSynCarCallBacks.dqVehStateSuccess(datas);
                        } else {
                            List<DqVehState> list = new ArrayList<>();
                            list.add(new DqVehState(0, 0, "", "", 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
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

        ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).dqVehUnlock(veh, clientId).r0(TransformUtils.defaultSchedulers())
                .b(new HttpResultSubscriber<String>() {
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
}

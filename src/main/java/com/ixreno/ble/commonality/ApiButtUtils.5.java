package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.ixreno.bean.BindDevResponse;
import com.ixreno.bean.CanAuthKeyResponse;
import com.ixreno.bean.CarModels;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqDevRandomCode;
import com.ixreno.bean.DqGpsInfos;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.McuComm;
import com.ixreno.network.Constant;
import com.ixreno.network.ReqInterface;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqAuthUserCallBack;
import com.ixreno.network.callback.DqBindDeviceCallBack;
import com.ixreno.network.callback.DqCanAuthKeyCallBack;
import com.ixreno.network.callback.DqCarModelsCallBack;
import com.ixreno.network.callback.DqDelAuthKeyCallBack;
import com.ixreno.network.callback.DqDelVehDeviceCallBack;
import com.ixreno.network.callback.DqDevRandomCodeCallBack;
import com.ixreno.network.callback.DqDeviceGpsCallBack;
import com.ixreno.network.callback.DqGetPoweCallback;
import com.ixreno.network.callback.DqGetUnionIdCallBack;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqSendAuthCmdCallBack;
import com.ixreno.network.http.HttpResultSubscriber;
import com.ixreno.network.http.ServieceFactory;
import com.ixreno.network.http.TransformUtils;
import com.ixreno.network.utils.ApiUtils;
import com.google.gson.Gson;
import com.renrono.kenide.log.ThreadLogUtils;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points for the network calls. Results come back through callback objects, never as
 * return values. Most calls first check the static context, then read AppKey and AppSecret from
 * the default MMKV store, and report code 0 to the init callback when either is empty.
 */
public class ApiButtUtils {
    /**
     * The context is held in a static field, hence the lint suppression. Null here means not
     * initialised, and the request methods then answer with errorMsg instead of sending.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static Context context;
    private static DqInitProjectCallBack dqInitProjectCallBacks;
    public static Handler mHandler;
    private static String errorMsg = "失败,请初始化Jar包";

    /**
     * Unlike the other requests, the credentials come from getAppMetaData, not from MMKV. They are
     * sent in the request together with the package name, as well as to the service factory.
     */
    private static void dqAuthUser(Application context, String platformUserId, final DqAuthUserCallBack dqAuthUserCallBack) {
        ServieceFactory.getInstance().createService(ReqInterface.class, getAppMetaData(context, "AppKey"), getAppMetaData(context, "AppSecret"))
                .dqAuthUser(getAppMetaData(context, "AppKey"), getAppMetaData(context, "AppSecret"), context.getPackageName(), platformUserId)
                .r0(TransformUtils.defaultSchedulers())
                .b(new HttpResultSubscriber<String>() {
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
        // The context check comes before any MMKV read. With no context only the caller's own
        // error callback is called, and nothing is sent.
        if (context == null) {
            dqBindDeviceCallBack.dqBindDeviceOnError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        String clientId = MMKV.defaultMMKV().decodeString("clientId", "");
        // Empty credentials are reported to the shared init callback with code 0, not to
        // dqBindDeviceCallBack, so the caller of this method gets no callback in that case.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret)
                    .dqBindDev(clientId, devSn)
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<BindDevResponse>() {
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
                                    // Blank series, brand and model become "", so the bind
                                    // callback never sees null in these fields.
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
                                    // Code 1 tells the init callback that binding and the vehicle
                                    // sync both succeeded, and passes the fresh device list.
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
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<CanAuthKeyResponse>() {
                        @Override
                        public void onSuccess(CanAuthKeyResponse authKey) {
                            ThreadLogUtils.e("startData当前设备进行鉴权认证", authKey.toString());
                            // The auth field is Base64 text. Its decoded bytes are unpacked by
                            // McuCommPackage into the command that is cached below as Gson JSON
                            // under "DqMcuCommInfo".
                            byte[] data = Base64Utils.decode(authKey.getAuth());
                            McuCommPackage mcuCommPackage = new McuCommPackage();
                            try {
                                // If unpacking or building the result throws, the exception is
                                // only printed. Nothing is stored, isSendAuthKey keeps its old
                                // value and neither callback fires.
                                McuComm.McuCommInfo mcuCommInfo = mcuCommPackage.Prtc_UnPackage(data, data.length);
                                DqMcuCommInfo dqMcuCommInfo = new DqMcuCommInfo(mcuCommInfo.getCmd(), mcuCommInfo.getSn(), new String(mcuCommInfo.getUid().Z()), mcuCommInfo.getAction(), new String(mcuCommInfo.getDevId().Z()), mcuCommInfo.getData().Z(), mcuCommInfo.getUidIndex());
                                // All fields are written to MMKV before the connection check,
                                // because that check reads macAdress back from the store rather
                                // than from authKey.
                                MMKV.defaultMMKV().encode("isSendAuthKey", true);
                                MMKV.defaultMMKV().encode("macAdress",authKey.getMac());
                                MMKV.defaultMMKV().encode("scanType", authKey.getUuid());
                                MMKV.defaultMMKV().encode("power", ApiUtils.getIntLastData(authKey.getPower()));
                                MMKV.defaultMMKV().encode("devSupport",authKey.getSupport());
                                MMKV.defaultMMKV().encode("DqMcuCommInfo", new Gson().toJson(dqMcuCommInfo));
                                //判断当前蓝牙设备是否已连接
                                if (getDevice() != null && getDevice().getAddress().equalsIgnoreCase(MMKV.defaultMMKV().decodeString("macAdress", "")) && isDeviceConnected()) {
                                    authKeySendDatas();
                                }else {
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
                            }

                        }

                        @Override
                        public void _onError(String error) {
                            // A failed request clears isSendAuthKey and reports code 3 to the init
                            // callback as well as to the caller.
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
        if (context == null) {
            return;
        }
        // The init flag is cleared first, then stored device info, the MQTT client, the handler
        // and the saved lists. The static context is kept, so later calls still pass their context
        // checks.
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
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<String>() {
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
                            // An empty server reply is replaced with a fixed success text, so the
                            // callback always receives non-empty text.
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
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            //解除绑定的是当前设备时删除本地设备信息，同步车辆成功之后回调给用户
                            if(MMKV.defaultMMKV().decodeString("devCode","").equals(devSn)){
                                delDeviceInfo();
                            }
                            // The caller hears of success only after the list resync succeeds. On
                            // resync failure only the init callback gets code 6, and
                            // dqDelVehDeviceCallBack gets nothing.
                            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                                @Override
                                public void dqAuthDevsOnError(String error) {
                                    ApiButtUtils.getDqInitProjectCallBack().dqInitProjectOnError(6, "删除车辆同步车辆信息失败" + error);
                                }

                                @Override
                                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAppDevs) {
                                    dqDelVehDeviceCallBack.dqDelVehDeviceSuccess(s);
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
        // Removes at most the first entry with this Sn. The list is saved back under "listMcu"
        // even when it ends up empty, which clears the stored list. With no match it is saved
        // unchanged.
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
        if (context == null) {
            dqDevRandomCodeCallBack.dqDevRandomCodeOnError(errorMsg);
            return;
        }
        // An empty network code fails the caller with errorMsg and also sends code 14 to the init
        // callback. No request is made.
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
                    .r0(TransformUtils.defaultSchedulers()).b(new HttpResultSubscriber<DqDevRandomCode>() {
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
                    .r0(TransformUtils.defaultSchedulers()).b(new HttpResultSubscriber<DqGpsInfos>() {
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
        if (context == null) {
            dqCarModelsCallBack.carModelError(errorMsg);
            return;
        }
        String appKey = MMKV.defaultMMKV().decodeString("AppKey", "");
        String appSecret = MMKV.defaultMMKV().decodeString("AppSecret", "");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            ServieceFactory.getInstance().createService(ReqInterface.class, appKey, appSecret).carModels()
                    .r0(TransformUtils.defaultSchedulers()).b(new HttpResultSubscriber<List<CarModels>>() {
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
     * Without a context this returns a new empty list rather than null, so callers can iterate the
     * result without a null check.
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
        // Uses the context parameter rather than the static field and has no initialisation check,
        // so it reads the saved lists even before the static context is set.
        ArrayList<String> dataLists = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);
        //获取已在手机在有权限的车辆列表信息
        ArrayList<DqAuthDevPageBean> dataList = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
        // The network resync runs only when one of the cached lists is null, not when it is empty.
        // With a cached match, onSuccessed fires once per CarList entry with that serial, so it
        // never fires if only DevCodeList holds the serial.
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
                            // This goes through dqAuthDevsOnError, so onFailed receives that
                            // method's fixed list-failure text, not the permission text passed
                            // here.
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
     * Sends AppKey, AppSecret and the package name stored under "PackageName" in the request. A
     * missing package name is sent as "".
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
                    .r0(TransformUtils.defaultSchedulers())
                    .b(new HttpResultSubscriber<String>() {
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

}

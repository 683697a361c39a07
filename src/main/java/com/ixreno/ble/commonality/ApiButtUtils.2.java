package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.bean.DqMcuCommInfoResult;
import com.ixreno.ble.utils.BleUtil;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.network.Constant;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqCanAuthKeyCallBack;
import com.renrono.kenide.log.ThreadLogUtils;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;

public class ApiButtUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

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
        // With no stored context the call returns without reporting anything, so no callback fires
        // and the caller gets no error.
        if (context == null) {
            return;
        }
        ArrayList<String> authCodeList = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);
        ArrayList<DqAuthDevPageBean> arrayList = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
        // Either list missing means the local vehicle data is unusable, so a sync is run before
        // any lookup by devCode.
        if (authCodeList == null || arrayList == null) {
            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {

                @Override
                public void dqAuthDevsOnError(String reason) {
                    getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                    ThreadLogUtils.e("本地存在鉴权结果", "使用本地鉴权成功结果进行连接蓝牙");
                    if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", ""))
                            || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("authKey"))) {
                        return;
                    }
                    if (BleUtil.isBleEnable(getContext())) {
                        // The BLE service is skipped only when the current device has the stored
                        // MAC and is already connected. Any other device, or a disconnected one,
                        // leads to a new start.
                        if (getDevice() != null && getDevice().getAddress().equals(MMKV.defaultMMKV().decodeString("macAdress", ""))) {
                            if (isDeviceConnected()) {
                                getDqInitProjectCallBack().dqBleMqttConnectSuccess(1, 11, "当前设备蓝牙已在连接中状态");
                                return;
                            }
                        }
                        startBleService();
                    } else {
                        getDqInitProjectCallBack().dqBleMqttConnectOnError(1, 10, "蓝牙未打开");
                    }
                }

                @Override
                public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevsBeans) {
                    // The lists are read again from storage after the sync. The outer locals are
                    // not used here, since at least one of them was null when this branch was
                    // entered.
                    ArrayList<String> authCodeList = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                    ArrayList<DqAuthDevPageBean> arrayList = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);

                    if (authCodeList != null && arrayList != null) {
                        if (authCodeList.contains(devCode)) {
                            setDevList(arrayList, devCode);
                        } else {
                            // Only isOwer == 0 downloads activation data for a vehicle missing
                            // from the synced list. Any other value only logs and sends no
                            // callback.
                            if (isOwer == 0) {
                                getDqInitProjectCallBack().dqInitProjectSuccess(7, "副钥匙开始下载激活数据", getAppListDatas(arrayList));
                                getDqInitProjectCallBack().dqLog("副钥匙开始下载激活数据");
                                ThreadLogUtils.e("副钥匙", "副钥匙开始下载激活数据");
                                // This snapshot is taken before the request and is the one
                                // searched later in the error callback.
                                ArrayList<DqMcuCommInfo> dqMcuCommInfos = getMcuCommInfoLists();
                                // The flag starts true and becomes false if any stored result for
                                // this devCode has action 1. The loop does not stop at the first
                                // match, and no later entry sets it back to true.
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

                                // When offline, no request is sent. devCode is saved under
                                // NoWorkDevCode, the same as when the request fails with the
                                // network error message.
                                if (Constant.isNetWork) {
                                    dqCanAuthKey(devCode, new DqCanAuthKeyCallBack() {
                                        @Override
                                        public void dqCanAuthKeyOnError(String reason) {
                                            getDqInitProjectCallBack().dqInitProjectSuccess(9, "副钥匙激活数据下载失败,失败原因:" + reason, getAppListDatas(arrayList));
                                            getDqInitProjectCallBack().dqLog("副钥匙激活数据下载失败,失败原因:" + reason);

                                            ArrayList<String> devLists = new ArrayList<>();
                                            // Every cached entry whose device id equals devCode is
                                            // passed to dqDeleteData, not just the first, so no
                                            // stale activation data stays for it.
                                            for (int i = 0; i < dqMcuCommInfos.size(); i++) {
                                                String devCodes = dqMcuCommInfos.get(i).getDevId();
                                                devLists.add(devCodes);
                                                if (devCode.equals(devCodes)) {
                                                    dqDeleteData(dqMcuCommInfos.get(i));
                                                }
                                            }
                                            // Only this exact message adds status 10 and records
                                            // NoWorkDevCode. Any other reason, or null, ends with
                                            // the status 9 report alone.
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
                                            // devCode is saved before the BLE service starts, so
                                            // it is already stored when scanning begins.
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
            // Both lists are present here. A devCode already in the local list goes straight to
            // dqSetDev with no network request.
            if (authCodeList.contains(devCode)) {
                dqSetDev(arrayList, devCode);
            } else {
                // An unknown devCode forces a sync. Unlike the first branch, a sync failure here
                // only reports error 5 and does not try the stored MAC or key.
                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                    @Override
                    public void dqAuthDevsOnError(String reason) {
                        getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                    }

                    @Override
                    public void dqAuthDevsSuccess(DqAuthAPPDevs dqAuthAPPDevsBean) {
                        // As in the first branch, the lists are read again after the sync rather
                        // than reusing the outer locals.
                        ArrayList<String> authCodeList = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                        ArrayList<DqAuthDevPageBean> arrayList = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                        if (authCodeList != null && arrayList != null) {
                            if (authCodeList.contains(devCode)) {
                                setDevList(arrayList, devCode);
                            } else {
                                // Same rule as above: only isOwer == 0 downloads activation data
                                // for an unlisted vehicle.
                                if (isOwer == 0) {
                                    getDqInitProjectCallBack().dqInitProjectSuccess(7, "副钥匙开始下载激活数据", getAppListDatas(arrayList));
                                    getDqInitProjectCallBack().dqLog("副钥匙开始下载激活数据");
                                    ArrayList<DqMcuCommInfo> dqMcuCommInfos = getMcuCommInfoLists();
                                    // The flag starts true. Any stored result for this devCode
                                    // with action 1 sets it to false.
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
                                                // Every cached entry for devCode is deleted, so a
                                                // later attempt starts without old data.
                                                for (int i = 0; i < dqMcuCommInfos.size(); i++) {
                                                    String devCodes = dqMcuCommInfos.get(i).getDevId();
                                                    devLists.add(devCodes);
                                                    if (devCode.equals(devCodes)) {
                                                        dqDeleteData(dqMcuCommInfos.get(i));
                                                    }
                                                }
                                                // Only this exact network error message sets
                                                // NoWorkDevCode. Other failures end at status 9.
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
                                                // devCode is stored before startBleService is
                                                // called.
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
                            // The sync reported success, but storage still lacks one of the lists,
                            // so the caller is asked to sync vehicle info.
                            getDqInitProjectCallBack().dqInitProjectOnError(1, "请同步车辆信息");
                        }
                    }
                });
            }
        }
    }

}

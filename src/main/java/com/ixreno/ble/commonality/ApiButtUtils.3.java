package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqAuthDevPageBean;
import com.ixreno.bean.DqMcuCommInfo;
import com.ixreno.bean.DqMcuCommInfoResult;
import com.ixreno.ble.utils.BleUtil;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.network.Constant;
import com.ixreno.network.callback.DqAuthDevsCallBack;
import com.ixreno.network.callback.DqCanAuthKeyCallBack;
import com.ixreno.network.callback.DqGetDevInfoCallBack;
import com.ixreno.network.utils.ApiUtils;
import com.renrono.kenide.log.ThreadLogUtils;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;

public class ApiButtUtils {

    /**
     * Kept in a static field. dqGetDevInfo does nothing until it is set.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     *  获取设备详细信息
     */
    public static void dqGetDevInfo(String code, int power, DqGetDevInfoCallBack dqGetDevInfoCallBack) {
        ArrayList<String> devCodelist;
        ArrayList<DqAuthDevPageBean> listData;
        // With no context the method returns without calling any callback, so the caller is never
        // told.
        if(context == null) return;
        devCodelist = ListDataSave.getInstance(context).getDataList("DevCodeList", String.class);

        Log.d("ApiButtUtils", "dqGetDevInfo: " + devCodelist.toString());
        Log.d("ApiButtUtils", "dqGetDevInfo: " + code);

        listData = ListDataSave.getInstance(context).getDataList("CarList", DqAuthDevPageBean.class);
        // With no cached vehicle list, the server sync runs first and every decision is made in
        // its callbacks.
        if (listData == null) { //本地没有车辆列表，先同步车辆
            dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                @Override
                public void dqAuthDevsOnError(String reason) {
                    getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                    ThreadLogUtils.e("本地存在鉴权结果","使用本地鉴权成功结果进行连接蓝牙");
                    // Falls back to the stored pairing only when both macAdress and authKey are
                    // present. If either is empty, the sync error is the only callback the caller
                    // gets.
                    if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", "")) || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("authKey"))) {
                        return;
                    }
                    if(BleUtil.isBleEnable(getContext())){
                        // If the stored address is already connected, this reports status 11
                        // rather than restarting the service.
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
                    // Reads both lists from storage again instead of using the outer values, which
                    // were null or lacked this code when the sync began.
                    ArrayList<String> devCodelist = ListDataSave.getInstance(getContext()).getDataList("DevCodeList", String.class);
                    ArrayList<DqAuthDevPageBean> listData = ListDataSave.getInstance(getContext()).getDataList("CarList", DqAuthDevPageBean.class);
                    if (devCodelist == null || listData == null) {
                        getDqInitProjectCallBack().dqInitProjectOnError(1, "请同步车辆信息");
                        return;
                    } else {
                        if (devCodelist.contains(code)) {
                            // Fires the callback once for each entry whose DevSn matches. It can
                            // fire more than once, or not at all if DevCodeList holds the code but
                            // CarList does not.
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
                            // Set to true first and cleared below only if a stored result for this
                            // code has action 1, so an empty result list leaves it true.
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
                                        // Removes every cached MCU entry whose devId equals this
                                        // code, so a failed download leaves no stale activation
                                        // data for it.
                                        for (int j = 0; j < dqMcuCommInfos.size(); j++) {
                                            String string = dqMcuCommInfos.get(j).getDevId();
                                            devId.add(string);
                                            if (code.equals(string)) {
                                                dqDeleteData(dqMcuCommInfos.get(j));
                                            }

                                        }
                                        if (reason != null) {
                                            // Only this exact error text counts as "offline". It
                                            // then gets the same status 10 and NoWorkDevCode as
                                            // the offline branch. Any other text stops at status
                                            // 9.
                                            if (reason.equals("网络连接错误，请检查您的网络设置")) {
                                                getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(listData));
                                                getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                                // Records which code is waiting so it can be loaded
                                                // once the network returns, as the message promises.
                                                MMKV.defaultMMKV().encode("NoWorkDevCode", code);
                                            }

                                        }
                                    }

                                    @Override
                                    public void dqCanAuthKeySuccess(DqMcuCommInfo dqMcuCommInfo) {
                                        getDqInitProjectCallBack().dqInitProjectSuccess(8, "副钥匙激活数据下载完成,请您连接上蓝牙进行激活", getAppListDatas(listData));
                                        getDqInitProjectCallBack().dqLog("副钥匙激活数据下载完成,请您连接上蓝牙进行激活");
                                        // devCode is stored before startBleService so the scan
                                        // that starts next has the code to activate.
                                        MMKV.defaultMMKV().encode("devCode", code);
                                        ThreadLogUtils.i("ApiButtUtils","dqCanAuthKeySuccess: 副钥匙数据下载完成，开始扫描");
                                        startBleService();

                                    }
                                });
                            } else {
                                getDqInitProjectCallBack().dqInitProjectSuccess(10, "当前没有网络,请打开网络程序自动加载副钥匙激活数据", getAppListDatas(listData));
                                getDqInitProjectCallBack().dqLog("当前没有网络,请打开网络程序自动加载副钥匙激活数据");
                                // With no network, dqCanAuthKey is never called. The code is
                                // recorded in NoWorkDevCode and status 10 is reported.
                                MMKV.defaultMMKV().encode("NoWorkDevCode", code);
                            }
                        } else {
                            ThreadLogUtils.e("dev3", "车辆不在服务器列表里面");
                        }
                    }

                }
            });

        } else { //本地已有车辆列表
            if (devCodelist.contains(code)) {
                // Fires the callback once for each entry whose DevSn matches. It can fire more
                // than once, or not at all if DevCodeList holds the code but CarList does not.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getDevSn().equals(code)) {
                        dqGetDevInfoCallBack.getDevInfoAppSuccess(ApiUtils.getIntLastData(listData.get(i).getPower()));

                    }
                }
                // A code found in the cached list goes to dqSetDev, while a code found after a
                // sync goes to setDevList.
                dqSetDev(listData, code);
            } else {
                // The cached list lacks this code, so the vehicles are synced again. The handling
                // matches the no-list branch above.
                dqAuthDevs("1", "100", new DqAuthDevsCallBack() {
                    @Override
                    public void dqAuthDevsOnError(String reason) {
                        getDqInitProjectCallBack().dqInitProjectOnError(5, "绑定设备同步车辆" + reason);
                        ThreadLogUtils.e("本地存在鉴权结果","使用本地鉴权成功结果进行连接蓝牙");
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("macAdress", "")) || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("authKey"))) {
                            return;
                        }
                        if(BleUtil.isBleEnable(getContext())){
                            // If the stored address is already connected, this reports status 11
                            // rather than restarting the service.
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
                        // Reads both lists from storage again instead of using the outer values,
                        // which were null or lacked this code when the sync began.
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
                                // Set to true first and cleared below only if a stored result for
                                // this code has action 1, so an empty result list leaves it true.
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
                                            // Removes every cached MCU entry whose devId equals
                                            // this code, so a failed download leaves no stale
                                            // activation data for it.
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
                                            // devCode is stored before startBleService so the scan
                                            // that starts next has the code to activate.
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
     * Package-level entry points that forward their arguments unchanged to the matching send and
     * set methods.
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
}

package com.ixreno.ble.commonality;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixreno.bean.AirModel3;
import com.ixreno.bean.DqDevRandomCode;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.CommandSenderUtil;
import com.ixreno.network.callback.DqDevRandomCodeCallBack;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.callback.DqVehOnlineCallBack;
import com.ixreno.network.callback.DqVehUnLockCallBack;
import com.ixreno.network.utils.ApiUtils;
import com.ixreno.utils.ResCodeUtils;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.service.MyBleService;
import com.tencent.mmkv.MMKV;
import java.util.Arrays;
import java.util.List;

/**
 * This is the static entry point for vehicle commands. Every error path calls
 * dqInitProjectCallBacks without a null check, so it and context must be set before any public
 * method runs. Keys, device codes and capabilities are read from the default MMKV store on each
 * call, not kept in fields.
 */
public class ApiButtUtils {
    public static MyBleService myBleService;
    //记录mqtt发送过来的实际状态
    private static int mqttRealStates;

    private static AirModel3 airTemModel3;
    private static AirModel3 airFanModel3;
private static MyBleService.MyBinder myBinder;
    private static DqInitProjectCallBack dqInitProjectCallBacks;
     private static BluetoothDevice mDevice;
   @SuppressLint("StaticFieldLeak")
   private static Context context;




    /**
     * Mqtt参数控制
     * <p>
     * data 0 1 2 3
     *
     * @param data
     */
    private static void paramAirCtl(int data, String cmd, int action) {
        // The fourth byte keeps only the low 8 bits of data, so 300 would go out as 44.
        byte[] datas = new byte[]{-86, -86, -86, (byte) data};
        ThreadLogUtils.i("空调控制数据", "paramAirCtl: " + CommandSenderUtil.byteToHexString(datas));
        //发送空调控制指令
        String authKeys = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndexs = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        // sn and the auth values are read once here. The cloud callbacks below build the frame
        // with these values even if storage changes before the network replies arrive.
        int sn = CommandSenderUtil.getSn();
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");

         //处理复合功能
            // 复合动作 参数控制
            if (isDeviceConnected()) {
                //获取连接设备授权能力
                int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                ThreadLogUtils.i("devSupport", "devSupport:" + devSupport + "-->" + Integer.toBinaryString(devSupport));
                // The second argument selects the channel checked against devSupport: 1 for
                // Bluetooth, 2 for cloud. It matches the first argument used with
                // dqBleMqttReadDataOnError.
                if (ApiUtils.isUsAble(dqInitProjectCallBacks, 1, cmd, devSupport)) {
                    int bleRandom = MMKV.defaultMMKV().decodeInt("bleRandom", 0);

                    // The Bluetooth path uses the random code cached under bleRandom. The cloud
                    // path below fetches a fresh one from the server instead.
                    byte[] advanceCombination = CommandSenderUtil.sendAirCmd3(action, bleRandom, Base64Utils.decode(authKeys), authIndexs, sn, 1, datas);
                    ThreadLogUtils.i("空调控制数据", "paramAirCtl: " + CommandSenderUtil.byteToHexString(advanceCombination));
                    // Without both a service and a binder, the frame is dropped and no error
                    // callback fires.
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
                        // Cloud order is online state, then remote permission, then capability,
                        // then a fresh random code. Each step runs only inside the previous step's
                        // success callback.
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
                                            byte[] advanceCombination = CommandSenderUtil.sendAirCmd3(action, dqDevRandomCode.getRandomCode(), Base64Utils.decode(authKeys),
                                                    authIndexs, sn, 1, datas);
                                            MQTTManager.getInstance(getContext()).publish("app2dev/" + devNetCode, advanceCombination, false, 0);
                                        }
                                    });


                                }
                            } else {
                                // The cloud paths share these triples: (2, 0, 8) for no remote
                                // permission and (2, 1, 2) for an offline device.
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
        ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3: cmd = " + cmd + "target = " + speedGears);
        int action = 0;
        AirModel3 airModel3 = null;
        switch (cmd) {
            case "Cmd_Air_Up":
                airModel3 = airFanModel3;
                if (airModel3 != null) {
                    // Actions 154 to 157 equal 0x9a to 0x9d, the same command words
                    // sendCmdTransition maps for these four cmd strings.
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
        // An unrecognised cmd matches no case, so airModel3 stays null and this returns without
        // any error callback.
        if (airModel3 == null) return;

        ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3控制数组: " + airModel3.getControlData());
        int i = 0;
        if (airModel3.getDataType() == 41) {
            List<String> airTems = Arrays.asList(airModel3.getControlData().split(","));
            // speedGears is an index into the comma-separated controlData, not a raw value. For
            // "16,18,20" with gear 2, the value passed on is 20.
            i = Integer.parseInt(airTems.get(speedGears));
            ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3发送温度指令: " + i);
        } else if (airModel3.getDataType() == 40) {
            List<String> airFans = Arrays.asList(airModel3.getControlData().split(","));
            // For fan data, a gear past the end of the list leaves i at 0. For example, gear 3 on
            // "1,2,3" gives 0.
            if (airFans != null && airFans.size() > speedGears) {
                i = Integer.parseInt(airFans.get(speedGears));
            }
            ThreadLogUtils.i("ApiButtUtils", "sendAirCmd3发送风量指令: " + i);
        }
        if (action == 0) return;

        if (airModel3.getControlType() == 1) {
            baseAirCtl(cmd, speedGears, action, i);
        } else {
            // The parameter path puts the gear index itself into the frame. Only baseAirCtl
            // receives the looked-up value i.
            paramAirCtl(speedGears, cmd, action);
        }


    }

    /**
     * 发送指令给后台 只有通讯的授权指令
     *
     * @param datas
     */
    private static void sendAuthCmd( byte[] datas) {
        // The frame is published exactly as given, through the cloud only. No random code is
        // fetched and Bluetooth is never used.
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        // Without devNetCode there is no topic to publish to, so this returns before any network
        // request.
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



static int sendCmdTime = 1;



    /**
     * 通过带时间的命令转换命令字
     *
     * @param cmd
     * @param random
     * @param preCmdValue
     * @return
     */
    private static byte[] sendCmdTimeTransition(String cmd, int random, int preCmdValue) {
        // Only the two timed commands are accepted. Any other cmd, including null or empty, leaves
        // command at 0 and is reported as error 9.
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
        // A command of 0 marks an unmapped cmd, so no case may map to 0.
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
                //分享钥匙授权
                case "Kind_Assistant_Key_Auth":
                    // 0x2D lies outside the 0x80 to 0xAB range used by every other case.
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
        // The command is checked before the key, so a bad cmd reports 9 even when no key is
        // stored. Either error fires the callback and returns a zero-length array, which sendCom
        // still writes or publishes.
        if (command == 0) {
            dqInitProjectCallBacks.dqInitProjectOnError(9, "传入的指令有误");
            return "".getBytes();
        }
        if (TextUtils.isEmpty(authKeys)) {
            dqInitProjectCallBacks.dqInitProjectOnError(8, "请选中你要发送指令的设备");
            return "".getBytes();
        }
        // The serial number is taken only after both checks pass.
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

        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        ListDataSave listDataSave = ListDataSave.getInstance(context);
        listDataSave.getDataList("DevCodeList", String.class);
        if (isDeviceConnected()) {

            ThreadLogUtils.e("用户发送蓝牙指令", "devNetCode = " + devNetCode + "; devCode = " + devCode + "指令" + " = " + cmd);
        } else {
            ThreadLogUtils.e("用户发送远程指令", "devNetCode = " + devNetCode + "; devCode = " + devCode + "指令" + " = " + cmd);
        }

        // Commands that fail isLockandCarPers never reach the device. The error's first argument
        // is 1 when connected and 2 when not.
        if (ApiUtils.isLockandCarPers(cmd)) {
            if (isDeviceConnected()) {
                //获取连接设备授权能力
                int devSupport = MMKV.defaultMMKV().decodeInt("devSupport", 0);
                // Capability is checked against devSupport from storage, with 1 selecting the
                // Bluetooth channel.
                if (ApiUtils.isUsAble(dqInitProjectCallBacks, 1, cmd, devSupport)) {
                    int bleRandom = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
                    if (myBleService != null && myBinder != null)

                        myBinder.writeData(sendCmdTransition(cmd, bleRandom, preCmdValue), true);

                    // The server unlock call runs after any successful capability check, whether
                    // or not the Bluetooth frame was written. Its results are ignored.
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
                                                    // sendCmdTime is static and is set back to 1 on
                                                    // every cloud send.
                                                    sendCmdTime = 1;

                                                    // sendCmdTransition runs inside this callback, so
                                                    // its validation errors arrive only after the
                                                    // network round trips. The frame uses the server's
                                                    // random code, not bleRandom.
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
        String authKeys = MMKV.defaultMMKV().decodeString("authKey", "");
        int authIndexs = MMKV.defaultMMKV().decodeInt("authIndex", 0);
        int bytes = CommandSenderUtil.getSn();
        // This uses 0x80, the same word as Cmd_Heart_Beat, but the frame is built without a random
        // code.
        byte[] bytess = CommandSenderUtil.sendStateCmd(0x80, bytes, Base64Utils.decode(authKeys), authIndexs);
        return bytess;
    }

    /**
     * 发送状态指令
     */
    public static void sendStateCmd() {
        String devNetCode = MMKV.defaultMMKV().decodeString("devNetCode", "");
        String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
        // Status always goes through the cloud, even when Bluetooth is connected.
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
                        // The status frame is built only after the online and permission checks
                        // succeed, so it uses a fresh serial number at send time.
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
}

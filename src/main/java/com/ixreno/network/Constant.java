/*
 * Gathers the networking code's shared strings: an HTTP root, a broker URI, topic prefixes,
 * Bluetooth GATT UUIDs, key names and command names, plus two flags. Each String field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * value reaches those classes only when they are recompiled. The two booleans are not final and
 * act as process-wide state that any class may reassign.
 */
package com.ixreno.network;

public class Constant {



    /**
     * 服务器根地址
     */
    public static final String BASE_ADDRESS = "http://203.0.113.10:9000/";
    public static final String SERVER_HOST = "tcp://203.0.113.11:1883";
    /**
     * Starts false; because it is not final, reads are not inlined, so readers get the field's
     * current value rather than a copy fixed at compile time.
     */
    public  static boolean isInitJAR =false;
    public  static boolean isNetWork =true;

    /**
     * 发送消息topic
     */
    public static final String dev2app = "dev2app/";
    /**
     * Like dev2app, a topic prefix whose trailing slash starts a new topic level, so appending an
     * id X gives svr2app/X.
     */
    public static final String svr2app = "svr2app/";

    /**
     * One of the few keys whose value, dequan, differs from the field name.
     */
    public static final String ListInfo = "dequan";

    public static final String ListMcu = "listMcu";//获取设备状态

    public static final String ListMcuResult = "listMcuResult";//获取设备状态返回值

    public static final String IsOnLine = "isOnLine";//设备是否在线
    public static final String HeartBeat = "heartBeat";
    public static final String Power = "power";


    /**
     * 蓝牙Ble GATT连接UUID
     */
    public static final String ServiceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * Write_UUID and Notify_UUID differ from ServiceUuid only in the first group: 6e400002 and
     * 6e400003 against 6e400001.
     */
    public static final String Write_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    public static final String Notify_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * uuid4 and uuid5 are written in the Bluetooth base UUID form,
     * 0000xxxx-0000-1000-8000-00805f9b34fb, carrying the short values 2aa5 and 2aa6.
     */
    public static final String uuid4 = "00002aa5-0000-1000-8000-00805f9b34fb";

    public static final String uuid5 = "00002aa6-0000-1000-8000-00805f9b34fb";

    public static final String Kind_Assistant_Key_Auth = "Kind_Assistant_Key_Auth";

    public static final String DevCodeList = "DevCodeList";

    public static final String PackageName = "PackageName";
    public static final String isUnlock = "isUnlock";

    public static final String AppKey = "AppKey";

    public static final String AppSecret = "AppSecret";

    public static final String bleRandom = "bleRandom";

    public static final String NoWorkDevCode = "NoWorkDevCode";

    public static final String NetLevel = "NetLevel";

    public static final String CarList = "CarList";

    public static final String DqMcuCommInfo = "DqMcuCommInfo";

    /**
     * The value begins lowercase, unlike the field name; Beacon1MacAdress and Beacon2MacAdress
     * follow the same pattern.
     */
    public static final String MacAdress = "macAdress";

    public static final String Beacon1MacAdress = "beacon1MacAdress";

    public static final String Beacon2MacAdress = "beacon2MacAdress";

    public static final String ClientId = "clientId";

    public static final String devCode = "devCode";

    /**
     * UID and uid are two distinct keys, since Java string comparison is case-sensitive; swapping
     * one for the other changes the key.
     */
    public static final String UID = "UID";

    public static final String devNetCode = "devNetCode";

    public static final String uid = "uid";

    public static final String authIndex = "authIndex";

    public static final String authKey = "authKey";

    public static final String isSendAuthKey = "isSendAuthKey";

    public static final String isOwer = "isOwer";

    public static final String scanType = "scanType";

    public static final String devSupport = "devSupport";

    /**
     * The value is entry_type with an underscore, not the camelCase field name.
     */
    public static final String entryType = "entry_type";

    public static final String mqttorble = "mqttorble";

    /**
     * HTTP Basic scheme name, followed by the single space that separates it from the encoded
     * credentials in an Authorization header.
     */
    public static final String AuthHeader = "Basic ";

    /**
     * Each Cmd_ value equals its field name, and field names are unique, so no two Cmd_ values
     * collide.
     */
    public static final String Cmd_L_Door = "Cmd_L_Door";

    public static final String Cmd_R_Door = "Cmd_R_Door";

    public static final String Cmd_PKEHB = "Cmd_PKEHB";

    public static final String Cmd_Veh_Check = "Cmd_Veh_Check";

    public static final String Cmd_Auto_LK = "Cmd_Auto_LK";

    public static final String Cmd_Auto_Unlk = "Cmd_Auto_Unlk";

    public static final String Cmd_Open_Trunk = "Cmd_Open_Trunk";

    public static final String Cmd_Out_Alarm = "Cmd_Out_Alarm";

    public static final String Cmd_Start_Up = "Cmd_Start_Up";

    public static final String Cmd_Shut_Down = "Cmd_Shut_Down";

    public static final String Cmd_Air_Up = "Cmd_Air_Up";

    public static final String Cmd_Air_Dw = "Cmd_Air_Dw";

    public static final String Cmd_Tem_Up = "Cmd_Tem_Up";

    public static final String Cmd_Tem_Dw = "Cmd_Tem_Dw";

    public static final String Cmd_Ac_On = "Cmd_Ac_On";

    public static final String Cmd_Ac_Off = "Cmd_Ac_Off";

    public static final String Cmd_Open_Window = "Cmd_Open_Window";

    public static final String Cmd_Close_Window = "Cmd_Close_Window";

    public static final String Cmd_Sys_Anti = "Cmd_Sys_Anti";

    public static final String Cmd_Sys_Unanti = "Cmd_Sys_Unanti";

    public static final String Cmd_Sys_Enginstop = "Cmd_Sys_Enginstop";

    public static final String Cmd_Sys_Reset = "Cmd_Sys_Reset";

    public static final String Cmd_Lock = "Cmd_Lock";

    public static final String Cmd_Unlock = "Cmd_Unlock";

    public static final String Cmd_Heart_Beat = "Cmd_Heart_Beat";
    /**
     * A lone semicolon is an empty member declaration that Java ignores, as are those below.
     */
    ;        // 心跳

    public static final String Cmd_Sport_Model = "Cmd_Sport_Model";
    ;    // 运动模式

    public static final String Cmd_Normal_Mode = "Cmd_Normal_Mode";
    ;    // 标准模式

    public static final String Cmd_Wash_Mode = "Cmd_Wash_Mode";
    ;        // 洗车模式

    public static final String Cmd_DKBC_Mode = "Cmd_DKBC_Mode";
    ;

    public static final String Cmd_Catch_Mode = "Cmd_Catch_Mode";
    ;        // 捕获模式

    public static final String Cmd_Find_Car = "Cmd_Find_Car";
    ;        // 寻车

    public static final String Cmd_User_Sync = "Cmd_User_Sync";
    ;    // 手机端发起同步用户信息

    public static final String Cmd_Authid_Sync = "Cmd_Authid_Sync";
    ;    // 手机端更新车的权限信息

    public static final String Cmd_ACTION_REG_NFC0 = "Cmd_ACTION_REG_NFC0";

    public static final String Cmd_ACTION_REG_NFC0_RESULT = "Cmd_ACTION_REG_NFC0_RESULT";

    public static final String Cmd_ACTION_LSEAT = "Cmd_ACTION_LSEAT";//座椅控制

    public static final String Cmd_ACTION_RSEAT = "Cmd_ACTION_RSEAT";//座椅控制


    public static final String Cmd_Openlock_Only = "Cmd_Openlock_Only";//打开锁的指令
    public static final String Cmd_Clrallusr = "Cmd_Clrallusr";//清空所有用户

    /**
     * Neither the field name nor the value carries the Cmd_ prefix used by the surrounding command
     * strings.
     */
    public static final String ACTION_AC_AUTO = "ACTION_AC_AUTO";

    public static final String Cmd_ACTION_AC_ONOFF = "Cmd_ACTION_AC_ONOFF";

    public static final String Cmd_ACTION_AC_WINTYPE = "Cmd_ACTION_AC_WINTYPE";

    public static final String Cmd_ACTION_AC_FOG = "Cmd_ACTION_AC_FOG";

    public static final String Cmd_ACTION_AC_SYNC = "Cmd_ACTION_AC_SYNC";
}

/*
 * Central table of shared string keys and integer codes. Most string values equal or closely
 * mirror their field names. Code that writes and reads under one key should reference the same
 * constant rather than retype the string, so both sides stay in step. The ints from dqVehState
 * onward are codes 2 through 5.
 */
package com.renrono.kenide.config;

public class Constant {

    public static final String OPEN_DOOR = "open_door";
    public static final String CLOSE_DOOR = "close_door";
    public static final String SHOWBLUETOOTH = "showBluetooth";
    public static final String userName = "userName";
    public static final String password = "password";
    public static final String token = "token";
    public static final String car_model = "car_model";
    public static final String ble_vehstatus = "ble_vehstatus";
    public static final String ble_min = "ble_min";
    public static final String ble_max = "ble_max";
    public static final String per_tip = "per_tip";
    public static final String BASE_IMAGE_URL = "http://203.0.113.12:430";
    public static final String isBeacon = "isBeacon";
    public static final String NetLevel = "NetLevel";
    public static final String ProjectName = "ProjectName";
    public static final String ProjectID = "ProjectID";
    public static final String TITLE_NAME = "title_name";
    public static final String entryType = "entry_type";
    public static final String VIDEO_PATH = "videoPath";
    public static final String bluetoothDistance = "bluetoothDistance";
    public static final String IS_PLAY = "isPlay";
    public static final String VIDEO_DURATION = "videoDuration";
    /**
     * As a compile-time true constant, any branch guarded by it always runs.
     */
    public static final boolean DATABASE_DEBUG = true;
    public static final String DEFAULT_DATA = "default_data";
    public static final String DEFAULT_TYPE = "default_type";
    /**
     * getLockType is an int constant despite its method-like name, and its value 1 does not
     * overlap the dq codes 2 to 5.
     */
    public static final int getLockType = 1;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * 返回扭矩的鉴权数据
     */
    public static final int dqVehState = 2;
    /**
     * 蓝牙状态改变
     */
    public static final int dqBleMqttStateChanged = 3;

    /**
     * 重新连接蓝牙连接MQ 成功
     */
    public static final int dqBleMqttConnectSuccessed = 4;

    /**
     * 重新连接蓝牙MQ连接失败
     */
    public static final int dqBleMqttConnectOnError = 5;

}

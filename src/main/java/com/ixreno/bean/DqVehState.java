/*
 * Holds one snapshot of vehicle telemetry as a mutable, serializable data carrier. It covers
 * identity and timing values, GNSS position and motion, cellular network fields, odometer and
 * engine speed, int-coded body, lamp, gear and connection states, and int-coded driving events. An
 * instance is filled either by the all-argument constructor or by the no-argument constructor
 * followed by setters, and is then read through getters. Each getter returns its field directly,
 * and each setter assigns its argument with no check, conversion or effect on any other field, so
 * fields may be set in any order. toString renders the fields for logs.
 */
package com.ixreno.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java derives the stream id from
 * the class's shape. Adding, removing or retyping a field changes that id, and instances
 * serialized before the change then fail to deserialize. Because unionId is typed Object,
 * serializing an instance also needs whatever object is stored there to be serializable.
 */
public class DqVehState implements Serializable {
    /**
     * 时间戳
     */
    private int timStamp;
    /**
     * 温度
     */
    private int temperature;
    /**
     * 风速
     */
    private int wind;
    /**
     * 温度
     */
    private int tem;
    /**
     * 设备码
     */
    private String devCode;
    /**
     * 时间戳
     */
    private String time;
    /**
     * 联合对象id
     */
    private Object unionId;
    /**
     * 车速
     */
    private double vehSpeed;
    /**
     * 电压
     */
    private double vehVolt;
    /**
     * 存储时间
     */
    private int stTime;
    /**
     * gnss状态
     */
    private int gnssState;
    /**
     * 卫星数
     */
    private int gnssNum;
    /**
     * 信号强度
     */
    private int gsmSig;
    /**
     * 国家码
     */
    private int gsmMcc;
    /**
     * 运营商
     */
    private int gsmMnc;
    /**
     * 位置区代码
     */
    private int gsmLac;
    /**
     * 小区id
     */
    private int gsmCid;
    /**
     * 经度
     */
    private double gnssLon;
    /**
     * 纬度
     */
    private double gnssLat;
    /**
     * 定位速度
     */
    private double gnssSpeed;
    /**
     * 定位方向角度
     */
    private double gnssDirection;
    /**
     * 定位方向高度
     */
    private double gnssHeight;
    /**
     * 网络状态
     */
    private int gsmNetState;
    /**
     * MQTT状态
     */
    private int gsmMqttState;
    /**
     * 里程
     */
    private int vehOdo;
    /**
     * 发动机转速
     */
    private int engSpd;
    /**
     * 驾驶行为
     */
    private int event;
    /**
     * 发动机是否启动
     */
    private int stateIsEngineStarted;
    /**
     * 点火信号
     */
    private int stateIsPowerOn;
    /**
     * 防盗是否触发
     */
    private int stateIsAntiTheftCar;
    /**
     * 防盗系统是否布防
     */
    private int stateIsAntiTheftSystem;
    /**
     * 自动落锁信号
     */
    private int stateIsAutoOFF;
    /**
     * 发动机怠速
     */
    private int stateIsEngineIdling;
    /**
     * 车门是否上锁
     */
    private int stateIsDoorLock;
    /**
     * 左前门是否打开
     */
    private int stateFrontLeftDoorOpen;
    /**
     * 右前门是否打开
     */
    private int stateFrontRightDoorOpen;
    /**
     * 左后门是否打开
     */
    private int stateLeftRearDoorOpen;
    /**
     * 右后门是否打开
     */
    private int stateRightRearDoorOpen;
    /**
     * 后备箱开关是否打开
     */
    private int stateBootOpen;
    /**
     * 引擎盖开关信号
     */
    private int stateHoodOpen;
    /**
     * 前照灯是否打开
     */
    private int stateHeadlightOn;
    /**
     * 刹车是否打开
     */
    private int stateIsBrake;
    /**
     * 手刹是否打开
     */
    private int stateIsHandbrake;
    /**
     * 主驾安全带是否系着
     */
    private int stateDriverBelt;
    /**
     * 副驾安全带是否系着
     */
    private int statePassengerBelt;
    /**
     * 空调开关信号
     */
    private int stateAirConditioner;
    /**
     * 故障灯信号
     */
    private int stateFaultLight;
    /**
     * ACC信号
     */
    private int stateACC;
    /**
     * 左转向灯
     */
    private int stateTurnLeft;
    /**
     * 右转向灯
     */
    private int stateTurnRight;
    /**
     * 预留位
     */
    private int stateRetain1;
    /**
     * 预留位
     */
    private int stateRetain2;
    /**
     * P档
     */
    private int stateGearP;
    /**
     * N档
     */
    private int stateGearN;
    /**
     * D档
     */
    private int stateGearD;
    /**
     * R档
     */
    private int stateGearR;
    /**
     * 蓝牙是否连接
     */
    private int stateBluetooth;
    /**
     * 蓝牙是否详细心跳
     */
    private int stateBluetoothHeartbeat;
    /**
     * 预留位
     */
    private int stateRetain3;
    /**
     * 车辆急刹车
     */
    private int eventHardbrk;
    /**
     * 车辆急加速
     */
    private int eventUrgacc;
    /**
     * 引擎启动
     */
    private int eventEngineStart;
    /**
     * 引擎关闭
     */
    private int eventEngineStop;
    /**
     * 发动机低电压状态
     */
    private int eventLowPower;
    /**
     * 车辆碰撞
     */
    private int eventCollision;
    /**
     * 车辆状态异常
     */
    private int eventVehStatus;
    /**
     * 车辆急转弯
     */
    private int eventUrgturn;
    /**
     * 车辆型号
     */
    private int vehModel;



    /**
     * Leaves every int at 0, every double at 0.0 and devCode, time and unionId at null. A partly
     * filled instance therefore reports 0 for any flag or reading never set, and a reader cannot
     * tell an unset value from a reported 0.
     */
    public DqVehState() {
    }

    /**
     * Takes values by position, and most parameters are int or double placed next to others of the
     * same type. Swapping two of them, such as two door flags, still compiles and stores each
     * value in the wrong field. wind and tem are not parameters, so they stay 0 here until setWind
     * or setTem is called.
     */
    public DqVehState(int timStamp, int temperature, String devCode, String time, Object unionId, double vehSpeed, double vehVolt, int stTime, int gnssState, int gnssNum, int gsmSig, int gsmMcc, int gsmMnc, int gsmLac, int gsmCid, double gnssLon, double gnssLat, double gnssSpeed, double gnssDirection, double gnssHeight, int gsmNetState, int gsmMqttState, int vehOdo, int engSpd, int event, int stateIsEngineStarted, int stateIsPowerOn, int stateIsAntiTheftCar, int stateIsAntiTheftSystem, int stateIsAutoOFF, int stateIsEngineIdling, int stateIsDoorLock, int stateFrontLeftDoorOpen, int stateFrontRightDoorOpen, int stateLeftRearDoorOpen, int stateRightRearDoorOpen, int stateBootOpen, int stateHoodOpen, int stateHeadlightOn, int stateIsBrake, int stateIsHandbrake, int stateDriverBelt, int statePassengerBelt, int stateAirConditioner, int stateFaultLight, int stateACC, int stateTurnLeft, int stateTurnRight, int stateRetain1, int stateRetain2, int stateGearP, int stateGearN, int stateGearD, int stateGearR, int stateBluetooth, int stateBluetoothHeartbeat, int stateRetain3, int eventHardbrk, int eventUrgacc, int eventEngineStart, int eventEngineStop, int eventLowPower, int eventCollision, int eventVehStatus, int eventUrgturn, int vehModel) {
        // Each parameter shadows the field of the same name, so the this. prefix is what writes
        // the field. Without it the line would only reassign the parameter, and the field would
        // keep its default.
        this.timStamp = timStamp;
        this.temperature = temperature;
        this.devCode = devCode;
        this.time = time;
        // Stores the caller's object by reference with no copy, so later changes to that object
        // are seen through getUnionId and go into any serialized form of this instance.
        this.unionId = unionId;
        this.vehSpeed = vehSpeed;
        this.vehVolt = vehVolt;
        this.stTime = stTime;
        this.gnssState = gnssState;
        this.gnssNum = gnssNum;
        this.gsmSig = gsmSig;
        this.gsmMcc = gsmMcc;
        this.gsmMnc = gsmMnc;
        this.gsmLac = gsmLac;
        this.gsmCid = gsmCid;
        // Longitude comes before latitude in the parameter list, and both are double, so a caller
        // passing latitude first gets the two swapped with no error.
        this.gnssLon = gnssLon;
        this.gnssLat = gnssLat;
        this.gnssSpeed = gnssSpeed;
        this.gnssDirection = gnssDirection;
        this.gnssHeight = gnssHeight;
        this.gsmNetState = gsmNetState;
        this.gsmMqttState = gsmMqttState;
        this.vehOdo = vehOdo;
        this.engSpd = engSpd;
        // event is stored on its own. Nothing here derives it from, or writes it into,
        // eventHardbrk, eventCollision or the other event fields that follow, so setting one never
        // changes the others.
        this.event = event;
        this.stateIsEngineStarted = stateIsEngineStarted;
        this.stateIsPowerOn = stateIsPowerOn;
        this.stateIsAntiTheftCar = stateIsAntiTheftCar;
        this.stateIsAntiTheftSystem = stateIsAntiTheftSystem;
        this.stateIsAutoOFF = stateIsAutoOFF;
        this.stateIsEngineIdling = stateIsEngineIdling;
        this.stateIsDoorLock = stateIsDoorLock;
        this.stateFrontLeftDoorOpen = stateFrontLeftDoorOpen;
        this.stateFrontRightDoorOpen = stateFrontRightDoorOpen;
        this.stateLeftRearDoorOpen = stateLeftRearDoorOpen;
        this.stateRightRearDoorOpen = stateRightRearDoorOpen;
        this.stateBootOpen = stateBootOpen;
        this.stateHoodOpen = stateHoodOpen;
        this.stateHeadlightOn = stateHeadlightOn;
        this.stateIsBrake = stateIsBrake;
        this.stateIsHandbrake = stateIsHandbrake;
        this.stateDriverBelt = stateDriverBelt;
        this.statePassengerBelt = statePassengerBelt;
        this.stateAirConditioner = stateAirConditioner;
        this.stateFaultLight = stateFaultLight;
        this.stateACC = stateACC;
        this.stateTurnLeft = stateTurnLeft;
        this.stateTurnRight = stateTurnRight;
        // The reserved slots are stored, returned and printed like any other flag, so a value
        // passed here survives getters, toString and serialization unchanged.
        this.stateRetain1 = stateRetain1;
        this.stateRetain2 = stateRetain2;
        this.stateGearP = stateGearP;
        this.stateGearN = stateGearN;
        this.stateGearD = stateGearD;
        this.stateGearR = stateGearR;
        this.stateBluetooth = stateBluetooth;
        this.stateBluetoothHeartbeat = stateBluetoothHeartbeat;
        this.stateRetain3 = stateRetain3;
        this.eventHardbrk = eventHardbrk;
        this.eventUrgacc = eventUrgacc;
        this.eventEngineStart = eventEngineStart;
        this.eventEngineStop = eventEngineStop;
        this.eventLowPower = eventLowPower;
        this.eventCollision = eventCollision;
        this.eventVehStatus = eventVehStatus;
        this.eventUrgturn = eventUrgturn;
        // After this line every field except wind and tem holds a caller value; those two keep the
        // 0 they got at field initialization.
        this.vehModel = vehModel;
    }

    /**
     * Returns null when the instance came from the no-argument constructor and setDevCode was
     * never called, or when null was passed in.
     */
    public String getDevCode() {
        return devCode;
    }

    public int getEngSpd() {
        return engSpd;
    }

    public int getEvent() {
        return event;
    }

    /**
     * Reads only eventCollision; the separate value returned by getEvent is not consulted.
     */
    public int getEventCollision() {
        return eventCollision;
    }

    public int getEventEngineStart() {
        return eventEngineStart;
    }

    public int getEventEngineStop() {
        return eventEngineStop;
    }

    public int getEventHardbrk() {
        return eventHardbrk;
    }

    public int getEventLowPower() {
        return eventLowPower;
    }

    public int getEventUrgacc() {
        return eventUrgacc;
    }

    public int getEventUrgturn() {
        return eventUrgturn;
    }

    public int getEventVehStatus() {
        return eventVehStatus;
    }

    /**
     * Returns the stored double as given. No normalization of the angle happens here, so any value
     * a caller set, including a negative one or NaN, comes back unchanged.
     */
    public double getGnssDirection() {
        return gnssDirection;
    }

    public double getGnssHeight() {
        return gnssHeight;
    }

    /**
     * Latitude and longitude are separate doubles with no pairing check. If only one setter ran,
     * an instance can hold one updated coordinate and one stale one.
     */
    public double getGnssLat() {
        return gnssLat;
    }

    public double getGnssLon() {
        return gnssLon;
    }

    public int getGnssNum() {
        return gnssNum;
    }

    /**
     * gnssSpeed is kept apart from vehSpeed, and neither is computed from the other.
     */
    public double getGnssSpeed() {
        return gnssSpeed;
    }

    public int getGnssState() {
        return gnssState;
    }

    public int getGsmCid() {
        return gsmCid;
    }

    public int getGsmLac() {
        return gsmLac;
    }

    /**
     * Country code, operator, area code and cell id are four independent ints. A full cell
     * identity needs getGsmMcc, getGsmMnc, getGsmLac and getGsmCid read from the same instance.
     */
    public int getGsmMcc() {
        return gsmMcc;
    }

    public int getGsmMnc() {
        return gsmMnc;
    }

    public int getGsmMqttState() {
        return gsmMqttState;
    }

    public int getGsmNetState() {
        return gsmNetState;
    }

    public int getGsmSig() {
        return gsmSig;
    }

    /**
     * stTime is separate from timStamp and time; no value here is computed from another.
     */
    public int getStTime() {
        return stTime;
    }

    public int getStateACC() {
        return stateACC;
    }

    public int getStateAirConditioner() {
        return stateAirConditioner;
    }

    public int getStateBluetooth() {
        return stateBluetooth;
    }

    public int getStateBluetoothHeartbeat() {
        return stateBluetoothHeartbeat;
    }

    public int getStateBootOpen() {
        return stateBootOpen;
    }

    public int getStateDriverBelt() {
        return stateDriverBelt;
    }

    public int getStateFaultLight() {
        return stateFaultLight;
    }

    public int getStateFrontLeftDoorOpen() {
        return stateFrontLeftDoorOpen;
    }

    public int getStateFrontRightDoorOpen() {
        return stateFrontRightDoorOpen;
    }

    /**
     * Each gear has its own flag, and nothing here keeps them mutually exclusive. More than one of
     * the P, N, D and R getters may read nonzero at once if they were set that way.
     */
    public int getStateGearD() {
        return stateGearD;
    }

    public int getStateGearN() {
        return stateGearN;
    }

    public int getStateGearP() {
        return stateGearP;
    }

    public int getStateGearR() {
        return stateGearR;
    }

    public int getStateHeadlightOn() {
        return stateHeadlightOn;
    }

    public int getStateHoodOpen() {
        return stateHoodOpen;
    }

    public int getStateIsAntiTheftCar() {
        return stateIsAntiTheftCar;
    }

    public int getStateIsAntiTheftSystem() {
        return stateIsAntiTheftSystem;
    }

    public int getStateIsAutoOFF() {
        return stateIsAutoOFF;
    }

    public int getStateIsBrake() {
        return stateIsBrake;
    }

    /**
     * Returns the lock flag as an int rather than a boolean. Any int a caller stored comes back,
     * so a test on it should not assume only 0 and 1 occur.
     */
    public int getStateIsDoorLock() {
        return stateIsDoorLock;
    }

    public int getStateIsEngineIdling() {
        return stateIsEngineIdling;
    }

    public int getStateIsEngineStarted() {
        return stateIsEngineStarted;
    }

    public int getStateIsHandbrake() {
        return stateIsHandbrake;
    }

    public int getStateIsPowerOn() {
        return stateIsPowerOn;
    }

    public int getStateLeftRearDoorOpen() {
        return stateLeftRearDoorOpen;
    }

    public int getStatePassengerBelt() {
        return statePassengerBelt;
    }

    /**
     * Reserved slots have a getter and setter like the rest, so their values can be read even
     * though this class attaches no meaning to them.
     */
    public int getStateRetain1() {
        return stateRetain1;
    }

    public int getStateRetain2() {
        return stateRetain2;
    }

    public int getStateRetain3() {
        return stateRetain3;
    }

    public int getStateRightRearDoorOpen() {
        return stateRightRearDoorOpen;
    }

    public int getStateTurnLeft() {
        return stateTurnLeft;
    }

    public int getStateTurnRight() {
        return stateTurnRight;
    }

    /**
     * tem and temperature are two distinct fields with their own setters, and writing one never
     * changes the other. Only temperature is set by the all-argument constructor and shown by
     * toString.
     */
    public int getTem() {
        return tem;
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * timStamp is an int and time is a String. The class never converts between them, so the two
     * can disagree if they were set from different sources.
     */
    public int getTimStamp() {
        return timStamp;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the same object that was stored, so mutating the result also changes this instance's
     * state.
     */
    public Object getUnionId() {
        return unionId;
    }

    public int getVehModel() {
        return vehModel;
    }

    /**
     * The odometer is held as an int; the class applies no unit or scale to it.
     */
    public int getVehOdo() {
        return vehOdo;
    }

    public double getVehSpeed() {
        return vehSpeed;
    }

    public double getVehVolt() {
        return vehVolt;
    }

    /**
     * wind is set only through setWind. The all-argument constructor does not take it and toString
     * does not print it, so this getter is the only way to read it.
     */
    public int getWind() {
        return wind;
    }

    /**
     * Accepts null; a null devCode later prints as devCode='null' in toString.
     */
    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setEngSpd(int engSpd) {
        this.engSpd = engSpd;
    }

    /**
     * Overwrites only event; eventHardbrk, eventCollision and the other event fields keep their
     * earlier values.
     */
    public void setEvent(int event) {
        this.event = event;
    }

    public void setEventCollision(int eventCollision) {
        this.eventCollision = eventCollision;
    }

    public void setEventEngineStart(int eventEngineStart) {
        this.eventEngineStart = eventEngineStart;
    }

    public void setEventEngineStop(int eventEngineStop) {
        this.eventEngineStop = eventEngineStop;
    }

    public void setEventHardbrk(int eventHardbrk) {
        this.eventHardbrk = eventHardbrk;
    }

    public void setEventLowPower(int eventLowPower) {
        this.eventLowPower = eventLowPower;
    }

    public void setEventUrgacc(int eventUrgacc) {
        this.eventUrgacc = eventUrgacc;
    }

    public void setEventUrgturn(int eventUrgturn) {
        this.eventUrgturn = eventUrgturn;
    }

    public void setEventVehStatus(int eventVehStatus) {
        this.eventVehStatus = eventVehStatus;
    }

    public void setGnssDirection(double gnssDirection) {
        this.gnssDirection = gnssDirection;
    }

    public void setGnssHeight(double gnssHeight) {
        this.gnssHeight = gnssHeight;
    }

    /**
     * Has no range check, so a value outside -90 to 90, or NaN, is stored as given.
     */
    public void setGnssLat(double gnssLat) {
        this.gnssLat = gnssLat;
    }

    public void setGnssLon(double gnssLon) {
        this.gnssLon = gnssLon;
    }

    public void setGnssNum(int gnssNum) {
        this.gnssNum = gnssNum;
    }

    public void setGnssSpeed(double gnssSpeed) {
        this.gnssSpeed = gnssSpeed;
    }

    /**
     * Stores the code as given; no mapping to named states happens here.
     */
    public void setGnssState(int gnssState) {
        this.gnssState = gnssState;
    }

    public void setGsmCid(int gsmCid) {
        this.gsmCid = gsmCid;
    }

    public void setGsmLac(int gsmLac) {
        this.gsmLac = gsmLac;
    }

    public void setGsmMcc(int gsmMcc) {
        this.gsmMcc = gsmMcc;
    }

    public void setGsmMnc(int gsmMnc) {
        this.gsmMnc = gsmMnc;
    }

    public void setGsmMqttState(int gsmMqttState) {
        this.gsmMqttState = gsmMqttState;
    }

    public void setGsmNetState(int gsmNetState) {
        this.gsmNetState = gsmNetState;
    }

    public void setGsmSig(int gsmSig) {
        this.gsmSig = gsmSig;
    }

    /**
     * Replaces stTime only; timStamp and time are left untouched.
     */
    public void setStTime(int stTime) {
        this.stTime = stTime;
    }

    public void setStateACC(int stateACC) {
        this.stateACC = stateACC;
    }

    public void setStateAirConditioner(int stateAirConditioner) {
        this.stateAirConditioner = stateAirConditioner;
    }

    public void setStateBluetooth(int stateBluetooth) {
        this.stateBluetooth = stateBluetooth;
    }

    public void setStateBluetoothHeartbeat(int stateBluetoothHeartbeat) {
        this.stateBluetoothHeartbeat = stateBluetoothHeartbeat;
    }

    public void setStateBootOpen(int stateBootOpen) {
        this.stateBootOpen = stateBootOpen;
    }

    public void setStateDriverBelt(int stateDriverBelt) {
        this.stateDriverBelt = stateDriverBelt;
    }

    public void setStateFaultLight(int stateFaultLight) {
        this.stateFaultLight = stateFaultLight;
    }

    public void setStateFrontLeftDoorOpen(int stateFrontLeftDoorOpen) {
        this.stateFrontLeftDoorOpen = stateFrontLeftDoorOpen;
    }

    public void setStateFrontRightDoorOpen(int stateFrontRightDoorOpen) {
        this.stateFrontRightDoorOpen = stateFrontRightDoorOpen;
    }

    /**
     * Setting one gear flag does not clear the others. Moving between gears therefore takes one
     * call for the old gear's flag and one for the new gear's.
     */
    public void setStateGearD(int stateGearD) {
        this.stateGearD = stateGearD;
    }

    public void setStateGearN(int stateGearN) {
        this.stateGearN = stateGearN;
    }

    public void setStateGearP(int stateGearP) {
        this.stateGearP = stateGearP;
    }

    public void setStateGearR(int stateGearR) {
        this.stateGearR = stateGearR;
    }

    public void setStateHeadlightOn(int stateHeadlightOn) {
        this.stateHeadlightOn = stateHeadlightOn;
    }

    public void setStateHoodOpen(int stateHoodOpen) {
        this.stateHoodOpen = stateHoodOpen;
    }

    public void setStateIsAntiTheftCar(int stateIsAntiTheftCar) {
        this.stateIsAntiTheftCar = stateIsAntiTheftCar;
    }

    public void setStateIsAntiTheftSystem(int stateIsAntiTheftSystem) {
        this.stateIsAntiTheftSystem = stateIsAntiTheftSystem;
    }

    public void setStateIsAutoOFF(int stateIsAutoOFF) {
        this.stateIsAutoOFF = stateIsAutoOFF;
    }

    public void setStateIsBrake(int stateIsBrake) {
        this.stateIsBrake = stateIsBrake;
    }

    public void setStateIsDoorLock(int stateIsDoorLock) {
        this.stateIsDoorLock = stateIsDoorLock;
    }

    public void setStateIsEngineIdling(int stateIsEngineIdling) {
        this.stateIsEngineIdling = stateIsEngineIdling;
    }

    public void setStateIsEngineStarted(int stateIsEngineStarted) {
        this.stateIsEngineStarted = stateIsEngineStarted;
    }

    public void setStateIsHandbrake(int stateIsHandbrake) {
        this.stateIsHandbrake = stateIsHandbrake;
    }

    public void setStateIsPowerOn(int stateIsPowerOn) {
        this.stateIsPowerOn = stateIsPowerOn;
    }

    public void setStateLeftRearDoorOpen(int stateLeftRearDoorOpen) {
        this.stateLeftRearDoorOpen = stateLeftRearDoorOpen;
    }

    public void setStatePassengerBelt(int statePassengerBelt) {
        this.statePassengerBelt = statePassengerBelt;
    }

    public void setStateRetain1(int stateRetain1) {
        this.stateRetain1 = stateRetain1;
    }

    public void setStateRetain2(int stateRetain2) {
        this.stateRetain2 = stateRetain2;
    }

    /**
     * Writes the third reserved slot; like the other two, it is carried through serialization
     * unchanged.
     */
    public void setStateRetain3(int stateRetain3) {
        this.stateRetain3 = stateRetain3;
    }

    public void setStateRightRearDoorOpen(int stateRightRearDoorOpen) {
        this.stateRightRearDoorOpen = stateRightRearDoorOpen;
    }

    public void setStateTurnLeft(int stateTurnLeft) {
        this.stateTurnLeft = stateTurnLeft;
    }

    public void setStateTurnRight(int stateTurnRight) {
        this.stateTurnRight = stateTurnRight;
    }

    /**
     * Writes tem alone. Its value stays out of toString, so it will not appear in logged output.
     */
    public void setTem(int tem) {
        this.tem = tem;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * Accepts any int, including negative values, and does no conversion to or from time.
     */
    public void setTimStamp(int timStamp) {
        this.timStamp = timStamp;
    }

    /**
     * Stores the string as given with no parsing. A malformed or null time is kept and only
     * surfaces when some reader parses it.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Keeps a reference to the given object. If that object is not serializable, serializing this
     * instance throws NotSerializableException.
     */
    public void setUnionId(Object unionId) {
        this.unionId = unionId;
    }

    public void setVehModel(int vehModel) {
        this.vehModel = vehModel;
    }

    public void setVehOdo(int vehOdo) {
        this.vehOdo = vehOdo;
    }

    /**
     * Stores the double exactly, with no unit conversion and no comparison against gnssSpeed.
     */
    public void setVehSpeed(double vehSpeed) {
        this.vehSpeed = vehSpeed;
    }

    public void setVehVolt(double vehVolt) {
        this.vehVolt = vehVolt;
    }

    /**
     * This is the only way to give wind a value other than 0.
     */
    public void setWind(int wind) {
        this.wind = wind;
    }

    /**
     * Builds the text by concatenation in the constructor's parameter order and leaves out wind
     * and tem. For a fresh no-argument instance it begins DqVehState{timStamp=0, temperature=0,
     * devCode='null', time='null', unionId=null, vehSpeed=0.0 and goes on with the remaining
     * defaults.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and doubles print through Double.toString,
        // so a vehSpeed of 60 appears as vehSpeed=60.0. unionId prints through its own toString,
        // or as null when absent.
        return "DqVehState{" +
                "timStamp=" + timStamp +
                ", temperature=" + temperature +
                ", devCode='" + devCode + '\'' +
                ", time='" + time + '\'' +
                ", unionId=" + unionId +
                ", vehSpeed=" + vehSpeed +
                ", vehVolt=" + vehVolt +
                ", stTime=" + stTime +
                ", gnssState=" + gnssState +
                ", gnssNum=" + gnssNum +
                ", gsmSig=" + gsmSig +
                ", gsmMcc=" + gsmMcc +
                ", gsmMnc=" + gsmMnc +
                ", gsmLac=" + gsmLac +
                ", gsmCid=" + gsmCid +
                ", gnssLon=" + gnssLon +
                ", gnssLat=" + gnssLat +
                ", gnssSpeed=" + gnssSpeed +
                ", gnssDirection=" + gnssDirection +
                ", gnssHeight=" + gnssHeight +
                ", gsmNetState=" + gsmNetState +
                ", gsmMqttState=" + gsmMqttState +
                ", vehOdo=" + vehOdo +
                ", engSpd=" + engSpd +
                ", event=" + event +
                ", stateIsEngineStarted=" + stateIsEngineStarted +
                ", stateIsPowerOn=" + stateIsPowerOn +
                ", stateIsAntiTheftCar=" + stateIsAntiTheftCar +
                ", stateIsAntiTheftSystem=" + stateIsAntiTheftSystem +
                ", stateIsAutoOFF=" + stateIsAutoOFF +
                ", stateIsEngineIdling=" + stateIsEngineIdling +
                ", stateIsDoorLock=" + stateIsDoorLock +
                ", stateFrontLeftDoorOpen=" + stateFrontLeftDoorOpen +
                ", stateFrontRightDoorOpen=" + stateFrontRightDoorOpen +
                ", stateLeftRearDoorOpen=" + stateLeftRearDoorOpen +
                ", stateRightRearDoorOpen=" + stateRightRearDoorOpen +
                ", stateBootOpen=" + stateBootOpen +
                ", stateHoodOpen=" + stateHoodOpen +
                ", stateHeadlightOn=" + stateHeadlightOn +
                ", stateIsBrake=" + stateIsBrake +
                ", stateIsHandbrake=" + stateIsHandbrake +
                ", stateDriverBelt=" + stateDriverBelt +
                ", statePassengerBelt=" + statePassengerBelt +
                ", stateAirConditioner=" + stateAirConditioner +
                ", stateFaultLight=" + stateFaultLight +
                ", stateACC=" + stateACC +
                ", stateTurnLeft=" + stateTurnLeft +
                ", stateTurnRight=" + stateTurnRight +
                ", stateRetain1=" + stateRetain1 +
                ", stateRetain2=" + stateRetain2 +
                ", stateGearP=" + stateGearP +
                ", stateGearN=" + stateGearN +
                ", stateGearD=" + stateGearD +
                ", stateGearR=" + stateGearR +
                ", stateBluetooth=" + stateBluetooth +
                ", stateBluetoothHeartbeat=" + stateBluetoothHeartbeat +
                ", stateRetain3=" + stateRetain3 +
                ", eventHardbrk=" + eventHardbrk +
                ", eventUrgacc=" + eventUrgacc +
                ", eventEngineStart=" + eventEngineStart +
                ", eventEngineStop=" + eventEngineStop +
                ", eventLowPower=" + eventLowPower +
                ", eventCollision=" + eventCollision +
                ", eventVehStatus=" + eventVehStatus +
                ", eventUrgturn=" + eventUrgturn +
                '}';
    }
}

/*
 * Holds a snapshot of one car's live state: on/off flags, odometer, engine speed, speed, voltage
 * and display details. It has no ORMLite annotations, so the DAOs here do not persist it. It is a
 * plain mutable holder: getters return fields unchanged and setters store whatever they are given,
 * with no checks.
 */
package com.renrono.kenide.db;

public class NigleCarStatus {

    /**
     * Starts as "" rather than null, unlike devCode, number and name, which start as null.
     */
    private String carId = "";
    /**
     * Each State* flag is an int that starts at 0. The inline comments give 0 and 1 as the
     * meanings, but the setters accept any int.
     */
    private int StateIsEngineStarted = 0; //发动机0熄火 1启动
    private int StateIsPowerOn = 0;		 	 //电源状态 0断电 1上电
    private int StateIsDoorLock = 0;		 	 //门锁状态 0解锁 1锁车

    private int StateFrontLeftDoorOpen = 0; //0关1开
    private int StateFrontRightDoorOpen = 0; //0关1开
    private int StateLeftRearDoorOpen = 0;      //0关1开
    private int StateRightRearDoorOpen = 0; //0关1开
    private int StateBootOpen = 0;          //0关1开
    private int StateHoodOpen = 0;		  //0关1开

    /**
     * Starts at 0 like the other flags but has no comment defining its values.
     */
    private int StateHeadlightOn = 0;
    private int StateIsBrake = 0;	//0未刹车，1刹车
    /**
     * An int with no unit conversion, so values past Integer.MAX_VALUE cannot be held.
     */
    private int VehOdo= 0;	//总里程
    private int EngSpd= 0;	//发动机转速
	/**
	 * No default given, so it starts at 0 like the other uninitialised ints. The code here does
	 * not fix its unit.
	 */
	private int stTime;//记录时间
    /**
     * Floats starting at 0; no unit or scaling is applied here.
     */
    private float vehSpeed=0;	//车速
    private float vehVolt=0;	//电压

	private int tem;//温度
	private int wind;//风速

    /**
     * Starts null, with no normalisation. NigleCar.getDeviceNumber upper-cases its own copy, and
     * nothing here does the same.
     */
    private String devCode;//设备号

    private String number;//车牌号
    private String name;//车名

    public String getCarId() {
        return carId;
    }

    public String getDevCode() {
        return devCode;
    }

    public int getEngSpd() {
        return EngSpd;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getStTime() {
        return stTime;
    }

    public int getStateBootOpen() {
        return StateBootOpen;
    }

    public int getStateFrontLeftDoorOpen() {
        return StateFrontLeftDoorOpen;
    }

    public int getStateFrontRightDoorOpen() {
        return StateFrontRightDoorOpen;
    }

    public int getStateHeadlightOn() {
        return StateHeadlightOn;
    }

    public int getStateHoodOpen() {
        return StateHoodOpen;
    }

    public int getStateIsBrake() {
        return StateIsBrake;
    }

    public int getStateIsDoorLock() {
        return StateIsDoorLock;
    }

    public int getStateIsEngineStarted() {
        return StateIsEngineStarted;
    }

    public int getStateIsPowerOn() {
        return StateIsPowerOn;
    }

    public int getStateLeftRearDoorOpen() {
        return StateLeftRearDoorOpen;
    }

    public int getStateRightRearDoorOpen() {
        return StateRightRearDoorOpen;
    }

    public int getTem() {
        return tem;
    }

    public int getVehOdo() {
        return VehOdo;
    }

    public float getVehSpeed() {
        return vehSpeed;
    }

    public float getVehVolt() {
        return vehVolt;
    }

    public int getWind() {
        return wind;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    /**
     * Fields whose names start with an uppercase letter are assigned without "this.", because each
     * lower-case parameter name differs from its field by case alone.
     */
    public void setEngSpd(int engSpd) {
        EngSpd = engSpd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStTime(int stTime) {
        this.stTime = stTime;
    }

    public void setStateBootOpen(int stateBootOpen) {
        StateBootOpen = stateBootOpen;
    }

    public void setStateFrontLeftDoorOpen(int stateFrontLeftDoorOpen) {
        StateFrontLeftDoorOpen = stateFrontLeftDoorOpen;
    }

    public void setStateFrontRightDoorOpen(int stateFrontRightDoorOpen) {
        StateFrontRightDoorOpen = stateFrontRightDoorOpen;
    }

    public void setStateHeadlightOn(int stateHeadlightOn) {
        StateHeadlightOn = stateHeadlightOn;
    }

    public void setStateHoodOpen(int stateHoodOpen) {
        StateHoodOpen = stateHoodOpen;
    }

    public void setStateIsBrake(int stateIsBrake) {
        StateIsBrake = stateIsBrake;
    }

    public void setStateIsDoorLock(int stateIsDoorLock) {
        StateIsDoorLock = stateIsDoorLock;
    }

    public void setStateIsEngineStarted(int stateIsEngineStarted) {
        StateIsEngineStarted = stateIsEngineStarted;
    }

    public void setStateIsPowerOn(int stateIsPowerOn) {
        StateIsPowerOn = stateIsPowerOn;
    }

    public void setStateLeftRearDoorOpen(int stateLeftRearDoorOpen) {
        StateLeftRearDoorOpen = stateLeftRearDoorOpen;
    }

    public void setStateRightRearDoorOpen(int stateRightRearDoorOpen) {
        StateRightRearDoorOpen = stateRightRearDoorOpen;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public void setVehOdo(int vehOdo) {
        VehOdo = vehOdo;
    }

    public void setVehSpeed(float vehSpeed) {
        this.vehSpeed = vehSpeed;
    }

    public void setVehVolt(float vehVolt) {
        this.vehVolt = vehVolt;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }
}

/*
 * Holds one snapshot of vehicle and device readings as a plain mutable bean: 57 private fields, a
 * no-argument constructor, one getter and one setter per field, and a toString dump. Data enters
 * only through the setters and leaves through the getters or toString. No method reads one field
 * to compute another, so there is no derived state and no call order beyond constructing first.
 * Values are stored exactly as passed, with no range, null or consistency checks, so the meaning
 * of each integer code rests with the code that fills and reads the object.
 */
package com.ixreno.entity;

/**
 * Equality and hashing are inherited from Object, so two instances with identical field values
 * still compare unequal and hash differently, which matters if snapshots are used as map keys or
 * deduplicated in sets.
 */
public class VehStatus {
    /**
     * The 32 State* flags are ints that start at 0 explicitly, and their setters accept any int,
     * so a value such as 2 or -1 is stored and printed unchanged rather than being clamped to 0 or
     * 1.
     */
    private int StateIsEngineStarted = 0;
    private int StateIsPowerOn = 0;
    private int StateIsAntiTheftCar = 0;
    private int StateIsAntiTheftSystem = 0;
    private int StateIsAutoOFF = 0;
    private int StateIsEngineIdling = 0;
    private int StateIsDoorLock = 0;
    private int StateFrontLeftDoorOpen = 0;
    private int StateFrontRightDoorOpen = 0;
    private int StateLeftRearDoorOpen = 0;
    private int StateRightRearDoorOpen = 0;
    private int StateBootOpen = 0;
    private int StateHoodOpen = 0;
    private int StateHeadlightOn = 0;
    private int StateIsBrake = 0;
    private int StateIsHandbrake = 0;
    private int StateDriverBelt = 0;
    private int StatePassengerBelt = 0;
    private int StateAirConditioner = 0;
    private int StateFaultLight = 0;
    private int StateACC = 0;
    private int StateTurnLeft = 0;
    private int StateTurnRight = 0;
    /**
     * StateRetain1 and StateRetain2 sit between the turn flags and the gear flags, and
     * StateRetain3 follows the Bluetooth flags. The same order is kept in toString, so reordering
     * these fields without updating toString makes the printed order and the declaration order
     * disagree.
     */
    private int StateRetain1 = 0;
    private int StateRetain2 = 0;
    /**
     * The four gear flags are independent ints, so nothing stops several of them from being
     * non-zero at once; any rule that only one gear is set must be enforced by the caller.
     */
    private int StateGearP = 0;
    private int StateGearN = 0;
    private int StateGearD = 0;
    private int StateGearR = 0;
    private int StateBluetooth = 0;
    private int StateBluetoothHeartbeat = 0;
    private int StateRetain3 = 0;
    /**
     * The five Gsm ints start at 0 explicitly and are set independently, so a partially filled
     * object can report, for example, a non-zero GsmMcc alongside a zero GsmCid.
     */
    private int GsmSig = 0;
    private int GsmMcc = 0;
    private int GsmMnc = 0;
    private int GsmLac = 0;
    private int GsmCid = 0;
    /**
     * timStamp is the only long field, so it can hold values beyond the int range that stTime is
     * limited to (at most 2147483647); the two are never converted into each other.
     */
    private long timStamp = 0L;
    /**
     * temperature and tem are separate fields with separate accessors, so setting one leaves the
     * other untouched and both appear separately in toString.
     */
    private int temperature = 0;
    /**
     * devCode has no initializer, so it is null until setDevCode is called; toString then prints
     * devCode='null', with the word null inside the quotes.
     */
    private String devCode;
    /**
     * From here down, fields have no initializer and take Java defaults: new
     * VehStatus().getGnssLat() returns 0.0 and getGnssState() returns 0, the same values a real
     * zero reading would give, so an unset field cannot be told apart from a zero one.
     */
    private float GnssLat;
    private float GnssLon;
    private int GnssState;
    private int GnssNum;
    private float GnssSpeed;
    private float GnssDirection;
    private float GnssHeight;
    /**
     * vehSpeed and GnssSpeed are distinct floats with their own setters, so filling one does not
     * fill or overwrite the other.
     */
    private float vehSpeed;
    private float vehVolt;
    private int GsmNetState;
    private int GsmMqttState;
    private int VehOdo;
    private int EngSpd;
    private int stTime;
    private int wind;
    private int tem;
    private int vehModel;

    /**
     * Leaves every field at its declared or default value; the object is then filled field by
     * field through the setters, and readers can observe intermediate states until all setters
     * have run.
     */
    public VehStatus() {

    }

    /**
     * Returns the stored String reference itself, which is null if setDevCode was never called or
     * was called with null.
     */
    public String getDevCode() {
        return this.devCode;
    }

    public int getEngSpd() {
        return this.EngSpd;
    }

    /**
     * Float getters return the stored value as is, with no rounding or unit conversion, so the
     * precision is whatever the setter was given.
     */
    public float getGnssDirection() {
        return this.GnssDirection;
    }

    public float getGnssHeight() {
        return this.GnssHeight;
    }

    public float getGnssLat() {
        return this.GnssLat;
    }

    public float getGnssLon() {
        return this.GnssLon;
    }

    public int getGnssNum() {
        return this.GnssNum;
    }

    public float getGnssSpeed() {
        return this.GnssSpeed;
    }

    public int getGnssState() {
        return this.GnssState;
    }

    public int getGsmCid() {
        return this.GsmCid;
    }

    public int getGsmLac() {
        return this.GsmLac;
    }

    public int getGsmMcc() {
        return this.GsmMcc;
    }

    public int getGsmMnc() {
        return this.GsmMnc;
    }

    public int getGsmMqttState() {
        return this.GsmMqttState;
    }

    public int getGsmNetState() {
        return this.GsmNetState;
    }

    public int getGsmSig() {
        return this.GsmSig;
    }

    /**
     * stTime is an int, unlike timStamp, so callers comparing the two must widen this value to
     * long first.
     */
    public int getStTime() {
        return this.stTime;
    }

    /**
     * State getters return the raw int stored by the matching setter, or 0 if that setter was
     * never called.
     */
    public int getStateACC() {
        return this.StateACC;
    }

    public int getStateAirConditioner() {
        return this.StateAirConditioner;
    }

    public int getStateBluetooth() {
        return this.StateBluetooth;
    }

    public int getStateBluetoothHeartbeat() {
        return this.StateBluetoothHeartbeat;
    }

    public int getStateBootOpen() {
        return this.StateBootOpen;
    }

    public int getStateDriverBelt() {
        return this.StateDriverBelt;
    }

    public int getStateFaultLight() {
        return this.StateFaultLight;
    }

    public int getStateFrontLeftDoorOpen() {
        return this.StateFrontLeftDoorOpen;
    }

    public int getStateFrontRightDoorOpen() {
        return this.StateFrontRightDoorOpen;
    }

    public int getStateGearD() {
        return this.StateGearD;
    }

    public int getStateGearN() {
        return this.StateGearN;
    }

    public int getStateGearP() {
        return this.StateGearP;
    }

    public int getStateGearR() {
        return this.StateGearR;
    }

    public int getStateHeadlightOn() {
        return this.StateHeadlightOn;
    }

    public int getStateHoodOpen() {
        return this.StateHoodOpen;
    }

    public int getStateIsAntiTheftCar() {
        return this.StateIsAntiTheftCar;
    }

    public int getStateIsAntiTheftSystem() {
        return this.StateIsAntiTheftSystem;
    }

    public int getStateIsAutoOFF() {
        return this.StateIsAutoOFF;
    }

    public int getStateIsBrake() {
        return this.StateIsBrake;
    }

    public int getStateIsDoorLock() {
        return this.StateIsDoorLock;
    }

    public int getStateIsEngineIdling() {
        return this.StateIsEngineIdling;
    }

    public int getStateIsEngineStarted() {
        return this.StateIsEngineStarted;
    }

    public int getStateIsHandbrake() {
        return this.StateIsHandbrake;
    }

    public int getStateIsPowerOn() {
        return this.StateIsPowerOn;
    }

    public int getStateLeftRearDoorOpen() {
        return this.StateLeftRearDoorOpen;
    }

    public int getStatePassengerBelt() {
        return this.StatePassengerBelt;
    }

    public int getStateRetain1() {
        return this.StateRetain1;
    }

    public int getStateRetain2() {
        return this.StateRetain2;
    }

    public int getStateRetain3() {
        return this.StateRetain3;
    }

    public int getStateRightRearDoorOpen() {
        return this.StateRightRearDoorOpen;
    }

    public int getStateTurnLeft() {
        return this.StateTurnLeft;
    }

    public int getStateTurnRight() {
        return this.StateTurnRight;
    }

    public int getTem() {
        return this.tem;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public long getTimStamp() {
        return this.timStamp;
    }

    public int getVehModel() {
        return this.vehModel;
    }

    public int getVehOdo() {
        return this.VehOdo;
    }

    public float getVehSpeed() {
        return this.vehSpeed;
    }

    public float getVehVolt() {
        return this.vehVolt;
    }

    public int getWind() {
        return this.wind;
    }

    /**
     * Stores the argument without checking it, so null or an empty string is kept as given; each
     * later call replaces the earlier value.
     */
    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setEngSpd(int engSpd) {
        this.EngSpd = engSpd;
    }

    /**
     * Float setters take float, so a double must be cast by the caller and is rounded to about 7
     * significant digits; for example, setGnssLat((float) 31.23045678) stores roughly 31.230457,
     * and getGnssLat returns that rounded value.
     */
    public void setGnssDirection(float gnssDirection) {
        this.GnssDirection = gnssDirection;
    }

    public void setGnssHeight(float gnssHeight) {
        this.GnssHeight = gnssHeight;
    }

    public void setGnssLat(float gnssLat) {
        this.GnssLat = gnssLat;
    }

    public void setGnssLon(float gnssLon) {
        this.GnssLon = gnssLon;
    }

    public void setGnssNum(int gnssNum) {
        this.GnssNum = gnssNum;
    }

    public void setGnssSpeed(float gnssSpeed) {
        this.GnssSpeed = gnssSpeed;
    }

    public void setGnssState(int gnssState) {
        this.GnssState = gnssState;
    }

    /**
     * Integer setters assign directly with no validation, so negative or out-of-range values are
     * kept and later returned unchanged.
     */
    public void setGsmCid(int gsmCid) {
        this.GsmCid = gsmCid;
    }

    public void setGsmLac(int gsmLac) {
        this.GsmLac = gsmLac;
    }

    public void setGsmMcc(int gsmMcc) {
        this.GsmMcc = gsmMcc;
    }

    public void setGsmMnc(int gsmMnc) {
        this.GsmMnc = gsmMnc;
    }

    public void setGsmMqttState(int gsmMqttState) {
        this.GsmMqttState = gsmMqttState;
    }

    public void setGsmNetState(int gsmNetState) {
        this.GsmNetState = gsmNetState;
    }

    public void setGsmSig(int gsmSig) {
        this.GsmSig = gsmSig;
    }

    public void setStTime(int stTime) {
        this.stTime = stTime;
    }

    /**
     * Each State setter writes only its own flag; no setter clears or adjusts a related flag, such
     * as the other gears or the other doors.
     */
    public void setStateACC(int stateACC) {
        this.StateACC = stateACC;
    }

    public void setStateAirConditioner(int stateAirConditioner) {
        this.StateAirConditioner = stateAirConditioner;
    }

    public void setStateBluetooth(int stateBluetooth) {
        this.StateBluetooth = stateBluetooth;
    }

    public void setStateBluetoothHeartbeat(int stateBluetoothHeartbeat) {
        this.StateBluetoothHeartbeat = stateBluetoothHeartbeat;
    }

    public void setStateBootOpen(int stateBootOpen) {
        this.StateBootOpen = stateBootOpen;
    }

    public void setStateDriverBelt(int stateDriverBelt) {
        this.StateDriverBelt = stateDriverBelt;
    }

    public void setStateFaultLight(int stateFaultLight) {
        this.StateFaultLight = stateFaultLight;
    }

    public void setStateFrontLeftDoorOpen(int stateFrontLeftDoorOpen) {
        this.StateFrontLeftDoorOpen = stateFrontLeftDoorOpen;
    }

    public void setStateFrontRightDoorOpen(int stateFrontRightDoorOpen) {
        this.StateFrontRightDoorOpen = stateFrontRightDoorOpen;
    }

    public void setStateGearD(int stateGearD) {
        this.StateGearD = stateGearD;
    }

    public void setStateGearN(int stateGearN) {
        this.StateGearN = stateGearN;
    }

    public void setStateGearP(int stateGearP) {
        this.StateGearP = stateGearP;
    }

    public void setStateGearR(int stateGearR) {
        this.StateGearR = stateGearR;
    }

    public void setStateHeadlightOn(int stateHeadlightOn) {
        this.StateHeadlightOn = stateHeadlightOn;
    }

    public void setStateHoodOpen(int stateHoodOpen) {
        this.StateHoodOpen = stateHoodOpen;
    }

    public void setStateIsAntiTheftCar(int stateIsAntiTheftCar) {
        this.StateIsAntiTheftCar = stateIsAntiTheftCar;
    }

    public void setStateIsAntiTheftSystem(int stateIsAntiTheftSystem) {
        this.StateIsAntiTheftSystem = stateIsAntiTheftSystem;
    }

    public void setStateIsAutoOFF(int stateIsAutoOFF) {
        this.StateIsAutoOFF = stateIsAutoOFF;
    }

    public void setStateIsBrake(int stateIsBrake) {
        this.StateIsBrake = stateIsBrake;
    }

    public void setStateIsDoorLock(int stateIsDoorLock) {
        this.StateIsDoorLock = stateIsDoorLock;
    }

    public void setStateIsEngineIdling(int stateIsEngineIdling) {
        this.StateIsEngineIdling = stateIsEngineIdling;
    }

    public void setStateIsEngineStarted(int stateIsEngineStarted) {
        this.StateIsEngineStarted = stateIsEngineStarted;
    }

    public void setStateIsHandbrake(int stateIsHandbrake) {
        this.StateIsHandbrake = stateIsHandbrake;
    }

    public void setStateIsPowerOn(int stateIsPowerOn) {
        this.StateIsPowerOn = stateIsPowerOn;
    }

    public void setStateLeftRearDoorOpen(int stateLeftRearDoorOpen) {
        this.StateLeftRearDoorOpen = stateLeftRearDoorOpen;
    }

    public void setStatePassengerBelt(int statePassengerBelt) {
        this.StatePassengerBelt = statePassengerBelt;
    }

    public void setStateRetain1(int stateRetain1) {
        this.StateRetain1 = stateRetain1;
    }

    public void setStateRetain2(int stateRetain2) {
        this.StateRetain2 = stateRetain2;
    }

    public void setStateRetain3(int stateRetain3) {
        this.StateRetain3 = stateRetain3;
    }

    public void setStateRightRearDoorOpen(int stateRightRearDoorOpen) {
        this.StateRightRearDoorOpen = stateRightRearDoorOpen;
    }

    public void setStateTurnLeft(int stateTurnLeft) {
        this.StateTurnLeft = stateTurnLeft;
    }

    public void setStateTurnRight(int stateTurnRight) {
        this.StateTurnRight = stateTurnRight;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * Takes a long, so the full timestamp is kept; passing an int widens it without loss.
     */
    public void setTimStamp(long timStamp) {
        this.timStamp = timStamp;
    }

    public void setVehModel(int vehModel) {
        this.vehModel = vehModel;
    }

    public void setVehOdo(int vehOdo) {
        this.VehOdo = vehOdo;
    }

    /**
     * Writes only vehSpeed; GnssSpeed keeps its own value.
     */
    public void setVehSpeed(float vehSpeed) {
        this.vehSpeed = vehSpeed;
    }

    public void setVehVolt(float vehVolt) {
        this.vehVolt = vehVolt;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    /**
     * Used for logging or debugging; changing this format may affect anything that reads or parses
     * these strings.
     */
    @Override
    public String toString() {
        // Concatenates all 57 fields in declaration order as name=value pairs, wrapping only
        // devCode in single quotes. Floats use Java's default float formatting, so a fresh object
        // prints GnssLat=0.0 and devCode='null'. The printed names follow the field names exactly,
        // including their mixed capitalisation, so renaming a field without updating this string
        // leaves the old label in the output.
        return "VehStatus{StateIsEngineStarted=" + this.StateIsEngineStarted + ", StateIsPowerOn=" + this.StateIsPowerOn + ", StateIsAntiTheftCar=" + this.StateIsAntiTheftCar + ", StateIsAntiTheftSystem=" + this.StateIsAntiTheftSystem + ", StateIsAutoOFF=" + this.StateIsAutoOFF + ", StateIsEngineIdling=" + this.StateIsEngineIdling + ", StateIsDoorLock=" + this.StateIsDoorLock + ", StateFrontLeftDoorOpen=" + this.StateFrontLeftDoorOpen + ", StateFrontRightDoorOpen=" + this.StateFrontRightDoorOpen + ", StateLeftRearDoorOpen=" + this.StateLeftRearDoorOpen + ", StateRightRearDoorOpen=" + this.StateRightRearDoorOpen + ", StateBootOpen=" + this.StateBootOpen + ", StateHoodOpen=" + this.StateHoodOpen + ", StateHeadlightOn=" + this.StateHeadlightOn + ", StateIsBrake=" + this.StateIsBrake + ", StateIsHandbrake=" + this.StateIsHandbrake + ", StateDriverBelt=" + this.StateDriverBelt + ", StatePassengerBelt=" + this.StatePassengerBelt + ", StateAirConditioner=" + this.StateAirConditioner + ", StateFaultLight=" + this.StateFaultLight + ", StateACC=" + this.StateACC + ", StateTurnLeft=" + this.StateTurnLeft + ", StateTurnRight=" + this.StateTurnRight + ", StateRetain1=" + this.StateRetain1 + ", StateRetain2=" + this.StateRetain2 + ", StateGearP=" + this.StateGearP + ", StateGearN=" + this.StateGearN + ", StateGearD=" + this.StateGearD + ", StateGearR=" + this.StateGearR + ", StateBluetooth=" + this.StateBluetooth + ", StateBluetoothHeartbeat=" + this.StateBluetoothHeartbeat + ", StateRetain3=" + this.StateRetain3 + ", GsmSig=" + this.GsmSig + ", GsmMcc=" + this.GsmMcc + ", GsmMnc=" + this.GsmMnc + ", GsmLac=" + this.GsmLac + ", GsmCid=" + this.GsmCid + ", timStamp=" + this.timStamp + ", temperature=" + this.temperature + ", devCode='" + this.devCode + "', GnssLat=" + this.GnssLat + ", GnssLon=" + this.GnssLon + ", GnssState=" + this.GnssState + ", GnssNum=" + this.GnssNum + ", GnssSpeed=" + this.GnssSpeed + ", GnssDirection=" + this.GnssDirection + ", GnssHeight=" + this.GnssHeight + ", vehSpeed=" + this.vehSpeed + ", vehVolt=" + this.vehVolt + ", GsmNetState=" + this.GsmNetState + ", GsmMqttState=" + this.GsmMqttState + ", VehOdo=" + this.VehOdo + ", EngSpd=" + this.EngSpd + ", stTime=" + this.stTime + ", wind=" + this.wind + ", tem=" + this.tem + ", vehModel=" + this.vehModel + '}';
    }
}

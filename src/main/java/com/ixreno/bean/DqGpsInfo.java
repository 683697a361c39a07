/*
 * Holds one location report for a device as a plain mutable bean: satellite fix, speeds,
 * cell-tower identifiers, three Euler axis values and the vehicle state, event and voltage. Values
 * go in through the all-argument constructor or the setters and come out through the matching
 * getters. toString renders every field in declaration order for logging. No method checks or
 * converts a value, so the ranges and codes noted on the fields are kept only by whoever fills the
 * object.
 */
package com.ixreno.bean;

public class DqGpsInfo {
    private String devCode;  //设备识别码
    private String userId;  //用户识别码
    private long currTime;  //定位时间 状态改变时获取，时间戳ss
    private double longitude;  //经度
    private double latitude;   //纬度
    private double height;   //海拔高度
    private double gpsSpeed;  //GPS运动速度（km/h）
    private double vehSpeed;  //车辆当前行驶速度km/h
    private String direction;  //运行方向
    private int satelliteNum;  //定位所用卫星数
    private int locationEffective;  //定位有效性 0-无效 1-有效
    /**
     * The order is mnc then mcc, here and in the constructor; both are int, so passing the two the
     * wrong way round still compiles and goes unnoticed.
     */
    private int mnc; //移动台网络代码
    private int mcc; //移动台国家/地区代码
    private String lac;  //基站位置区域码，2字节 HEX
    private String cid;    //基站小区identity码，2字节 HEX
    private int sig;   //信号强度, 0-50
    /**
     * Stored separately from currTime, and no setter derives one from the other, so a producer
     * must set both if consumers read both.
     */
    private String receiveTime;  //定位时间，格式 yyyyMMddHHmmss

    private double eulerX; //EulerX加速度
    private double eulerY; //EulerY加速度
    private double eulerZ; //EulerZ加速度

    private int vehState; // 车辆状态 0-没有启动 1-启动
    private int vehEvent; //紧急事件 0-解绑 1-碰撞报警 2-RFID  3-倒车报警 4-翻车报警 5-飞车报警 6-告警解除
    private float vehVolt; //电压值 单位为V

    /**
     * Leaves strings null and numbers zero, and zero is itself a listed code: locationEffective 0
     * reads as an invalid fix, vehState 0 as not started and vehEvent 0 as the first listed event,
     * so a field left unset looks like real data.
     */
    public DqGpsInfo() {
    }

    /**
     * Takes all 23 values by position in field order and assigns each one unchanged; five doubles
     * run in a row from longitude to vehSpeed, so a swapped pair among them compiles silently.
     */
    public DqGpsInfo(String devCode, String userId, long currTime, double longitude, double latitude, double height, double gpsSpeed, double vehSpeed, String direction, int satelliteNum, int locationEffective, int mnc, int mcc, String lac, String cid, int sig, String receiveTime, double eulerX, double eulerY, double eulerZ, int vehState, int vehEvent, float vehVolt) {
        this.devCode = devCode;
        this.userId = userId;
        this.currTime = currTime;
        this.longitude = longitude;
        this.latitude = latitude;
        this.height = height;
        this.gpsSpeed = gpsSpeed;
        this.vehSpeed = vehSpeed;
        this.direction = direction;
        this.satelliteNum = satelliteNum;
        this.locationEffective = locationEffective;
        this.mnc = mnc;
        this.mcc = mcc;
        this.lac = lac;
        this.cid = cid;
        this.sig = sig;
        this.receiveTime = receiveTime;
        this.eulerX = eulerX;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.vehState = vehState;
        this.vehEvent = vehEvent;
        this.vehVolt = vehVolt;
    }

    /**
     * The getters and setters below are sorted alphabetically rather than in field order, and each
     * one only reads or writes its own field.
     */
    public String getCid() {
        return cid;
    }

    public long getCurrTime() {
        return currTime;
    }

    public String getDevCode() {
        return devCode;
    }

    public String getDirection() {
        return direction;
    }

    public double getEulerX() {
        return eulerX;
    }

    public double getEulerY() {
        return eulerY;
    }

    public double getEulerZ() {
        return eulerZ;
    }

    public double getGpsSpeed() {
        return gpsSpeed;
    }

    public double getHeight() {
        return height;
    }

    public String getLac() {
        return lac;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocationEffective() {
        return locationEffective;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getSatelliteNum() {
        return satelliteNum;
    }

    public int getSig() {
        return sig;
    }

    public String getUserId() {
        return userId;
    }

    public int getVehEvent() {
        return vehEvent;
    }

    public double getVehSpeed() {
        return vehSpeed;
    }

    public int getVehState() {
        return vehState;
    }

    /**
     * Voltage is the only float field; widening it to double in a caller shows the float's
     * rounding, so 12.1f becomes 12.100000381469727.
     */
    public float getVehVolt() {
        return vehVolt;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setEulerX(double eulerX) {
        this.eulerX = eulerX;
    }

    public void setEulerY(double eulerY) {
        this.eulerY = eulerY;
    }

    public void setEulerZ(double eulerZ) {
        this.eulerZ = eulerZ;
    }

    public void setGpsSpeed(double gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationEffective(int locationEffective) {
        this.locationEffective = locationEffective;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSatelliteNum(int satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    public void setSig(int sig) {
        this.sig = sig;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehEvent(int vehEvent) {
        this.vehEvent = vehEvent;
    }

    public void setVehSpeed(double vehSpeed) {
        this.vehSpeed = vehSpeed;
    }

    public void setVehState(int vehState) {
        this.vehState = vehState;
    }

    public void setVehVolt(float vehVolt) {
        this.vehVolt = vehVolt;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null devCode prints
        // as devCode='null', which looks the same as the text null; doubles use Java's default
        // form, so a longitude of 0 prints as 0.0.
        return "DqGpsInfo{" +
                "devCode='" + devCode + '\'' +
                ", userId='" + userId + '\'' +
                ", currTime=" + currTime +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", height=" + height +
                ", gpsSpeed=" + gpsSpeed +
                ", vehSpeed=" + vehSpeed +
                ", direction='" + direction + '\'' +
                ", satelliteNum=" + satelliteNum +
                ", locationEffective=" + locationEffective +
                ", mnc=" + mnc +
                ", mcc=" + mcc +
                ", lac='" + lac + '\'' +
                ", cid='" + cid + '\'' +
                ", sig=" + sig +
                ", receiveTime='" + receiveTime + '\'' +
                ", eulerX=" + eulerX +
                ", eulerY=" + eulerY +
                ", eulerZ=" + eulerZ +
                ", vehState=" + vehState +
                ", vehEvent=" + vehEvent +
                ", vehVolt=" + vehVolt +
                '}';
    }
}

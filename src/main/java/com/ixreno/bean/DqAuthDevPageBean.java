/*
 * Gathers values for one device entry: identifying strings, several int flags and offsets, and a
 * list of AirModel3 records. Apart from uuid, its fields are the same as those of
 * DqAuthDevPageBean3. Every field has its own getter and setter with no checks, and toString
 * prints all thirteen, including each nested AirModel3 through that class's toString.
 */
package com.ixreno.bean;

import java.util.List;

public class DqAuthDevPageBean {
    /**
     * The list reference is stored as given and not copied; it stays null until setAirData is
     * called, so callers iterating getAirData must handle null.
     */
    private List<AirModel3> airData;
    /**
     * airFanOffset and airTemOffset are plain ints defaulting to 0; the class applies no range or
     * sign rule to them.
     */
    private int airFanOffset;
    private int airTemOffset;
    private int authIndex;
    private String authKey;
    private String devMac;
    private String devNetCode;
    private String devSn;
    private int devSupport;
    private int isOwer;
    private int power;
    private String userId;
    /**
     * This field is the only one that DqAuthDevPageBean3 does not have, so code moving data
     * between the two classes has to carry or drop it by hand.
     */
    private int uuid;

    public List<AirModel3> getAirData() {
        return this.airData;
    }

    public int getAirFanOffset() {
        return this.airFanOffset;
    }

    public int getAirTemOffset() {
        return this.airTemOffset;
    }

    public int getAuthIndex() {
        return this.authIndex;
    }

    public String getAuthKey() {
        return this.authKey;
    }

    public String getDevMac() {
        return this.devMac;
    }

    public String getDevNetCode() {
        return this.devNetCode;
    }

    public String getDevSn() {
        return this.devSn;
    }

    public int getDevSupport() {
        return this.devSupport;
    }

    public int getIsOwer() {
        return this.isOwer;
    }

    public int getPower() {
        return this.power;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getUuid() {
        return this.uuid;
    }

    public void setAirData(List<AirModel3> airData) {
        this.airData = airData;
    }

    public void setAirFanOffset(int airFanOffset) {
        this.airFanOffset = airFanOffset;
    }

    public void setAirTemOffset(int airTemOffset) {
        this.airTemOffset = airTemOffset;
    }

    public void setAuthIndex(int authIndex) {
        this.authIndex = authIndex;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevNetCode(String devNetCode) {
        this.devNetCode = devNetCode;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevSupport(int devSupport) {
        this.devSupport = devSupport;
    }

    public void setIsOwer(int isOwer) {
        this.isOwer = isOwer;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    /**
     * Embeds airData by concatenation, so a null list prints as airData=null, and a filled list
     * expands to one AirModel3{...} text per element, which can make this string long.
     */
    @Override
    public String toString() {
        return "DqAuthDevPageBean{authIndex=" + this.authIndex + ", devMac='" + this.devMac + '\'' + ", devSn='" + this.devSn + '\'' + ", authKey='" + this.authKey + '\'' + ", isOwer=" + this.isOwer + ", devNetCode='" + this.devNetCode + '\'' + ", power=" + this.power + ", userId='" + this.userId + '\'' + ", devSupport=" + this.devSupport + ", airFanOffset=" + this.airFanOffset + ", airTemOffset=" + this.airTemOffset + ", airData=" + this.airData + ", uuid=" + this.uuid + '}';
    }
}

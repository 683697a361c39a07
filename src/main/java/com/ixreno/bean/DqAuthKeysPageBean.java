/*
 * Holds seventeen values for one record: strings for ids and data, ints for codes and counters,
 * and three long time values. There is no constructor, so every field starts at null or 0 until
 * its setter runs. Nothing validates or relates the values, so for instance startTime is not
 * required to precede endTime.
 */
package com.ixreno.bean;

public class DqAuthKeysPageBean {
    private int action;
    private String authData;
    private String authId;
    private int authIndex;
    private int authPower;
    private int cmd;
    private String devCode;
    /**
     * endTime, senderTime and startTime are longs with no stated unit; the class only stores them
     * and never compares or converts them.
     */
    private long endTime;
    private String id;
    private String pkVal;
    private String senderId;
    private long senderTime;
    private int sn;
    private String sourceData;
    private long startTime;
    private int state;
    /**
     * toAuthId is stored separately from authId; nothing in this class ties the two together or
     * requires them to differ.
     */
    private String toAuthId;

    public int getAction() {
        return this.action;
    }

    public String getAuthData() {
        return this.authData;
    }

    public String getAuthId() {
        return this.authId;
    }

    public int getAuthIndex() {
        return this.authIndex;
    }

    public int getAuthPower() {
        return this.authPower;
    }

    public int getCmd() {
        return this.cmd;
    }

    public String getDevCode() {
        return this.devCode;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getId() {
        return this.id;
    }

    public String getPkVal() {
        return this.pkVal;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public long getSenderTime() {
        return this.senderTime;
    }

    public int getSn() {
        return this.sn;
    }

    public String getSourceData() {
        return this.sourceData;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getState() {
        return this.state;
    }

    public String getToAuthId() {
        return this.toAuthId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthIndex(int authIndex) {
        this.authIndex = authIndex;
    }

    public void setAuthPower(int authPower) {
        this.authPower = authPower;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPkVal(String pkVal) {
        this.pkVal = pkVal;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderTime(long senderTime) {
        this.senderTime = senderTime;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToAuthId(String toAuthId) {
        this.toAuthId = toAuthId;
    }

    /**
     * Uses the label PageBean, the same one DqAuthAPPPageBean prints, and orders fields
     * differently from their declarations, starting with authPower.
     */
    @Override
    public String toString() {
        return "PageBean{authPower=" + this.authPower + ", authData='" + this.authData + '\'' + ", devCode='" + this.devCode + '\'' + ", authId='" + this.authId + '\'' + ", authIndex=" + this.authIndex + ", toAuthId='" + this.toAuthId + '\'' + ", senderId='" + this.senderId + '\'' + ", senderTime=" + this.senderTime + ", action=" + this.action + ", pkVal='" + this.pkVal + '\'' + ", startTime=" + this.startTime + ", cmd=" + this.cmd + ", endTime=" + this.endTime + ", id='" + this.id + '\'' + ", sn=" + this.sn + ", state=" + this.state + ", sourceData='" + this.sourceData + '\'' + '}';
    }
}

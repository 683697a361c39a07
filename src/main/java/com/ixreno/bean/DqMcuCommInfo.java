/*
 * Carries one command message as a mutable bean with no logic: a command code, packet sequence
 * number, business id and its index, an action, a device id and a raw byte payload.
 */
package com.ixreno.bean;

import java.util.Arrays;

public class DqMcuCommInfo {
    private int cmd;
    private int sn; //包序号
    private String uid; //业务编号
    private int action; //操作
    private String devId;
    private byte[] data;
    private int uid_index;

    public DqMcuCommInfo() {
    }

    public DqMcuCommInfo(int cmd, int sn, String uid, int action, String devId, byte[] data, int uid_index) {
        this.cmd = cmd;
        this.sn = sn;
        this.uid = uid;
        this.action = action;
        this.devId = devId;
        // The caller's array is kept as given; neither this constructor, getData nor setData
        // copies it, so changing those bytes afterwards also changes what this object holds.
        this.data = data;
        this.uid_index = uid_index;
    }

    public int getAction() {
        return action;
    }

    public int getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    public String getDevId() {
        return devId;
    }

    public int getSn() {
        return sn;
    }

    public String getUid() {
        return uid;
    }

    public int getUid_index() {
        return uid_index;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUid_index(int uid_index) {
        this.uid_index = uid_index;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the payload as signed decimals, so a byte 0xFF shows as -1, and a
        // null payload prints as null.
        return "DqMcuCommInfo{" +
                "cmd=" + cmd +
                ", sn=" + sn +
                ", uid='" + uid + '\'' +
                ", action=" + action +
                ", devId='" + devId + '\'' +
                ", data=" + Arrays.toString(data) +
                ", uid_index=" + uid_index +
                '}';
    }
}

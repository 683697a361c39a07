/*
 * Records whether a client id is online, together with the at and ts values that came with that
 * status, as a mutable bean.
 */
package com.ixreno.bean;

public class DqVehOnline {
    private String clientId;  // 设备持有人车辆的通信ID 作为默认的客户端ID 请携带这个ID与服务端交互
    private long at;  //AccessToken
    private long ts; //时间戳
    private boolean online;  //是否在线

    /**
     * The only constructor, so all four values are supplied at creation; the setters can change
     * any of them later.
     */
    public DqVehOnline(String clientId, long at, long ts, boolean online) {
        this.clientId = clientId;
        this.at = at;
        this.ts = ts;
        this.online = online;
    }

    public long getAt() {
        return at;
    }

    public String getClientId() {
        return clientId;
    }

    public long getTs() {
        return ts;
    }

    /**
     * The boolean getter uses the is prefix rather than get, which is the JavaBeans form for a
     * boolean property named online.
     */
    public boolean isOnline() {
        return online;
    }

    public void setAt(long at) {
        this.at = at;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        // The at and ts values print as raw long numbers with no date or token formatting.
        return "DqVehOnline{" +
                "clientId='" + clientId + '\'' +
                ", at=" + at +
                ", ts=" + ts +
                ", online=" + online +
                '}';
    }
}

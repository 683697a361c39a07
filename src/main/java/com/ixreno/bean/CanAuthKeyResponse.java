/*
 * Holds two strings and three ints that must all be supplied together, because the only
 * constructor takes all five. Setters can still change any value afterwards, and toString prints
 * them in constructor order.
 */
package com.ixreno.bean;

public class CanAuthKeyResponse {
    private String auth;
    private String mac;
    private int power;
    private int support;
    private int uuid;

    /**
     * No no-argument constructor exists, so every instance is created with explicit values; the
     * parameter order mac, auth, power, support, uuid must be followed since three of them are
     * ints of the same type.
     */
    public CanAuthKeyResponse(String mac, String auth, int power, int support, int uuid) {
        this.mac = mac;
        this.auth = auth;
        this.power = power;
        this.support = support;
        this.uuid = uuid;
    }

    public String getAuth() {
        return this.auth;
    }

    public String getMac() {
        return this.mac;
    }

    public int getPower() {
        return this.power;
    }

    public int getSupport() {
        return this.support;
    }

    public int getUuid() {
        return this.uuid;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "CanAuthKeyResponse{mac='" + this.mac + '\'' + ", auth='" + this.auth + '\'' + ", power=" + this.power + ", support=" + this.support + ", uuid=" + this.uuid + '}';
    }
}

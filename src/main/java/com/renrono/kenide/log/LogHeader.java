/*
 * Plain mutable holder for a device and app description, kept as four strings; each field stays
 * null until its setter runs, and no setter checks, trims or converts the value it is given.
 */
package com.renrono.kenide.log;

/**
 * 日志头：设备和应用信息
 */
public class LogHeader {
    private String device;
    private String osVersion;
    private String appVersion;
    private String devCode;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }
}

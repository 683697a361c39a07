/*
 * Holds three strings and one int for a single entry, with only getters, setters and a toString,
 * all without checks.
 */
package com.ixreno.bean;

public class DqAuthAPPPageBean {
    private String devCode;
    private String devSn;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int isOwer;
    private String userId;

    public String getDevCode() {
        return this.devCode;
    }

    public String getDevSn() {
        return this.devSn;
    }

    public int getIsOwer() {
        return this.isOwer;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setIsOwer(int isOwer) {
        this.isOwer = isOwer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Output starts with the label PageBean rather than this class name, the same label that
     * DqAuthKeysPageBean prints.
     */
    @Override
    public String toString() {
        return "PageBean{devSn='" + this.devSn + '\'' + ", devCode='" + this.devCode + '\'' + ", isOwer=" + this.isOwer + ", userId='" + this.userId + '\'' + '}';
    }
}

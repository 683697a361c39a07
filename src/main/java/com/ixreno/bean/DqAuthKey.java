/*
 * Holds four strings and one int. It has no explicit constructor, so instances begin with null
 * strings and authIndex 0 and are filled through setters.
 */
package com.ixreno.bean;

public class DqAuthKey {
    private String authId;
    /**
     * Primitive int, so a key that never had setAuthIndex called reports index 0 rather than an
     * absent value.
     */
    private int authIndex;
    private String authUid;
    private String devCode;
    private String toAuthUid;

    public String getAuthId() {
        return this.authId;
    }

    public int getAuthIndex() {
        return this.authIndex;
    }

    public String getAuthUid() {
        return this.authUid;
    }

    public String getDevCode() {
        return this.devCode;
    }

    public String getToAuthUid() {
        return this.toAuthUid;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthIndex(int authIndex) {
        this.authIndex = authIndex;
    }

    public void setAuthUid(String authUid) {
        this.authUid = authUid;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setToAuthUid(String toAuthUid) {
        this.toAuthUid = toAuthUid;
    }

    /**
     * Prints authIndex first, then devCode, toAuthUid, authId and authUid, with strings quoted
     * even when null.
     */
    @Override
    public String toString() {
        return "DqAuthKey{authIndex=" + this.authIndex + ", devCode='" + this.devCode + '\'' + ", toAuthUid='" + this.toAuthUid + '\'' + ", authId='" + this.authId + '\'' + ", authUid='" + this.authUid + '\'' + '}';
    }
}

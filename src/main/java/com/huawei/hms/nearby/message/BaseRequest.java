/*
 * Holds the caller and SDK fields that every request type shares, while subclasses add their own
 * payload. Each setter stores its value as given without checks, so null strings stay null.
 */
package com.huawei.hms.nearby.message;

/**
 * Fields every request to the service carries: the caller's identity and the SDK version.
 */
public class BaseRequest {
    private String apiKey;
    private String region;
    /**
     * The int fields (uid, sdkVersion, permission) stay 0 until their setters are called.
     */
    private int uid;
    private String appId;
    private String pkgName;
    private String cpAppVersion;
    private int sdkVersion;
    private String sdkType;
    private int permission;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setCpAppVersion(String cpAppVersion) {
        this.cpAppVersion = cpAppVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}

/*
 * Mutable Parcelable of six strings: app id, package name, API key, region, app version and SDK
 * version. Setters fill the fields before the object is sent across Binder. The private Parcel
 * constructor reads the strings in exactly the order writeToParcel writes them, and that order is
 * the layout the receiving side expects.
 */
package com.huawei.hms.nearby.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity of the calling app, handed to the nearby service when a client registers.
 */
public class AppAuthInfo implements Parcelable {
    public static final Creator<AppAuthInfo> CREATOR = new Creator<AppAuthInfo>() {
        @Override
        public AppAuthInfo createFromParcel(Parcel in) {
            return new AppAuthInfo(in);
        }

        @Override
        public AppAuthInfo[] newArray(int size) {
            return new AppAuthInfo[size];
        }
    };

    private String appId;
    private String packageName;
    private String apiKey;
    private String region;
    private String cpAppVersion;
    private String sdkVersion;

    /**
     * All fields start null. Unset fields are written as null strings and read back as null.
     */
    public AppAuthInfo() {
    }

    /**
     * Reads by position only. Because every field is a string, swapping two lines here or in
     * writeToParcel puts values into the wrong fields without any error.
     */
    private AppAuthInfo(Parcel in) {
        appId = in.readString();
        packageName = in.readString();
        apiKey = in.readString();
        region = in.readString();
        cpAppVersion = in.readString();
        sdkVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with the Parcel constructor above: appId, packageName, apiKey,
        // region, cpAppVersion, sdkVersion.
        dest.writeString(appId);
        dest.writeString(packageName);
        dest.writeString(apiKey);
        dest.writeString(region);
        dest.writeString(cpAppVersion);
        dest.writeString(sdkVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCpAppVersion() {
        return cpAppVersion;
    }

    public void setCpAppVersion(String cpAppVersion) {
        this.cpAppVersion = cpAppVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}

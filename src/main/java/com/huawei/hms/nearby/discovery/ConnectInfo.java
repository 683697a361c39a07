/*
 * Parcelable record of a connection being set up. It is written and read in a fixed order: name,
 * auth code, then the remote flag as an int.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A connection being set up: the remote endpoint's name, the code both sides can compare, and
 * whether the remote side asked for it.
 */
public final class ConnectInfo implements Parcelable {
    public static final Creator<ConnectInfo> CREATOR = new Creator<ConnectInfo>() {
        @Override
        public ConnectInfo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the two readString calls yield the name
            // and then the auth code, matching writeToParcel. The int becomes true for any
            // non-zero value.
            return new ConnectInfo(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public ConnectInfo[] newArray(int size) {
            return new ConnectInfo[size];
        }
    };

    private final String endpointName;
    private final String authCode;
    private final boolean remoteConnect;

    public ConnectInfo(String endpointName, String authCode, boolean remoteConnect) {
        this.endpointName = endpointName;
        this.authCode = authCode;
        this.remoteConnect = remoteConnect;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public boolean isRemoteConnect() {
        return remoteConnect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endpointName);
        dest.writeString(authCode);
        // The flag travels as 1 or 0 and is turned back into a boolean by the CREATOR.
        dest.writeInt(remoteConnect ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Parcelable holder of the channel policy a connect request asks for, made through Builder. The
 * private constructor turns null into CHANNEL_AUTO, whether it comes from an unset builder or a
 * parcel, so getPolicy never returns null. The policy is written as a nested parcelable and read
 * back with ChannelPolicy's class loader.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options of a connect request: the channel policy to use (automatic by default).
 */
public final class ConnectOption implements Parcelable {
    public static final Creator<ConnectOption> CREATOR = new Creator<ConnectOption>() {
        @Override
        public ConnectOption createFromParcel(Parcel in) {
            ChannelPolicy policy = in.readParcelable(ChannelPolicy.class.getClassLoader());
            return new ConnectOption(policy);
        }

        @Override
        public ConnectOption[] newArray(int size) {
            return new ConnectOption[size];
        }
    };

    private final ChannelPolicy channelPolicy;

    private ConnectOption(ChannelPolicy channelPolicy) {
        // Example: new ConnectOption.Builder().build().getPolicy() equals CHANNEL_AUTO, code 1,
        // because the builder's field was never set.
        this.channelPolicy = channelPolicy != null ? channelPolicy : ChannelPolicy.CHANNEL_AUTO;
    }

    public ChannelPolicy getPolicy() {
        return channelPolicy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(channelPolicy, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Builder {
        private ChannelPolicy channelPolicy;

        public Builder setPolicy(ChannelPolicy channelPolicy) {
            this.channelPolicy = channelPolicy;
            return this;
        }

        public ConnectOption build() {
            return new ConnectOption(channelPolicy);
        }
    }
}

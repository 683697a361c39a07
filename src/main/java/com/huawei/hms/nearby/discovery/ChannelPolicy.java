/*
 * Value type for the connection channel: one int code behind three shared constants. The private
 * constructor limits creation to those constants and the CREATOR. Unparcelling always builds a new
 * object, so equals and hashCode compare the code rather than identity; an unparcelled copy of
 * CHANNEL_AUTO therefore equals CHANNEL_AUTO.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The channel a connection uses: chosen automatically, for high throughput or for quick setup.
 */
public final class ChannelPolicy implements Parcelable {
    public static final ChannelPolicy CHANNEL_AUTO = new ChannelPolicy(1);
    public static final ChannelPolicy CHANNEL_HIGH_THROUGHPUT = new ChannelPolicy(2);
    public static final ChannelPolicy CHANNEL_INSTANCE = new ChannelPolicy(3);

    public static final Creator<ChannelPolicy> CREATOR = new Creator<ChannelPolicy>() {
        @Override
        public ChannelPolicy createFromParcel(Parcel in) {
            // No range check: any int in the parcel becomes a policy, equal only to another one
            // with the same code.
            return new ChannelPolicy(in.readInt());
        }

        @Override
        public ChannelPolicy[] newArray(int size) {
            return new ChannelPolicy[size];
        }
    };

    private final int channel;

    private ChannelPolicy(int channel) {
        this.channel = channel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ChannelPolicy && ((ChannelPolicy) object).channel == channel;
    }

    @Override
    public int hashCode() {
        return channel;
    }
}

/*
 * Parcelable holder of the topology policy a broadcast uses, made through Builder. The private
 * constructor swaps a null policy for POLICY_MESH, so getPolicy never returns null. This holds
 * whether the option came from build() without setPolicy or from a parcel.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options of a broadcast: its policy (mesh by default).
 */
public final class BroadcastOption implements Parcelable {
    public static final Creator<BroadcastOption> CREATOR = new Creator<BroadcastOption>() {
        @Override
        public BroadcastOption createFromParcel(Parcel in) {
            // The policy travels as a nested parcelable and is read back with Policy's class
            // loader. A null read back also falls back to mesh in the constructor.
            Policy policy = in.readParcelable(Policy.class.getClassLoader());
            return new BroadcastOption(policy);
        }

        @Override
        public BroadcastOption[] newArray(int size) {
            return new BroadcastOption[size];
        }
    };

    private final Policy policy;

    private BroadcastOption(Policy policy) {
        this.policy = policy != null ? policy : Policy.POLICY_MESH;
    }

    public Policy getPolicy() {
        return policy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(policy, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Builder {
        private Policy policy;

        public Builder setPolicy(Policy policy) {
            this.policy = policy;
            return this;
        }

        public BroadcastOption build() {
            return new BroadcastOption(policy);
        }
    }
}

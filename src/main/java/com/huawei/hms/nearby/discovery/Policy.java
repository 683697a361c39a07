/*
 * Value type for the scan or broadcast topology: an int code behind three constants, parcelled as
 * that single int. The private constructor limits creation to the constants and the CREATOR.
 * equals and hashCode use the code, so a parcelled POLICY_STAR read back equals POLICY_STAR.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Topology of a scan or broadcast: mesh (many to many), star (one to many) or point to point.
 */
public final class Policy implements Parcelable {
    public static final Policy POLICY_MESH = new Policy(1);
    public static final Policy POLICY_STAR = new Policy(2);
    public static final Policy POLICY_P2P = new Policy(3);

    public static final Creator<Policy> CREATOR = new Creator<Policy>() {
        @Override
        public Policy createFromParcel(Parcel in) {
            return new Policy(in.readInt());
        }

        @Override
        public Policy[] newArray(int size) {
            return new Policy[size];
        }
    };

    private final int topology;

    private Policy(int topology) {
        this.topology = topology;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topology);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Policy && ((Policy) object).topology == topology;
    }

    @Override
    public int hashCode() {
        return topology;
    }
}

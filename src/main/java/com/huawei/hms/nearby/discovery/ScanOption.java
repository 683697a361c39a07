package com.huawei.hms.nearby.discovery;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.nearby.HmsLogger;
import com.huawei.hms.nearby.common.internal.ParamChecker;

import java.util.Objects;

/**
 * Contains options for scanning.
 */
public final class ScanOption implements Parcelable {
    public static final Creator<ScanOption> CREATOR = new Creator<ScanOption>() {
        @Override
        public ScanOption createFromParcel(Parcel in) {
            return new ScanOption(in);
        }

        @Override
        public ScanOption[] newArray(int size) {
            return new ScanOption[size];
        }
    };

    private static final String TAG = "ScanOption";

    /**
     * Defaults to the mesh policy. Both constructors replace it only with a non-null value, so
     * mPolicy is never null and equals() can call it without a check.
     */
    private Policy mPolicy = Policy.POLICY_MESH;

    /**
     * Reads exactly what writeToParcel writes, a single parcelable policy. A null policy keeps the
     * mesh default. An unreadable one is logged instead of thrown, which also keeps the default.
     */
    private ScanOption(Parcel in) {
        try {
            Policy parcelable = in.readParcelable(Policy.class.getClassLoader());
            if (parcelable != null) {
                mPolicy = parcelable;
            }
        } catch (BadParcelableException e) {
            HmsLogger.error(TAG, "fail to deserialize policy.");
        }
    }

    private ScanOption(Policy policy) {
        if (policy != null) {
            mPolicy = policy;
        }
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks whether the incoming parameter is an object of {@code ScanOption} type with the same strategy as this object.
     *
     * @param object incoming object to compare.
     * @return true if they are same, otherwise false.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ScanOption) {
            // Two options are equal when their policies are equal. The mesh default means mPolicy
            // is never null here.
            return mPolicy.equals(((ScanOption) object).mPolicy);
        }
        return false;
    }

    /**
     * Obtains the policy of the scan operation.
     *
     * @return {@link Policy} object.
     */
    public Policy getPolicy() {
        return mPolicy;
    }

    /**
     * Obtains the hash code of the {@code ScanOption} type object.
     *
     * @return Hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mPolicy);
    }

    /**
     * Flattens this object in to a Parcel.
     *
     * @param dest Parcel that receives object data.
     * @param flags Additional flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParamChecker.checkNotNull(dest);

        dest.writeParcelable(mPolicy, flags);
    }

    /**
     * Used to build a {@code ScanOption} object.
     */
    public static final class Builder {
        /**
         * Stays null until setPolicy is called. build() then falls back to the mesh default, so a
         * builder with nothing set is valid.
         */
        private Policy mPolicy;

        public Builder() {
            this(null);
        }

        /**
         * A null option gives the same result as the no-argument builder.
         */
        public Builder(ScanOption option) {
            if (option != null) {
                mPolicy = option.mPolicy;
            }
        }

        public ScanOption build() {
            return new ScanOption(mPolicy);
        }

        public Builder setPolicy(Policy policy) {
            mPolicy = policy;
            return this;
        }
    }
}

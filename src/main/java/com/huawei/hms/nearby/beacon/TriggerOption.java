/*
 * Parcelable pair of a trigger mode int and a class name, made through the nested Builder, whose
 * mode defaults to SERVICE's value 1. writeToParcel writes the int and then the string, and
 * CREATOR reads them back in that order. A field added on one side has to be added on the other at
 * the same position.
 */
package com.huawei.hms.nearby.beacon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a matching beacon is reported: the trigger mode (see BeaconTriggerMode) and the class
 * started. Travels in the task's intent as the "triggerOption" extra.
 */
public class TriggerOption implements Parcelable {
    public static final Creator<TriggerOption> CREATOR = new Creator<TriggerOption>() {
        @Override
        public TriggerOption createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: the int first, then the string, which may be
            // null.
            return new TriggerOption(in.readInt(), in.readString());
        }

        @Override
        public TriggerOption[] newArray(int size) {
            return new TriggerOption[size];
        }
    };

    private final int triggerMode;
    private final String triggerClassName;

    private TriggerOption(int triggerMode, String triggerClassName) {
        this.triggerMode = triggerMode;
        this.triggerClassName = triggerClassName;
    }

    public int getTriggerMode() {
        return triggerMode;
    }

    public String getTriggerClassName() {
        return triggerClassName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(triggerMode);
        dest.writeString(triggerClassName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final class Builder {
        /**
         * setTriggerMode accepts any int; nothing limits it to the BeaconTriggerMode values 1 and
         * 2.
         */
        private int triggerMode = BeaconTriggerMode.SERVICE.getValue();
        private String triggerClassName;

        public Builder setTriggerMode(int triggerMode) {
            this.triggerMode = triggerMode;
            return this;
        }

        public Builder setTriggerClassName(String triggerClassName) {
            this.triggerClassName = triggerClassName;
            return this;
        }

        public TriggerOption build() {
            return new TriggerOption(triggerMode, triggerClassName);
        }
    }
}

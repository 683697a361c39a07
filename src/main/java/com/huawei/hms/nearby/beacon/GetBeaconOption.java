/*
 * Wrapper around a BeaconPicker, made through its Builder. The picker stays null if the builder's
 * picker method is never called.
 */
package com.huawei.hms.nearby.beacon;

/**
 * Options of a beacon scan task: its picker.
 */
public class GetBeaconOption {
    private final BeaconPicker picker;

    private GetBeaconOption(BeaconPicker picker) {
        this.picker = picker;
    }

    public BeaconPicker getPicker() {
        return picker;
    }

    public static final class Builder {
        private BeaconPicker picker;

        public Builder picker(BeaconPicker picker) {
            this.picker = picker;
            return this;
        }

        public GetBeaconOption build() {
            // The last picker passed to the builder is the one kept.
            return new GetBeaconOption(picker);
        }
    }
}

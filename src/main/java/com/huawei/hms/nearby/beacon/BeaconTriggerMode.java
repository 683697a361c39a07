package com.huawei.hms.nearby.beacon;

/**
 * What a matching beacon starts: a service (1) or an activity (2).
 */
public enum BeaconTriggerMode {
    SERVICE(1),
    ACTIVITY(2);

    private final int value;

    BeaconTriggerMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Carries a beacon scan registration: the policy and picker that choose beacons, plus a trigger
 * mode and the class name to start on a match. The beacon picker is optional and stays null until
 * setBeaconPicker is called.
 */
package com.huawei.hms.nearby.message;

import com.huawei.hms.nearby.beacon.BeaconPicker;

/**
 * Registers a background beacon scan that starts the named service or activity on a match.
 */
public class RegisterBeaconTaskRequest extends BaseRequest {
    private final Policy policy;
    private final MessagePicker messagePicker;
    private final int triggerMode;
    private final String triggerClassName;
    private BeaconPicker beaconPicker;

    public RegisterBeaconTaskRequest(Policy policy, MessagePicker messagePicker, int triggerMode,
                                     String triggerClassName) {
        this.policy = policy;
        this.messagePicker = messagePicker;
        this.triggerMode = triggerMode;
        this.triggerClassName = triggerClassName;
    }

    public void setBeaconPicker(BeaconPicker beaconPicker) {
        this.beaconPicker = beaconPicker;
    }
}

/*
 * Holds two lists of beacon conditions: message conditions by namespace and type, and raw
 * conditions by beacon id and type. The nested Builder adds only raw conditions, through
 * includeBeaconId, so a built picker's message list stays empty. build copies both lists, so later
 * builder calls leave an existing picker unchanged.
 */
package com.huawei.hms.nearby.beacon;

import java.util.ArrayList;
import java.util.List;

/**
 * The beacons a scan task reacts to, by id or by attachment namespace and type.
 */
public class BeaconPicker {
    private final List<BeaconMsgCondition> beaconMsgConditions;
    private final List<RawBeaconCondition> rawBeaconConditions;

    private BeaconPicker(List<BeaconMsgCondition> beaconMsgConditions, List<RawBeaconCondition> rawBeaconConditions) {
        this.beaconMsgConditions = beaconMsgConditions;
        this.rawBeaconConditions = rawBeaconConditions;
    }

    public List<BeaconMsgCondition> getBeaconMsgConditions() {
        return beaconMsgConditions;
    }

    public List<RawBeaconCondition> getRawBeaconConditions() {
        return rawBeaconConditions;
    }

    public static final class Builder {
        private final List<BeaconMsgCondition> beaconMsgConditions = new ArrayList<>();
        private final List<RawBeaconCondition> rawBeaconConditions = new ArrayList<>();

        public Builder includeBeaconId(String beaconId, int beaconType) {
            // Nothing is checked here; a null or non-hex id, or any type number, is stored as
            // given.
            rawBeaconConditions.add(new RawBeaconCondition(beaconId, beaconType));
            return this;
        }

        public BeaconPicker build() {
            return new BeaconPicker(new ArrayList<>(beaconMsgConditions), new ArrayList<>(rawBeaconConditions));
        }
    }
}

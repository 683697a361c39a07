package com.huawei.hms.nearby.beacon;

/**
 * Matches beacons by id: type 1 an Eddystone UID (namespace, optionally with instance),
 * type 2 an iBeacon (uuid, optionally with major and minor), in hex.
 */
public class RawBeaconCondition {
    public static final int BEACON_TYPE_EDDYSTONE_UID = 1;
    public static final int BEACON_TYPE_IBEACON = 2;

    private final String beaconId;
    private final int beaconType;

    public RawBeaconCondition(String beaconId, int beaconType) {
        this.beaconId = beaconId;
        this.beaconType = beaconType;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public int getBeaconType() {
        return beaconType;
    }
}

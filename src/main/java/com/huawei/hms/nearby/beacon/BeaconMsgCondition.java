package com.huawei.hms.nearby.beacon;

/**
 * Matches the beacons whose attachment has the given namespace and type.
 */
public class BeaconMsgCondition {
    private final String namespace;
    private final String type;

    public BeaconMsgCondition(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }
}

package com.huawei.hms.nearby.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Which messages a get receives: all, those of the listed types, iBeacons and Eddystone UIDs.
 */
public class MessagePicker {
    private boolean includeAll;
    private List<String> msgType = new ArrayList<>();
    private List<String> beaconInfo = new ArrayList<>();
    private List<String> eddystoneUid = new ArrayList<>();

    public boolean getIncludeAll() {
        return includeAll;
    }

    public List<String> getMsgType() {
        return msgType;
    }

    public List<String> getBeaconInfo() {
        return beaconInfo;
    }

    public List<String> getEddystoneUid() {
        return eddystoneUid;
    }
}

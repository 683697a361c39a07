package com.huawei.hms.nearby.message;

import java.nio.charset.StandardCharsets;

/**
 * A message event from the service. Types: 1 app message, 2 beacon message, 4 iBeacon,
 * 5 Eddystone. lost tells a lost message from a found one.
 */
public class GetMessageResponse {
    private int messageType;
    private boolean lost;
    private String namespace;
    private String type;
    private byte[] content;
    private String beaconId;
    private String beaconInfo;

    public int getMessageType() {
        return messageType;
    }

    public boolean isLost() {
        return lost;
    }

    public String getBeaconInfo() {
        return beaconInfo;
    }

    /**
     * The message carried: the content under its namespace and type, or for iBeacon and
     * Eddystone frames the beacon id as content.
     */
    public Message toMessage() {
        if (messageType == 4 || messageType == 5) {
            byte[] id = beaconId == null ? new byte[0] : beaconId.getBytes(StandardCharsets.UTF_8);
            return new Message(id, messageType == 4 ? "_ibeacon" : "_eddystone_uid", "_reserved_namespace");
        }
        return new Message(content == null ? new byte[0] : content, type, namespace);
    }
}

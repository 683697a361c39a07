/*
 * Abstract source of the four Nearby engines: beacon, discovery, message and transfer. Subclasses
 * decide which context each engine is obtained for.
 */
package com.huawei.hms.nearby;

import com.huawei.hms.nearby.beacon.BeaconEngine;
import com.huawei.hms.nearby.discovery.DiscoveryEngine;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.transfer.TransferEngine;

/**
 * The Nearby engines of one context.
 */
public abstract class NearbyEngine {
    public abstract BeaconEngine getBeaconEngine();

    public abstract DiscoveryEngine getDiscoveryEngine();

    public abstract MessageEngine getMessageEngine();

    public abstract TransferEngine getTransferEngine();
}

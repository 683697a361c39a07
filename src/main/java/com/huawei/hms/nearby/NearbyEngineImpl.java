/*
 * Gets each engine from the static Nearby getters. It passes the activity when built with one and
 * the plain context otherwise. The choice is fixed at construction, and each getter calls Nearby
 * again without caching.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.nearby.beacon.BeaconEngine;
import com.huawei.hms.nearby.discovery.DiscoveryEngine;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.transfer.TransferEngine;

/**
 * Engines from Nearby, for an activity or a plain context.
 */
public class NearbyEngineImpl extends NearbyEngine {
    private final Activity activity;
    private final Context context;

    public NearbyEngineImpl(Activity activity) {
        this.activity = activity;
        // Both fields refer to the activity, so context is never null for an activity-built
        // engine.
        this.context = activity;
    }

    public NearbyEngineImpl(Context context) {
        // A null activity makes every getter use the Context overload, even when the object passed
        // is an Activity typed as Context.
        this.activity = null;
        this.context = context;
    }

    @Override
    public BeaconEngine getBeaconEngine() {
        return activity != null ? Nearby.getBeaconEngine(activity) : Nearby.getBeaconEngine(context);
    }

    @Override
    public DiscoveryEngine getDiscoveryEngine() {
        return activity != null ? Nearby.getDiscoveryEngine(activity) : Nearby.getDiscoveryEngine(context);
    }

    @Override
    public MessageEngine getMessageEngine() {
        return activity != null ? Nearby.getMessageEngine(activity) : Nearby.getMessageEngine(context);
    }

    @Override
    public TransferEngine getTransferEngine() {
        return activity != null ? Nearby.getTransferEngine(activity) : Nearby.getTransferEngine(context);
    }
}

/*
 * Builder that the client framework calls to make a NearbyClient, passing its context, settings
 * and both connection listeners through unchanged.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;

/**
 * the client factory for creating  {@link NearbyClient} object
 */
public class ClientFactory extends AbstractClientBuilder {
    /**
     * Every call builds a new client; nothing is cached here.
     */
    @Override
    public NearbyClient buildClient(Context context, ClientSettings clientSettings,
                                    BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener,
                                    BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
        return new NearbyClient(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }
}

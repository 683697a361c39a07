// Stand-in for HMS Core's HmsClient (not HMS Core itself).
package com.huawei.hms.common.internal;

import android.content.Context;

public class HmsClient extends BaseHmsClient {
    public HmsClient(Context context, ClientSettings clientSettings,
                     OnConnectionFailedListener listener, ConnectionCallbacks callbacks) {
        super(context, clientSettings, listener, callbacks);
    }
}

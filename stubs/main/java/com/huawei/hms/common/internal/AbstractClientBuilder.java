// Stand-in for HMS Core's AbstractClientBuilder (not HMS Core itself): builds the client a HuaweiApi sends through.
package com.huawei.hms.common.internal;

import android.content.Context;

public abstract class AbstractClientBuilder<TClient extends AnyClient, TOption> {
    public abstract TClient buildClient(Context context, ClientSettings clientSettings,
                                        BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener,
                                        BaseHmsClient.ConnectionCallbacks connectionCallbacks);
}

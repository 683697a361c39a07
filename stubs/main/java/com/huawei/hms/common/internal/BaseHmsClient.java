// Stand-in for HMS Core's BaseHmsClient (not HMS Core itself): the client side of a kit connection.
package com.huawei.hms.common.internal;

import android.content.Context;

public abstract class BaseHmsClient implements AnyClient {
    private final Context context;
    private final ClientSettings clientSettings;

    /**
     * Listener and callbacks are dropped and never called here; HMS Core's client keeps them for
     * connection events.
     */
    public BaseHmsClient(Context context, ClientSettings clientSettings,
                         OnConnectionFailedListener listener, ConnectionCallbacks callbacks) {
        this.context = context;
        this.clientSettings = clientSettings;
    }

    public Context getContext() {
        return context;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    public int getMinApkVersion() {
        return 0;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int reason);
    }
}

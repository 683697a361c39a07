package com.huawei.hms.nearby.framework.internal;

import android.os.RemoteException;

import com.huawei.hms.support.api.client.Status;

/**
 * The nearby service cannot be used; carries the status saying why.
 */
public class FrameworkException extends RemoteException {
    private final Status status;

    public FrameworkException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}

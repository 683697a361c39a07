// Stand-in for HMS Core's ResolvableApiException (not HMS Core itself): a failure the user can resolve through its parcelable.
package com.huawei.hms.common;

import android.os.Parcelable;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.support.api.client.Status;

public class ResolvableApiException extends ApiException {
    private final Parcelable resolution;

    public ResolvableApiException(ResponseErrorCode errorCode) {
        super(new Status(errorCode.getErrorCode(), errorCode.getErrorReason()));
        this.resolution = errorCode.getParcelable();
    }

    public Parcelable getResolution() {
        return resolution;
    }
}

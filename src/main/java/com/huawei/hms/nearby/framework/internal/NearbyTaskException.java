package com.huawei.hms.nearby.framework.internal;

import com.huawei.hms.common.ApiException;

/**
 * Wraps the ApiException a task is to fail with.
 */
public class NearbyTaskException extends Exception {
    private final ApiException exception;

    public NearbyTaskException(ApiException exception) {
        super(exception.getMessage(), exception);
        this.exception = exception;
    }

    public ApiException getException() {
        return exception;
    }
}

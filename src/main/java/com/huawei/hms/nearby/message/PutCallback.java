package com.huawei.hms.nearby.message;

/**
 * Told when a published message has expired.
 */
public abstract class PutCallback {
    public void onTimeout() {
    }
}

package com.huawei.hms.nearby.message;

/**
 * Told when a get subscription has expired.
 */
public abstract class GetCallback {
    public void onTimeout() {
    }
}

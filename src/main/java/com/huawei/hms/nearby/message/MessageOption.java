/*
 * Options for creating a message engine. The constructor is private and the builder has no setter,
 * so every option it builds holds PERMISSION_BLE, which is 2.
 */
package com.huawei.hms.nearby.message;

import com.huawei.hms.api.Api;

/**
 * Options of a message engine: the permissions its requests ask for.
 */
public class MessageOption implements Api.ApiOptions {
    public static final int PERMISSION_BLE = 2;

    private final int permissions;

    private MessageOption(int permissions) {
        this.permissions = permissions;
    }

    public int getPermissions() {
        return permissions;
    }

    public static final class Builder {
        private int permissions = PERMISSION_BLE;

        public MessageOption build() {
            return new MessageOption(permissions);
        }
    }
}

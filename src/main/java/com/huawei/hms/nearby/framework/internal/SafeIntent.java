package com.huawei.hms.nearby.framework.internal;

import android.content.Intent;

/**
 * Reads intent extras without letting a malformed extras bundle throw.
 */
public class SafeIntent {
    private final Intent intent;

    public SafeIntent(Intent intent) {
        this.intent = intent;
    }

    public String getStringExtra(String name) {
        try {
            return intent == null ? null : intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

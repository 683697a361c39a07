/*
 * Maps integer status codes to English descriptions held in a static SparseArray, which is filled
 * once when the class loads. getStatusCode looks a code up, and for a code with no entry it
 * returns "unknown status code: " followed by the number, so it never returns null.
 */
package com.huawei.hms.nearby;

import android.util.SparseArray;

/**
 * Texts of the status codes the client reports.
 */
public final class StatusCode {
    /**
     * Keys are ints, stored without boxing. It is written only in the static block and only read
     * after that.
     */
    private static final SparseArray<String> TEXTS = new SparseArray<>();

    static {
        TEXTS.put(0, "success");
        TEXTS.put(8, "internal error");
        TEXTS.put(10, "developer error");
        TEXTS.put(1212, "HMS Core needs update");
        TEXTS.put(8002, "HMS Core or the network is not available");
        TEXTS.put(8031, "location permission not granted");
        TEXTS.put(8032, "storage permission not granted");
        TEXTS.put(8033, "bluetooth permission not granted");
        TEXTS.put(8034, "nearby devices permission not granted");
        TEXTS.put(8054, "not supported on this device");
        TEXTS.put(8055, "an activity context is needed");
        TEXTS.put(8059, "too many pending intent subscriptions");
        TEXTS.put(8060, "nearby service disconnected or no activity to ask for permissions");
        TEXTS.put(8061, "finding mode limited by policy");
        TEXTS.put(8071, "no processing location policy configured");
        TEXTS.put(8072, "processing location policy does not allow setting the region");
    }

    private StatusCode() {
    }

    public static String getStatusCode(int statusCode) {
        String text = TEXTS.get(statusCode);
        // For example, 8031 gives its permission text, while 9999 gives "unknown status code:
        // 9999".
        return text != null ? text : "unknown status code: " + statusCode;
    }
}

package com.huawei.hms.nearby;

import android.util.Base64;

/**
 * base64 utils used to
 * encode and decode
 *
 */
public class Base64Utils2 {
    /**
     * Wraps android.util.Base64 so that failures are logged instead of thrown.
     */
    private static final String TAG = "l";

    /**
     * base64 decode
     *
     * @param obj obj
     * @param flags flags
     * @return res
     */
    public static byte[] base64Decode(String obj, int flags) {
        // Invalid input is logged and yields an empty array, never null.
        try {
            return Base64.decode(obj, flags);
        } catch (Exception ex) {
            HmsLogger.error(TAG, ex.getClass().getSimpleName() + " , message2 : "+ ex.getMessage());
            return new byte[0];
        }
    }

    /**
     * base64 decode
     *
     * @param obj obj
     * @param flags flags
     * @return res
     */
    public static byte[] base64Decode(byte[] obj, int flags) {
        try {
            // Same contract as the String overload.
            return Base64.decode(obj, flags);
        } catch (Exception ex) {
            HmsLogger.error(TAG, ex.getClass().getSimpleName() + " , message0 : "+ ex.getMessage());
            return new byte[0];
        }
    }

    /**
     * base64 encode
     *
     * @param obj obj
     * @param flags flags
     * @return res
     */
    public static String base64Encode(byte[] obj, int flags) {
        try {
            // An encode failure is logged and gives null.
            return Base64.encodeToString(obj, flags);
        } catch (Exception ex) {
            HmsLogger.error(TAG, ex.getClass().getSimpleName() + " , message5 : "+ ex.getMessage());
            return null;
        }
    }
}

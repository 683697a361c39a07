/*
 * Null guards that hand back their argument unchanged, so a caller can check and assign in one
 * expression. A null value raises NullPointerException.
 */
package com.huawei.hms.nearby.common.internal;

/**
 * Argument checks that throw on a missing value.
 */
public final class ParamChecker {
    private ParamChecker() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("param can not be null");
        }
        return value;
    }

    /**
     * Same check, but the exception carries the caller's message instead of the fixed text.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

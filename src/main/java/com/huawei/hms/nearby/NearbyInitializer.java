/*
 * checkMinApiLevel throws IllegalArgumentException, naming API level 21, whenever
 * MIN_API_SUPPORTED is false.
 */
package com.huawei.hms.nearby;

public class NearbyInitializer {

    public static final boolean MIN_API_SUPPORTED = true;

    public static void checkMinApiLevel() {
        if (!MIN_API_SUPPORTED) {
            throw new IllegalArgumentException("Nearby Need Min API must be " + 21 + ".");
        }
    }
}

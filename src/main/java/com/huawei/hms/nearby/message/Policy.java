/*
 * Immutable triple of distance type, finding mode and lifetime in seconds; put and get requests
 * read their time to live from it. The two presets differ only in finding mode, 0 against 2.
 */
package com.huawei.hms.nearby.message;

/**
 * How messages are found: the distance range, the finding mode and how long a put or get lasts.
 */
public class Policy {
    public static final int POLICY_DISTANCE_TYPE_DEFAULT = 0;
    public static final int POLICY_FINDING_MODE_DEFAULT = 0;
    public static final int POLICY_FINDING_MODE_BLE_ONLY = 2;
    /**
     * 240 seconds, four minutes, is the lifetime of both presets and so of any option built
     * without its own policy.
     */
    public static final int POLICY_TTL_SECONDS_DEFAULT = 240;

    public static final Policy DEFAULT = new Policy(POLICY_DISTANCE_TYPE_DEFAULT, POLICY_FINDING_MODE_DEFAULT,
            POLICY_TTL_SECONDS_DEFAULT);
    public static final Policy BLE_ONLY = new Policy(POLICY_DISTANCE_TYPE_DEFAULT, POLICY_FINDING_MODE_BLE_ONLY,
            POLICY_TTL_SECONDS_DEFAULT);

    private final int distanceType;
    private final int findingMode;
    private final int ttlSeconds;

    /**
     * Nothing checks the range, so zero or negative values pass through unchanged.
     */
    public Policy(int distanceType, int findingMode, int ttlSeconds) {
        this.distanceType = distanceType;
        this.findingMode = findingMode;
        this.ttlSeconds = ttlSeconds;
    }

    public int getDistanceType() {
        return distanceType;
    }

    public int getFindingMode() {
        return findingMode;
    }

    public int getTtlSeconds() {
        return ttlSeconds;
    }
}

package com.huawei.hms.nearby.beacon;

import android.text.TextUtils;

import java.util.List;

/**
 * Checks the conditions of a beacon picker.
 */
public final class BeaconConditionUtils {
    private BeaconConditionUtils() {
    }

    public static boolean isEmpty(List<?> conditions) {
        return conditions == null || conditions.isEmpty();
    }

    /**
     * Each condition needs a namespace and a type.
     */
    public static boolean isValidMsgConditions(List<BeaconMsgCondition> conditions) {
        for (BeaconMsgCondition condition : conditions) {
            if (condition == null || TextUtils.isEmpty(condition.getNamespace())
                    || TextUtils.isEmpty(condition.getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each id must be hex of a length its type has: an Eddystone namespace (20 digits) or
     * namespace and instance (32); an iBeacon uuid (32), uuid and major (36) or all three (40).
     */
    public static boolean isValidRawConditions(List<RawBeaconCondition> conditions) {
        for (RawBeaconCondition condition : conditions) {
            if (condition == null || condition.getBeaconId() == null
                    || !condition.getBeaconId().matches("[0-9a-fA-F]+")) {
                return false;
            }
            int length = condition.getBeaconId().length();
            if (condition.getBeaconType() == RawBeaconCondition.BEACON_TYPE_EDDYSTONE_UID) {
                if (length != 20 && length != 32) {
                    return false;
                }
            } else if (condition.getBeaconType() == RawBeaconCondition.BEACON_TYPE_IBEACON) {
                if (length != 32 && length != 36 && length != 40) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}

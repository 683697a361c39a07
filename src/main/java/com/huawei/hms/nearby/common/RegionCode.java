package com.huawei.hms.nearby.common;

/**
 * Data processing regions accepted by Nearby.setAgcRegion.
 */
public enum RegionCode {
    UNKNOWN,
    CN,
    DE,
    RU,
    SG
}

/*
 * Declares an enum with no constants, so it can have no values.
 */
package com.ixreno.ble;

public enum BleState {
    ;
}

/*
 * Marker interface with no methods; implementers need define nothing.
 */
package com.ixreno.network.callback;

public interface GainDeviceListCallBack {
}

package com.huawei.hms.nearby.transfer;

/**
 * Told about payloads received from an endpoint and the progress of transfers.
 */
public abstract class DataCallback {
    public abstract void onReceived(String endpointId, Data data);

    public abstract void onTransferUpdate(String endpointId, TransferStateUpdate update);
}

/*
 * Abstract API that sends a payload to one or many endpoints and cancels a transfer by payload id,
 * each as an asynchronous task.
 */
package com.huawei.hms.nearby.transfer;

import com.huawei.hmf.tasks.Task;

import java.util.List;

/**
 * Sends payloads to connected endpoints.
 */
public abstract class TransferEngine {
    public abstract Task<Void> sendData(String endpointId, Data data);

    public abstract Task<Void> sendData(List<String> endpointIds, Data data);

    public abstract Task<Void> cancelDataTransfer(long dataId);
}

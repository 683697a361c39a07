/*
 * Sends data to nearby endpoints and cancels transfers through the shared NearbyServiceClient
 * singleton. Each public call checks its arguments for null at once, then hands a body to
 * TaskDispatcher.runWithPermission; that body validates the payload, calls the service and turns a
 * nonzero result code into an ApiException carrying the code and the matching StatusCode message.
 * Successful sends are also recorded on the NearbyConnectionState listener when one is available.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.internal.ParamChecker;
import com.huawei.hms.nearby.common.internal.PermissionChecker;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferEngine;
import com.huawei.hms.support.api.client.Status;

import java.util.Arrays;
import java.util.List;

public class TransferEngineImpl extends TransferEngine {
    private Context context;

    private NearbyServiceClient nearbyService;

    private NearbyConnectionState listener;

    public TransferEngineImpl(Context context) {
        // The listener is looked up once here and may be null; every later recording step checks
        // it first.
        nearbyService = NearbyServiceClient.getInstance(context, "nearby.getNearbyService");
        listener = nearbyService.getTransferListener();
        this.context = context;
    }

    @Override
    public Task<Void> sendData(String s, Data data) {
        ParamChecker.checkNotNull(s);
        ParamChecker.checkNotNull(data);
        HmsLogger.info("TransferEngineImpl", "call sendData to endpoint");
        return TaskDispatcher.runWithPermission(context, 0,
                () -> {
                    // Validation runs inside the dispatched body, after the null checks that
                    // already ran at call time.
                    validateData(data);
                    int code = nearbyService.sendDataToEndpoints(Arrays.asList(s), data);
                    // Only a result of 0 counts as sent; the endpoint and data are then handed to
                    // the listener.
                    if (code == 0) {
                        if (listener != null) {
                            listener.addData(s, data);
                        }
                        return null;
                    } else {
                        throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
                    }
                });
    }

    @Override
    public Task<Void> cancelDataTransfer(long id) {
        HmsLogger.info("TransferEngineImpl", "call cancelDataTransfer");
        return TaskDispatcher.runWithPermission(context, 0,
                () -> {
                    int code = nearbyService.cancelTransfer(id);
                    if (code != 0) {
                        throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
                    } else {
                        return null;
                    }
                });
    }

    @Override
    public Task<Void> sendData(List<String> list, Data data) {
        ParamChecker.checkNotNull(list);
        ParamChecker.checkNotNull(data);
        HmsLogger.info("TransferEngineImpl", "call sendData to endpoints");
        return TaskDispatcher.runWithPermission(context, 0,
                () -> {
                    validateData(data);
                    // Endpoints are sent one at a time so each success can be recorded per
                    // endpoint. Example: for [A, B] where A returns 0 and B a nonzero code, the
                    // task succeeds and only A is recorded; with an empty list the loop never
                    // runs, sent stays false and the ApiException carries -1.
                    boolean sent = false;
                    int code = -1;
                    for (String endpointId : list) {
                        code = nearbyService.sendDataToEndpoints(Arrays.asList(endpointId), data);
                        if (code == 0) {
                            if (listener != null) {
                                listener.addData(endpointId, data);
                            }
                            sent = true;
                        }
                    }
                    // fails only when no endpoint accepted the data, reporting the last result
                    if (!sent) {
                        throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
                    }
                    return null;
                });
    }

    // data type 2 carries bytes, 1 a file and 3 a stream
    private void validateData(Data data) throws ApiException {
        // The byte limit is inclusive: a 32768-byte array passes, while 32769 bytes throws
        // IllegalArgumentException.
        if (data.getType() == 2 && data.asBytes().length > 32768) {
            throw new IllegalArgumentException("Data cannot be longer than 32768 bytes");
        }
        if (data.getType() == 1) {
            // For files a permission check runs first; its nonzero code becomes an ApiException
            // before the descriptor is examined.
            int code = PermissionChecker.checkPermission(context, 2);
            if (code != 0) {
                throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
            }
            if (data.asFile().asParcelFileDescriptor() == null) {
                HmsLogger.error("TransferEngineImpl", "data.asFile().asParcelFileDescriptor() is null");
                throw new IllegalArgumentException("ParcelFileDescriptor of the input data is null");
            }
        }
        // Streams likewise need a non-null ParcelFileDescriptor; any type other than 1, 2 or 3
        // passes without checks.
        if (data.getType() == 3 && data.asStream().asParcelFileDescriptor() == null) {
            HmsLogger.error("TransferEngineImpl", "data.asStream().asParcelFileDescriptor() is null");
            throw new IllegalArgumentException("ParcelFileDescriptor of the input data is null");
        }
    }
}

/*
 * Asks the Nearby service whether its permissions are granted and, when the reply carries a
 * PendingIntent, starts a proxy activity that runs the permission flow and later reports back the
 * granted and denied lists. handleBusiness is the entry point. reportPermissionResult sets the
 * task result and is reached by two paths: directly for status 0, or later through the callback
 * registered with PermissionActivityProxy under a random id. Not having a current activity, or
 * failing to start the proxy, ends the task with error 8060 instead.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.common.PermissionRequest;
import com.huawei.hms.nearby.common.internal.PermissionActivityProxy;
import com.huawei.hms.nearby.common.internal.PermissionResult;
import com.huawei.hms.support.common.ActivityMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class CheckPermissionTaskApiCall extends BaseTaskApiCall<NearbyClient, PermissionRequest, PermissionResult> {
    /**
     * Sets the task result first and only then logs both lists. Neither list may be null, because
     * toArray is called on each of them.
     */
    private static void reportPermissionResult(TaskCompletionSource<PermissionResult> tcs, List<String> granted, List<String> denied, int status) {
        tcs.setResult(new PermissionResult(granted, denied, status));
        NearbyLogger.info("PermissionActivityTaskApiCall", Arrays.toString(granted.toArray(new String[0])));
        NearbyLogger.info("PermissionActivityTaskApiCall", Arrays.toString(denied.toArray(new String[0])));
    }

    /**
     * A non-zero status with a PendingIntent starts the permission flow. A non-zero status without
     * one is only logged. Status 0 means the permissions are already decided, and completes the
     * task with empty lists.
     */
    @Override
    protected void handleBusiness(NearbyClient client, ResponseErrorCode err, String jsonRsp, TaskCompletionSource<PermissionResult> tcs) {
        NearbyLogger.info("PermissionActivityTaskApiCall", "SDK onResult:" + err);
        if (err.getStatusCode() != 0) {
            Parcelable parcelable = err.getParcelable();
            if (parcelable instanceof PendingIntent) {
                PendingIntent parcelabletemp = (PendingIntent) parcelable;
                // The current activity is needed only to reach an application context. If there is
                // none, the proxy cannot be started, so the task fails with 8060 and no callback
                // is registered.
                Context ctxFromCore = ActivityMgr.INST.getCurrentActivity();
                if (ctxFromCore == null) {
                    NearbyLogger.info("PermissionActivityTaskApiCall", "current activity is null");
                    tcs.setException(createApiException(8060));
                    return;
                }
                Context ctx = ctxFromCore.getApplicationContext();
                // A fresh UUID for each call lets several permission checks in flight keep
                // separate callbacks.
                String id = UUID.randomUUID().toString();
                // The proxy activity reports the permission outcome back through this id
                PermissionActivityProxy.registerCallback(id, (granted, denied, status) -> {
                    reportPermissionResult(tcs, granted, denied, status);
                });
                Intent intent = new Intent(ctx, PermissionActivityProxy.class);
                // The extra under "activity_proxy_id" is what links this launch to the callback
                // registered just above.
                intent.putExtra("pending_intent", parcelabletemp);
                intent.putExtra("activity_proxy_id", id);
                intent.addFlags(276889600);
                // If the start succeeds, the task stays open until the proxy invokes the
                // registered callback. If the start fails, the task ends here with 8060.
                boolean ret = IntentUtils.safeStartActivity(ctx, intent);
                NearbyLogger.info("PermissionActivityTaskApiCall", "startActivity, result:" + ret);
                if (!ret) {
                    tcs.setException(createApiException(8060));
                }
            } else {
                NearbyLogger.info("PermissionActivityTaskApiCall", "intent is null.");
            }
        } else {
            reportPermissionResult(tcs, new ArrayList<>(), new ArrayList<>(), 0);
        }
    }

    /**
     * The string is the API name under which the service routes this request.
     */
    public CheckPermissionTaskApiCall(PermissionRequest request) {
        super("nearby.checkNearbyPermission", request);
    }
}

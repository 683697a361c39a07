/*
 * Builds Tasks for the nearby APIs: already completed ones, already failed ones carrying an
 * ApiException, and permission-gated work run on a single background thread. runWithPermission
 * checks the permission inside the background call and then maps any failure to an ApiException,
 * so callers only see that type.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.internal.PermissionChecker;
import com.huawei.hms.nearby.framework.internal.NearbyTaskException;
import com.huawei.hms.support.api.client.Status;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TaskDispatcher used to dispatch task and check permission
 */
public class TaskDispatcher {
    /**
     * A single thread, so all runWithPermission work runs one call at a time, in submission order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static Task<Void> completedVoidTask() {
        TaskCompletionSource<Void> completedTcs = new TaskCompletionSource();
        completedTcs.setResult(null);
        return completedTcs.getTask();
    }

    /**
     * The failure message is the text StatusCode gives for the code.
     */
    public static <TResult> Task<TResult> errorTask(int errorCode) {
        String errorMsg = StatusCode.getStatusCode(errorCode);
        return errorTask(errorCode, errorMsg);
    }

    public static <TResult> Task<TResult> errorTask(int errorCode, String errorMsg) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource();
        tcs.setException(new ApiException(new Status(errorCode, errorMsg)));
        return tcs.getTask();
    }

    /**
     * Both the permission check and the callable run on the executor thread, not the caller's.
     */
    public static <TResult> Task<TResult> runWithPermission(Context context, int permission, Callable<TResult> callable) {
        return Tasks.callInBackground(executor, () -> callIfGranted(context, permission, callable))
                .continueWithTask(task -> checkTaskResult(task));
    }

    /**
     * A success or an ApiException passes through unchanged; any other exception is rewrapped by
     * failedTask.
     */
    private static Task checkTaskResult(Task task) throws Exception {
        if (task.isSuccessful() || task.getException() instanceof ApiException) {
            return task;
        }

        Exception exception = task.getException();
        return failedTask(exception);
    }

    /**
     * A NearbyTaskException is unwrapped to its inner exception; anything else becomes an
     * ApiException with status 8 and the original message. For example, a RuntimeException("boom")
     * from the callable ends as ApiException(status 8, "boom").
     */
    private static <TResult> Task<TResult> failedTask(Exception e) {
        if (e instanceof NearbyTaskException) {
            NearbyTaskException permissionException = (NearbyTaskException) e;
            return Tasks.fromException(permissionException.getException());
        } else {
            return Tasks.fromException(new ApiException(new Status(8, e.getMessage())));
        }
    }

    /**
     * A denied permission is reported with its own code when AvailabilityChecker.isSupported() is
     * true, and as 8054 otherwise; in both cases the callable never runs.
     */
    private static Object callIfGranted(Context context, int permission, Callable callable) throws Exception {
        int errorCode = PermissionChecker.checkPermission(context, permission);
        if (errorCode != 0) {
            if (AvailabilityChecker.isSupported()) {
                throw new ApiException(new Status(errorCode, StatusCode.getStatusCode(errorCode)));
            } else {
                throw new ApiException(new Status(8054, StatusCode.getStatusCode(8054)));
            }
        }
        return callable.call();
    }
}

// Stand-in for HMS Core's HMF Tasks helpers (not HMS Core itself).
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> callInBackground(Executor executor, Callable<TResult> callable) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                tcs.setResult(callable.call());
            } catch (Exception e) {
                tcs.setException(e);
            }
        });
        return tcs.getTask();
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setException(e);
        return tcs.getTask();
    }
}

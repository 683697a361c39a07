// Stand-in for HMS Core's HMF Task (not HMS Core itself): listeners run on the thread that completes the task, or at once if it is complete.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Each listener and continuation runs on the thread that completes the task, or at once on the
 * caller's thread if the task is already complete. In HMS Core, a listener added without an
 * executor runs on the main thread instead.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    boolean complete(TResult value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            lock.notifyAll();
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (!isSuccessful()) {
                listener.onFailure(getException());
            }
        });
        return this;
    }

    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> tcs = new TaskCompletionSource<>();
        whenComplete(() -> {
            try {
                Task<R> next = continuation.then(this);
                next.whenComplete(() -> next.copyTo(tcs));
            } catch (Exception e) {
                tcs.setException(e);
            }
        });
        return tcs.getTask();
    }

    private void copyTo(TaskCompletionSource<TResult> tcs) {
        if (isSuccessful()) {
            tcs.setResult(getResult());
        } else {
            tcs.setException(getException());
        }
    }
}

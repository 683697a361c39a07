/*
 * Moves work between threads. doAsync runs a task on a given executor and routes any failure to an
 * optional handler. runOnUiThread runs a task on the main thread, at once when the caller is
 * already there. Both hand the given context to the task.
 */
package com.renrono.kenide.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;

/**
 * 在线程池里执行任务，出错交给errorHandler；runOnUiThread切回主线程
 */
public class AsyncUtils {
    private static final String TAG = "AsyncUtils";
    /**
     * One handler on the main looper, shared by all runOnUiThread calls.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Function<T> {
        void apply(T t) throws Exception;
    }

    public static <T extends Context> void doAsync(T context, Function<Throwable> errorHandler, ExecutorService executor, Function<T> task) {
        executor.execute(() -> {
            // Catches Throwable, Errors included, so a failure does not escape into the executor's
            // thread. It is logged and then passed to errorHandler on that same worker thread, not
            // on the main thread.
            try {
                task.apply(context);
            } catch (Throwable t) {
                Log.e(TAG, "doAsync: ", t);
                if (errorHandler != null) {
                    try {
                        errorHandler.apply(t);
                    } catch (Throwable e) {
                        // A failing handler is only logged.
                        Log.e(TAG, "doAsync errorHandler: ", e);
                    }
                }
            }
        });
    }

    public static <T extends Context> void runOnUiThread(T context, Function<T> task) {
        Runnable runnable = () -> {
            try {
                task.apply(context);
            } catch (RuntimeException e) {
                // Unchecked exceptions pass through unchanged and checked ones are wrapped, so
                // either way the failure is thrown on the thread that runs the runnable.
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        // On the main thread the task runs synchronously and an exception reaches the caller;
        // otherwise it is posted and thrown inside the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}

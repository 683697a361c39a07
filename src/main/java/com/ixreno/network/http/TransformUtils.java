/*
 * Reusable RxJava transformers that choose threads for an Observable chain. Work runs on the io
 * scheduler or a caller-given one, and results arrive on either the Android main thread or io.
 * Apply one with compose so the whole upstream, including a Retrofit call, is affected.
 */
package com.ixreno.network.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class TransformUtils {


    /**
     * 线程调度
     *
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn affects the source wherever it sits in the chain, so the request
                // runs on io while observers receive items on the main thread.
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(final Scheduler scheduler) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // Disposal is also moved to the main thread, so upstream teardown after
                // unsubscribing runs there.
                return upstream
                        .subscribeOn(scheduler)
                        .unsubscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> all_io() {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // Both steps use io, so observers are never called on the main thread and must not
                // touch views directly.
                return upstream.observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io());
            }
        };
    }
}

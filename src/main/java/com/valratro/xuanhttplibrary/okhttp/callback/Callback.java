/*
 * Base of every request callback. handleResponse parses on the calling thread through
 * parseNetworkResponse, then posts either onResponse with the result or onError with the exception
 * to the given Handler, so the outcome runs on that handler's thread.
 */
package com.valratro.xuanhttplibrary.okhttp.callback;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调，onError和onResponse都在主线程
 */
public abstract class Callback<T> {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * 在网络线程解析响应
     */
    protected abstract T parseNetworkResponse(Call call, Response response) throws Exception;

    public final void handleResponse(Call call, Response response, Handler handler) {
        try {
            T result = parseNetworkResponse(call, response);
            handler.post(() -> onResponse(result));
        } catch (Exception e) {
            handler.post(() -> onError(call, e));
        } finally {
            // Closing in finally releases the response whether parsing succeeded or threw.
            response.close();
        }
    }
}

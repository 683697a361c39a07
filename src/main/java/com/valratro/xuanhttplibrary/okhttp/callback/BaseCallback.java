/*
 * Turns an OkHttp response into a typed result. A non-2xx status becomes an IOException naming the
 * code and URL; otherwise it reads the whole body as a string, logs it, and passes it to the
 * subclass's parseResponse.
 */
package com.valratro.xuanhttplibrary.okhttp.callback;

import android.util.Log;

import java.io.IOException;

import logging.LogTags;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 读出响应体字符串，交给parseResponse解析
 */
public abstract class BaseCallback<T> extends Callback<T> {

    @Override
    protected T parseNetworkResponse(Call call, Response response) throws Exception {
        // This exception is caught by Callback.handleResponse, which posts it to onError.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + call.request().url());
        }
        // A null body is passed on as an empty string, so parseResponse still runs.
        String bodyStr = response.body() == null ? "" : response.body().string();
        Log.i(LogTags.TAG, "网络请求结果：" + call.request().url() + " " + bodyStr);
        return parseResponse(call, bodyStr);
    }

    protected abstract T parseResponse(Call call, String bodyStr);
}

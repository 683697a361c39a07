/*
 * Shared base for request builders: subclasses collect a URL and parameters and turn them into an
 * OkHttp Request or an IOException. The inner RequestCall sends that request on one shared client
 * and hands the results to a Callback. Many methods are aliases that funnel into addParam or
 * buildWithToken. Build errors and network failures are posted to the main thread.
 */
package com.valratro.xuanhttplibrary.okhttp.builder;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valratro.xuanhttplibrary.okhttp.callback.Callback;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.LogTags;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求构建基类，子类负责生成request，RequestCall负责发送和回调
 */
public abstract class BaseBuilder {

    private static OkHttpClient okHttpClient;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected String url;
    /**
     * Insertion-ordered, so parameters appear in the URL in the order they were added.
     */
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Request request;
    protected IOException exception;

    /**
     * Synchronized so concurrent first calls create a single client; all builders share its
     * connection pool and timeouts.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public abstract BaseBuilder url(String url);

    public abstract BaseBuilder tag(Object tag);

    public abstract BaseBuilder addParam(String key, String val);

    public abstract RequestCall build();

    public abstract RequestCall buildWithToken(String token);

    public BaseBuilder param(String key, String val) {
        return addParam(key, val);
    }

    public BaseBuilder params(String key, String val) {
        return addParam(key, val);
    }

    public BaseBuilder params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public BaseBuilder queryParams(Map<String, String> map) {
        return params(map);
    }

    public BaseBuilder bodyParams(Map<String, String> map) {
        return params(map);
    }

    public BaseBuilder formParams(Map<String, String> map) {
        return params(map);
    }

    public RequestCall token(String token) {
        return buildWithToken(token);
    }

    public RequestCall accessToken(String token) {
        return buildWithToken(token);
    }

    public RequestCall authorization(String token) {
        return buildWithToken(token);
    }

    protected String userAgent() {
        return "Android/" + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * addPath 把参数拼接到url上，addAuth 为false时不带access_token
     */
    protected void prepareUrl(boolean addPath, boolean addAuth) {
        // Nothing to do without parameters or a URL. Otherwise the URL itself is replaced, so a
        // second call would append the parameters again.
        if (!addPath || params.isEmpty() || url == null) {
            return;
        }
        StringBuilder builder = new StringBuilder(url);
        // Uses & when the URL already has a query. Example: "a?x=1" with k = "a b" becomes
        // "a?x=1&k=a+b".
        builder.append(url.contains("?") ? "&" : "?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // With addAuth false, the access_token entry stays out of the URL.
            if (!addAuth && "access_token".equals(entry.getKey())) {
                continue;
            }
            String value = entry.getValue();
            try {
                // Values are form-encoded as UTF-8; if encoding throws, the raw value is used.
                value = URLEncoder.encode(String.valueOf(value), "UTF-8");
            } catch (Exception ignore) {
            }
            builder.append(entry.getKey()).append("=").append(value).append("&");
        }
        // Drops the trailing &, or the separator itself when every entry was skipped: "a" with
        // only access_token and addAuth false stays "a".
        builder.deleteCharAt(builder.length() - 1);
        url = builder.toString();
    }

    /**
     * An inner class, so it reads the url, request and exception that the builder set in build().
     */
    public class RequestCall {

        /**
         * 异步发送，回调在主线程
         */
        public Call execute(Callback<?> callback) {
            // A build that stored an exception or produced no request is reported to the callback
            // on the main thread with a null Call, and no Call is returned.
            if (exception != null || request == null) {
                IOException e = exception != null ? exception : new IOException("request not built");
                Log.e(LogTags.TAG, "请求失败：" + url, e);
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(null, e));
                }
                return null;
            }
            Call call = getOkHttpClient().newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures are logged and posted to the main thread.
                    Log.e(LogTags.TAG, "请求失败：" + call.request().url(), e);
                    if (callback != null) {
                        mainHandler.post(() -> callback.onError(call, e));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (callback == null) {
                        // With no callback the response is closed here, since nothing else reads
                        // it.
                        response.close();
                        return;
                    }
                    // Handed over on OkHttp's background thread together with the main handler, so
                    // the callback decides how to read the body and where to deliver the result.
                    callback.handleResponse(call, response, mainHandler);
                }
            });
            return call;
        }

        public void enqueue(Callback<?> callback) {
            // Same as execute, but without returning the Call.
            execute(callback);
        }
    }
}

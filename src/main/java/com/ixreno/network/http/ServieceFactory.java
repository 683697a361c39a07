/*
 * Builds Retrofit service proxies whose requests carry a Basic Authorization header derived from
 * two caller-supplied strings. createService assembles a fresh OkHttpClient with logging and
 * header interceptors and five-second connect and write timeouts. It then builds a Retrofit
 * instance with ResponseConverterFactory and the RxJava2 call adapter, so service methods can
 * return RxJava types. The logging interceptor is a single field shared by every client this
 * instance builds.
 */
package com.ixreno.network.http;

import android.util.Log;

import com.ixreno.network.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 构建HttpService
 */

public class ServieceFactory {

    private static final long DEFAULT_TIMEOUT = 5L;
    private final Gson mGsonDateFormat;

    /**
     * JVM class initialization creates INSTANCE exactly once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ServieceFactory INSTANCE = new ServieceFactory();
    }

    public static ServieceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ServieceFactory() {
        mGsonDateFormat = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd hh:mm:ss")
                .create();
    }

    /**
     * Each logged line goes to the Android log under the tag RetrofitLog.
     */
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.i("RetrofitLog", "retrofitBack ======================= " + message);
        }
    });

    private OkHttpClient getOkHttpClient(String clientId, String deviceId) {
        // BASIC logs request and response lines only, not headers or bodies; the level is reset on
        // the shared interceptor for each client built.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Logging is added before the header interceptor, so it runs first and sees each request
        // before Authorization is attached.
        builder.addInterceptor(loggingInterceptor);

        builder.addInterceptor(getHeaderInterceptor(clientId, deviceId));
        return builder.build();
    }

    /**
     * 创建接口服务
     *
     * @param tClass
     * @param <S>
     * @return
     */
    public <S> S createService(Class<S> tClass, String clientId, String deviceCode) {
        // Each call builds a new client and a new Retrofit instance. The base URL comes from the
        // kenide.server system property, with a fixed default, and Retrofit requires it to end
        // with a slash.
        return new Retrofit.Builder().baseUrl(System.getProperty("kenide.server", "http://203.0.113.10:9000/"))
                .client(getOkHttpClient(clientId, deviceCode))
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(tClass);
    }

    public Interceptor getHeaderInterceptor(String account, String key) {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // addHeader appends, so an Authorization header already on the request stays
                // alongside this one.
                request = request.newBuilder()
                        .addHeader("Authorization", ApiUtils.getAuthHeader(account, key))
                        .build();
                return chain.proceed(request);
            }
        };
    }

}

/*
 * Builds OkHttp GET requests from the inherited url and params fields: url() records the base
 * address, addParam and addParams collect query pairs, and build or buildWithToken turns them into
 * a query string, sets headers and stores the Request in the inherited request field. Any failure
 * while building is stored as an IOException in the inherited exception field instead of being
 * thrown, and a RequestCall is returned either way. Parameters have to be added before build,
 * because the query string is only computed there.
 */
package com.valratro.xuanhttplibrary.okhttp.builder;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import logging.LogTags;
import okhttp3.Request;

/**
 * 所有的get请求，非body参数拼接到url上
 *
 */
public class GetRequestBuilder extends BaseBuilder {

    /**
     * Always holds the last argument given to url(), even an empty one; buildFullUrl starts from
     * this value, not from the inherited url field.
     */
    private String baseUrl;

    @Override
    public GetRequestBuilder url(String url) {
        this.baseUrl = url;
        // An empty argument leaves the inherited url unchanged, while baseUrl above still takes
        // the empty value.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
        return this;
    }

    @Override
    public GetRequestBuilder tag(Object tag) {
        // The tag argument is discarded, so no tag reaches the built Request.
        return this;
    }

    @Override
    public GetRequestBuilder addParam(String key, String val) {
        params.put(key, val);
        return this;
    }

    public GetRequestBuilder addParams(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    public RequestCall build() {
        try {
            // The inherited url is overwritten with the full address including the query string,
            // so later reads of url see the parameters too.
            url = buildFullUrl();
            request = new Request.Builder()
                    .header("User-Agent", userAgent())
                    .url(url)
                    .build();
            Log.i(LogTags.TAG,"网络请求参数："+url);
        } catch (Exception e) {
            Log.i(LogTags.TAG,"网络请求参数："+url);
            exception = new IOException(e);
        }
        return new RequestCall();
    }


    @Override
    public RequestCall buildWithToken(String token) {
        try {
            url = buildFullUrl();
            request = new Request.Builder()
                    .header("User-Agent", userAgent())
                    .header("accessToken", token)
                    .header("AccessToken", token)
                    .url(url)
                    .build();
            Log.i(LogTags.TAG,"asAccessTokenBuild: ***");
            Log.i(LogTags.TAG,"网络请求参数："+url);
        } catch (Exception e) {
            exception = new IOException(e);
        }
        return new RequestCall();
    }

    /**
     * get请求，非body参数，要拼接到url上
     *
     * @return url加上get参数
     */
    private String buildFullUrl() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(baseUrl);
        if (!params.isEmpty()) {
            buffer.append("?");
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Empty values skip encoding and are appended as they are, giving "key=" for an
                // empty string.
                if (!TextUtils.isEmpty(value)) {
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (Exception ignore) {
                    }
                }
                buffer.append(key).append("=").append(value).append("&");
            }
            // Drops the trailing "&" left by the last pair.
            buffer = buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * 获取完整的url
     *
     * @return 完整的url
     */
    public String getFullUrl() {
        return resolveUrl(true, true);
    }

    /**
     * Returns the inherited url as prepareUrl leaves it, using the two flags given.
     */
    public String resolveUrl(boolean addPath, boolean addAuth) {
        prepareUrl(addPath, addAuth);
        return url;
    }
}

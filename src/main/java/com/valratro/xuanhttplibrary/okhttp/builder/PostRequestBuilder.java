/*
 * Builds OkHttp POST requests in several body formats. These are a URL-encoded form, a multipart
 * form when files were added, a single image upload and a JSON object. Parameters and files are
 * collected in maps first. Each build method reads those maps, stores the Request in the inherited
 * request field and returns a CallWrapper; errors are stored in the inherited exception field
 * instead of being thrown. When execute or enqueue receives a ProgressCallback, CallWrapper stores
 * it in the shared progressCallback field, and ProgressRequestBody reads that field while file
 * bytes are written to report upload progress.
 */
package com.valratro.xuanhttplibrary.okhttp.builder;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valratro.xuanhttplibrary.okhttp.callback.Callback;
import com.valratro.xuanhttplibrary.okhttp.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.LogTags;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Source;

/**
 * 所有的post请求，参数请放到body里。
 *
 */
public class PostRequestBuilder extends BaseBuilder {


    /**
     * A LinkedHashMap, so file parts are added in the order they were registered.
     */
    private final Map<String, File> files = new LinkedHashMap<>();
    /**
     * When true, parameter values go into the form body exactly as given and are treated as
     * already encoded.
     */
    private boolean noEncode;
    /**
     * Shared between CallWrapper, which sets it, and ProgressRequestBody, which reads it during
     * the upload; it stays null unless a ProgressCallback was passed to execute or enqueue.
     */
    private ProgressCallback progressCallback = null;

    @Override
    public PostRequestBuilder url(String url) {
        // An empty argument keeps the inherited url unchanged.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
        return this;
    }

    @Override
    public PostRequestBuilder tag(Object tag) {
        // The tag argument is discarded.
        return this;
    }

    public PostRequestBuilder addFile(String key, File file) {
        this.files.put(key, file);
        return this;
    }

    public PostRequestBuilder disableUrlEncode() {
        this.noEncode = true;
        return this;
    }

    @Override
    public PostRequestBuilder addParam(String key, String val) {
        this.params.put(key, val);
        return this;
    }

    public PostRequestBuilder addParams(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    public CallWrapper build() {
        try {
            RequestBody requestBody = buildFormBody();
            request = new Request.Builder()
                    .header("User-Agent", userAgent())
                    .url(url)
                    .post(requestBody)
                    .build();
        } catch (Exception e) {
            exception = new IOException(e);
        }
        return new CallWrapper();
    }

    @Override
    public CallWrapper buildWithToken(String token) {
        try {
            RequestBody requestBody = buildFormBody();
            request = new Request.Builder()
                    .header("User-Agent", userAgent())
                    .header("accessToken", token)
                    .header("Content-Type","application/x-www-form-urlencoded")
                    .url(url)
                    .post(requestBody)
                    .build();
            Log.i(LogTags.TAG,"网络请求参数：accessToken[***]"+url);
        } catch (Exception e) {
            exception = new IOException(e);
        }
        return new CallWrapper();
    }


    public CallWrapper uploadFile(String token,File file) {
        try {
            //1 构造上传请求，类似web表单
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            String name = file.getName();
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", name, requestBody).build();

            //创建Request
            request = new Request.Builder()
                    .header("User-Agent", userAgent())
                    .header("accessToken", token)
                    .url(url)
                    .post(multipartBody)
                    .build();

            Log.i(LogTags.TAG,"网络请求参数：accessToken[***]"+url);
        } catch (Exception e) {
            exception = new IOException(e);
        }
        return new CallWrapper();
    }

    public CallWrapper postJson(String token) {
        try {
            RequestBody requestBody = buildJsonBody();
            request = new Request.Builder()
                    .header("User-Agent", userAgent())
                    .header("accessToken", token)
                    .header("Content-Type","application/json; charset=UTF-8")
                    .url(url)
                    .post(requestBody)
                    .build();
            Log.i(LogTags.TAG,"网络请求参数：accessToken[***]"+url);
        } catch (Exception e) {
            exception = new IOException(e);
        }
        return new CallWrapper();
    }

    /**
     * 建立带附件上传的表单
     *
     * @return RequestBody
     */
    private RequestBody buildFormBody() {
        RequestBody requestBody;
        // 表单提交，参数拼接到body中
        FormBody.Builder builder = new FormBody.Builder();
        StringBuffer buffer = new StringBuffer();
        buffer.append(url);
        if (!params.isEmpty()) {
            buffer.append("?");
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Null values are left out of both the body and the logged text.
                if (value == null) {
                    continue;
                }
                if (!noEncode) {
                    try {
                        // The value is encoded here and then passed to addEncoded, so FormBody
                        // does not encode it a second time; with noEncode the raw value is passed
                        // on as if it were already encoded.
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (Exception ignore) {
                    }
                }
                builder.addEncoded(key, value);
                // The buffer is only used for the log line; it shows the parameters as a query
                // string after the url.
                buffer.append(key).append("=").append(value).append("&");
            }
            buffer = buffer.deleteCharAt(buffer.length() - 1);
        }
        FormBody body = builder.build();
        requestBody = body;

        // When files exist, a multipart body replaces the form body, and the form fields are
        // copied into it.
        if (!files.isEmpty()) {
            if (!params.isEmpty()) {
                buffer.append("&");
            } else {
                buffer.append("?");
            }
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            // FormBody name and value return the decoded text, so multipart fields carry the plain
            // values, not the percent-encoded ones.
            for (int i = 0; i < body.size(); i++) {
                multipartBuilder.addFormDataPart(body.name(i), body.value(i));
            }
            for (String key : files.keySet()) {
                File file = files.get(key);
                if (file == null) {
                    continue;
                }
                // The log shows the file's path, because File.toString is appended here.
                buffer.append(key).append("=").append(file).append("&");
                String filename = file.getName();
                try {
                    // Only the filename in the part header is URL-encoded; if encoding fails, the
                    // raw name is kept.
                    filename = URLEncoder.encode(filename, "UTF-8");
                } catch (Exception ignore) {
                }
                multipartBuilder.addFormDataPart(key, filename,
                        new ProgressRequestBody(key, file));
            }
            buffer = buffer.deleteCharAt(buffer.length() - 1);
            requestBody = multipartBuilder.build();
            Log.i(LogTags.TAG,"网络请求参数："+buffer);
            // Returns here, so a multipart body is used whenever at least one non-null file was
            // registered.
            return requestBody;
        }else {
            Log.i(LogTags.TAG,"网络请求参数："+buffer);
        }
        return requestBody;
    }
    private RequestBody buildJsonBody() {
        // json提交，参数到json中
        JSONObject jsonObject = new JSONObject();
        if (!params.isEmpty()) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Null values are skipped, and every other value goes into the JSON as a string;
                // for example, a = "1" becomes {"a":"1"}.
                if (value == null) {
                    continue;
                }
                jsonObject.put(key, value);
            }
        }
        RequestBody requestBody;
        MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        requestBody = RequestBody.create(jsonMediaType, jsonObject.toJSONString());
        Log.i(LogTags.TAG,"网络请求参数："+jsonObject.toJSONString());
        return requestBody;
    }
    public class ProgressRequestBody extends RequestBody {
        private final File file;
        private final String key;

        public ProgressRequestBody(String key, File file) {
            this.key = key;
            this.file = file;
        }

        @Override
        public long contentLength() {
            // The length is read from the file at the time it is called; writeTo captures it once
            // as the total for progress reports.
            return file.length();
        }

        @Override
        public MediaType contentType() {
            // A null content type means the file part is sent without a Content-Type header of its
            // own.
            return null;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // 包装输出流，写入时回调上传进度
            BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
                final long totalLength = contentLength();
                long bytesWritten = 0L;

                @Override
                public void write(Buffer source, long byteCount)
                        throws IOException {
                    super.write(source, byteCount);
                    // The count is cumulative. For example, a 10000-byte file written in chunks of
                    // 8192 and 1808 bytes gives onProgress(key, 8192, 10000) and then
                    // onProgress(key, 10000, 10000).
                    bytesWritten += byteCount;
                    // The field is read on each write, so a callback set by CallWrapper before the
                    // call starts is the one that gets notified.
                    if (progressCallback != null) {
                        progressCallback.onProgress(key, bytesWritten, totalLength);
                    }
                }
            });
            Source source = null;
            try {
                source = Okio.source(file);
                progressSink.flush();
                progressSink.writeAll(source);
                // The final flush pushes the bytes still held in progressSink's buffer through the
                // counting sink, so the last progress report reaches the full length.
                progressSink.flush();
            } finally {
                // Only the file source is closed; progressSink is left open, because closing it
                // would also close the request sink that OkHttp owns.
                Util.closeQuietly(source);
            }
        }
    }

    /**
     * A non-static inner class, so it can write the builder's progressCallback field before
     * delegating to RequestCall.
     */
    public class CallWrapper extends RequestCall {

        @Override
        public Call execute(Callback<?> callback) {
            // A callback that is not a ProgressCallback leaves any earlier stored callback in
            // place.
            if (callback instanceof ProgressCallback) {
                progressCallback = (ProgressCallback) callback;
            }
            return super.execute(callback);
        }

        @Override
        public void enqueue(Callback<?> callback) {
            if (callback instanceof ProgressCallback) {
                progressCallback = (ProgressCallback) callback;
            }
            super.enqueue(callback);
        }
    }

}

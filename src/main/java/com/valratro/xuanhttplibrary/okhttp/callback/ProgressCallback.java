/*
 * A BaseCallback that also reports upload progress per key, as bytes written out of the total
 * length.
 */
package com.valratro.xuanhttplibrary.okhttp.callback;

/**
 * 带上传进度的回调，onProgress在写请求体的线程里调用
 */
public abstract class ProgressCallback<T> extends BaseCallback<T> {

    public abstract void onProgress(String key, long bytesWritten, long totalLength);
}

package com.valratro.xuanhttplibrary.okhttp.callback;

/**
 * 对象结果回调
 */
public abstract class NearbyLogger<T> extends ObjectResultCallback<T> {

    public NearbyLogger(Class<T> clazz) {
        super(clazz);
    }
}

/*
 * Adds nothing to ArrayResultCallback; it parses the same data-array envelope.
 */
package com.valratro.xuanhttplibrary.okhttp.callback;

/**
 * 列表结果回调
 */
public abstract class ListCallback<T> extends ArrayResultCallback<T> {

    public ListCallback(Class<T> clazz) {
        super(clazz);
    }
}

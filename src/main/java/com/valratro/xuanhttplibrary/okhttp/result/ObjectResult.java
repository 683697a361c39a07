/*
 * Envelope result holding one typed value as data, alongside Result's code and message.
 */
package com.valratro.xuanhttplibrary.okhttp.result;

public class ObjectResult<T> extends Result {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

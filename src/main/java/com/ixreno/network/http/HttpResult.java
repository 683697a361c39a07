/*
 * Generic response envelope holding a status code, a message and a payload. Gson fills the fields
 * data, code and message from JSON keys of those names.
 */
package com.ixreno.network.http;

public class HttpResult<T> extends BaseEntity {
    private T data;

    private String code;

    private String message;

    public T getData() {
        return data;
    }

    public String getErrcode() {
        return code;
    }

    public String getErrmsg() {
        return message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.code = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.message = errmsg;
    }
}

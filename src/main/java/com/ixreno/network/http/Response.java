/*
 * Minimal envelope for reading the status. Gson fills it from the JSON keys code and msg and
 * ignores any other keys.
 */
package com.ixreno.network.http;

public class Response {
    public String code;
    public String msg;

    public String getErrcode() {
        return code;
    }

    public String getErrmsg() {
        return msg;
    }

    public void setErrcode(String errcode) {
        this.code = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.msg = errmsg;
    }
}

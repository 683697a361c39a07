/*
 * Unchecked exception carrying a server-reported error message, read through getErrmsg rather than
 * getMessage.
 */
package com.ixreno.network.http;

/**
 * 用来处理后台返回的失败信息
 */

public class ResultException extends RuntimeException {
    private final String message;
    public ResultException(String msg) {
        message = msg;
    }

    public String getErrmsg() {
        return message;
    }
}

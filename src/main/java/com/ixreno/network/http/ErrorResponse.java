/*
 * Holds one error message string, read and written through the errmsg accessors.
 */
package com.ixreno.network.http;

public class ErrorResponse {

    private String message;

    public String getErrmsg() {
        return message;
    }

    public void setErrmsg(String message) {
        this.message = message;
    }
}

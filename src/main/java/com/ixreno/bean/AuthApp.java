package com.ixreno.bean;

/**
 * 应用授权结果: encode is the client id the server gives this app.
 */
public class AuthApp {
    private String encode;

    public String getEncode() {
        return this.encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    @Override
    public String toString() {
        return "AuthApp{encode='" + this.encode + '\'' + '}';
    }
}

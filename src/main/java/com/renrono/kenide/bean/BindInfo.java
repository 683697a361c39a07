/*
 * Holds one third-party account binding as an int type plus a userData string, both kept exactly
 * as received.
 */
package com.renrono.kenide.bean;

/**
 * 第三方账号绑定信息，type 2 为微信，userData 为微信用户信息的json
 */
public class BindInfo {
    private int type;
    private String userData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }
}

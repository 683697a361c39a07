/*
 * Holds a random string and a secure-chat support value, with plain accessors and no checks.
 */
package com.renrono.kenide.bean;

public class UserRandomStr {
    /**
     * An int rather than a boolean; any number set is returned unchanged.
     */
    private int isSupportSecureChat;
    private String userRandomStr;

    public int getIsSupportSecureChat() {
        return isSupportSecureChat;
    }

    public String getUserRandomStr() {
        return userRandomStr;
    }

    public void setIsSupportSecureChat(int isSupportSecureChat) {
        this.isSupportSecureChat = isSupportSecureChat;
    }

    public void setUserRandomStr(String userRandomStr) {
        this.userRandomStr = userRandomStr;
    }
}

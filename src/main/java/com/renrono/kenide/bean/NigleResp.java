/*
 * Base for the response beans, which add their own data field on top of code and the two message
 * texts.
 */
package com.renrono.kenide.bean;

/**
 * 接口返回的公共部分：code 0 成功，-2 需要重新登录
 */
public class NigleResp {
    /**
     * This is an Integer, so a response without a code leaves it null.
     */
    private Integer code;
    private String msg;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 服务器可能只给msg，此时返回msg
     */
    public String getMessage() {
        return message != null ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

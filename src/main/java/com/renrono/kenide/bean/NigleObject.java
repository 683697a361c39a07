/*
 * NigleResp fields plus an Object data field that the caller casts.
 */
package com.renrono.kenide.bean;

/**
 * data 不固定类型的返回
 */
public class NigleObject extends NigleResp {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

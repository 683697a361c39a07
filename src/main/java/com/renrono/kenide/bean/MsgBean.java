/*
 * data is a plain Object, so callers who need it must cast.
 */
package com.renrono.kenide.bean;

/**
 * 只关心code和msg的返回
 */
public class MsgBean extends NigleResp {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

/*
 * Delete response whose data stays an untyped Object.
 */
package com.renrono.kenide.bean;

/**
 * 删除车辆的返回
 */
public class CarDelete extends NigleResp {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

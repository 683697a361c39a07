/*
 * Response whose data is a single string passed on as received.
 */
package com.renrono.kenide.bean;

/**
 * 支付宝下单返回，data为订单串
 */
public class PayRequestBean extends NigleResp {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

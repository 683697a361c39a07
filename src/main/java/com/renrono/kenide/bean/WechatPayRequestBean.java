/*
 * Response whose data holds the parameters of one payment pre-order as separate fields. timeStamp
 * is a long while the other fields are strings, and the class passes all of them on unchanged.
 */
package com.renrono.kenide.bean;

/**
 * 微信支付预下单返回
 */
public class WechatPayRequestBean extends NigleResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Properties are matched through these accessor names, so the exact spellings matter: appid
     * and partnerid are lower case, while prepayId and nonceStr are camel case.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayId;
        private String nonceStr;
        private long timeStamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}

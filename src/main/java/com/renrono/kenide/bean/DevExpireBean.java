/*
 * Holds a response whose data is a single DataDTO record rather than a list, alongside an int
 * code, a message and three untyped paging values. Every field carries a Gson SerializedName
 * annotation equal to its own name, so the JSON keys stay fixed even if a Java field is renamed,
 * as long as the annotation is kept. Getters and setters only store and return the values.
 */
package com.renrono.kenide.bean;

import com.google.gson.annotations.SerializedName;

public class DevExpireBean {

    /**
     * code is a primitive int, so a response without it reads as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * One object, not a list; stays null when the payload has no data key.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("page")
    private Object page;
    @SerializedName("size")
    private Object size;
    @SerializedName("total")
    private Object total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * Static nested class, so it needs no enclosing DevExpireBean instance.
     */
    public static class DataDTO {

        /**
         * activeTime, createTime and expireTime are kept as raw Strings; no date parsing happens
         * here, so any comparison must parse them first.
         */
        @SerializedName("activeTime")
        private String activeTime;
        /**
         * cardType, installStatus and isExpire are primitive ints, so an absent key leaves 0 and
         * cannot be told apart from an explicit 0.
         */
        @SerializedName("cardType")
        private int cardType;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("devImsi")
        private String devImsi;
        @SerializedName("devSn")
        private String devSn;
        @SerializedName("expireTime")
        private String expireTime;
        @SerializedName("installStatus")
        private int installStatus;
        /**
         * iotCard and isIotCard are Object, so unlike isExpire they stay null when absent and may
         * hold any JSON value type.
         */
        @SerializedName("iotCard")
        private Object iotCard;
        @SerializedName("isExpire")
        private int isExpire;
        @SerializedName("isIotCard")
        private Object isIotCard;

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDevImsi() {
            return devImsi;
        }

        public void setDevImsi(String devImsi) {
            this.devImsi = devImsi;
        }

        public String getDevSn() {
            return devSn;
        }

        public void setDevSn(String devSn) {
            this.devSn = devSn;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(int installStatus) {
            this.installStatus = installStatus;
        }

        public Object getIotCard() {
            return iotCard;
        }

        public void setIotCard(Object iotCard) {
            this.iotCard = iotCard;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(int isExpire) {
            this.isExpire = isExpire;
        }

        public Object getIsIotCard() {
            return isIotCard;
        }

        public void setIsIotCard(Object isIotCard) {
            this.isIotCard = isIotCard;
        }
    }
}

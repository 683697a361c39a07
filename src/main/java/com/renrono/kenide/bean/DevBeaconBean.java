/*
 * Holds a paged list response: an integer code, a message, three paging values kept as untyped
 * Object, and a list of beacon records in the nested DataBean. Values arrive through the setters
 * or a reflective mapper and are read back through the matching getters. No method checks or
 * converts them. Most beacon fields are typed Object, so a reader must test the runtime type
 * before casting, and only DataBean overrides toString.
 */
package com.renrono.kenide.bean;

import java.util.List;

public class DevBeaconBean {

    /**
     * Primitive int, so it reads 0 until set; a missing code and a code of 0 look the same.
     */
    private int code;
    private String msg;
    /**
     * page, size and total are Object rather than numbers, so they hold whatever value was stored,
     * including null.
     */
    private Object page;
    private Object size;
    private Object total;
    /**
     * Stays null until setData is called, so callers must treat a null list apart from an empty
     * one.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing DevBeaconBean instance.
     */
    public static class DataBean {

        private Object activationTypeAsHuaWei;
        private Object beaconDesc;
        /**
         * beaconId and bluetoothMac are the only String fields here; every other beacon field is
         * Object.
         */
        private String beaconId;
        private Object beaconType;
        private String bluetoothMac;
        private Object indoorLevel;
        /**
         * Coordinates are Object, so a numeric value and a textual one are both accepted and must
         * be told apart when read.
         */
        private Object latitude;
        private Object longitude;
        private Object placeId;
        private Object properties;
        private Object registerTypeAsHuaWei;
        /**
         * Like status and stability, kept as Object, so there is no boolean or int default; it is
         * null until set.
         */
        private Object removed;
        private Object stability;
        private Object status;

        public Object getActivationTypeAsHuaWei() {
            return activationTypeAsHuaWei;
        }

        public void setActivationTypeAsHuaWei(Object activationTypeAsHuaWei) {
            this.activationTypeAsHuaWei = activationTypeAsHuaWei;
        }

        public Object getBeaconDesc() {
            return beaconDesc;
        }

        public void setBeaconDesc(Object beaconDesc) {
            this.beaconDesc = beaconDesc;
        }

        public String getBeaconId() {
            return beaconId;
        }

        public void setBeaconId(String beaconId) {
            this.beaconId = beaconId;
        }

        public Object getBeaconType() {
            return beaconType;
        }

        public void setBeaconType(Object beaconType) {
            this.beaconType = beaconType;
        }

        public String getBluetoothMac() {
            return bluetoothMac;
        }

        public void setBluetoothMac(String bluetoothMac) {
            this.bluetoothMac = bluetoothMac;
        }

        public Object getIndoorLevel() {
            return indoorLevel;
        }

        public void setIndoorLevel(Object indoorLevel) {
            this.indoorLevel = indoorLevel;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getPlaceId() {
            return placeId;
        }

        public void setPlaceId(Object placeId) {
            this.placeId = placeId;
        }

        public Object getProperties() {
            return properties;
        }

        public void setProperties(Object properties) {
            this.properties = properties;
        }

        public Object getRegisterTypeAsHuaWei() {
            return registerTypeAsHuaWei;
        }

        public void setRegisterTypeAsHuaWei(Object registerTypeAsHuaWei) {
            this.registerTypeAsHuaWei = registerTypeAsHuaWei;
        }

        public Object getRemoved() {
            return removed;
        }

        public void setRemoved(Object removed) {
            this.removed = removed;
        }

        public Object getStability() {
            return stability;
        }

        public void setStability(Object stability) {
            this.stability = stability;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        /**
         * Prints all fourteen fields, in an order different from their declaration; only beaconId
         * and bluetoothMac are quoted, so a null id prints as 'null' with quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "beaconId='" + beaconId + '\'' +
                    ", beaconType=" + beaconType +
                    ", beaconDesc=" + beaconDesc +
                    ", placeId=" + placeId +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", indoorLevel=" + indoorLevel +
                    ", stability=" + stability +
                    ", properties=" + properties +
                    ", status=" + status +
                    ", bluetoothMac='" + bluetoothMac + '\'' +
                    ", registerTypeAsHuaWei=" + registerTypeAsHuaWei +
                    ", activationTypeAsHuaWei=" + activationTypeAsHuaWei +
                    ", removed=" + removed +
                    '}';
        }
    }
}

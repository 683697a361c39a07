/*
 * Holds one reply's status fields (an integer code, a message and a success flag) together with a
 * single nested DataDTO record of string and integer vehicle fields. Each field is private and
 * reached only through a plain getter and setter, which store and return values unchanged with no
 * checks, so callers see exactly what was last set. Fields never set keep Java defaults: 0 for
 * ints, false for success and null for every reference.
 */
package com.renrono.kenide.bean;

public class CarInfoBean {

    private int code;
    /**
     * Stays null until setData is called, so callers must null-check it before reading any vehicle
     * field.
     */
    private DataDTO data;
    private String message;
    /**
     * Read through isSuccess, the boolean getter form, rather than getSuccess.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataDTO instance that was stored, so changes made through it show in this
     * bean.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so a DataDTO can be created and filled on its own, without a CarInfoBean
     * instance.
     */
    public static class DataDTO {

        /**
         * The identifier fields id, uid and fid are Strings, so numeric-looking values are
         * compared as text, not as numbers.
         */
        private String id;
        private String uid;
        private String fid;
        private String vin;
        private String number;
        private String engineNumber;
        private String deviceNumber;
        private String modelName;
        private String modelId;
        private String name;
        private String series;
        /**
         * Kept as raw text, like addtime; no date parsing or format check happens here.
         */
        private String productDate;
        /**
         * The int fields here (friendShow, lock, vehodo, hot) default to 0, so a field that was
         * never set cannot be told apart from one set to 0.
         */
        private int friendShow;
        /**
         * A String rather than a boolean, so callers compare its text instead of testing a flag,
         * and it may be null.
         */
        private String isDefault;
        private int lock;
        private int vehodo;
        private String addtime;
        private String serialNumber;
        private int hot;
        private String chang;

        public String getAddtime() {
            return addtime;
        }

        public String getChang() {
            return chang;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public String getFid() {
            return fid;
        }

        public int getFriendShow() {
            return friendShow;
        }

        public int getHot() {
            return hot;
        }

        public String getId() {
            return id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public int getLock() {
            return lock;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getProductDate() {
            return productDate;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSeries() {
            return series;
        }

        public String getUid() {
            return uid;
        }

        public int getVehodo() {
            return vehodo;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Setters accept any value, including null or empty strings, and overwrite the previous
         * one with no check.
         */
        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setChang(String chang) {
            this.chang = chang;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFriendShow(int friendShow) {
            this.friendShow = friendShow;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVehodo(int vehodo) {
            this.vehodo = vehodo;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}

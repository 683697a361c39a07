/*
 * Holds a response with an int code, a message, three untyped paging values and a list of DataBean
 * records, each pairing a device serial with a network code, a bind time and an integer id.
 * Getters return stored values as they are, and nothing is checked.
 */
package com.renrono.kenide.bean;

import java.util.List;

public class DevNetBean {

    private int code;
    private String msg;
    private Object page;
    private Object size;
    private Object total;
    /**
     * Null until setData is called; getData returns this same list, not a copy.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Bind time is a plain String; nothing here parses it.
         */
        private String bindTime;
        private String devNetCode;
        private String devSn;
        /**
         * Primitive int, so a record without an id reads as 0.
         */
        private int id;

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getDevNetCode() {
            return devNetCode;
        }

        public void setDevNetCode(String devNetCode) {
            this.devNetCode = devNetCode;
        }

        public String getDevSn() {
            return devSn;
        }

        public void setDevSn(String devSn) {
            this.devSn = devSn;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

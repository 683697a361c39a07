/*
 * Response listing purchasable items as DataBean entries. Each entry holds the server's fields
 * plus a checked flag that the list screen toggles to mark a selection.
 */
package com.renrono.kenide.bean;

import java.util.List;

/**
 * 流量包套餐列表
 */
public class ProductListBean extends NigleResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item; toString prints every field, including checked, which makes a logged selection
     * readable.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * The price is a double, so summing several prices can carry binary rounding error; format
         * the value before showing it.
         */
        private double price;
        private int renewalPeriod;
        /**
         * 只在界面上使用
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getRenewalPeriod() {
            return renewalPeriod;
        }

        public void setRenewalPeriod(int renewalPeriod) {
            this.renewalPeriod = renewalPeriod;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", price=" + price +
                    ", renewalPeriod=" + renewalPeriod +
                    ", checked=" + checked +
                    '}';
        }
    }
}

/*
 * Paged trip response: data.total counts all trips on the server while listData holds only this
 * page, so comparing the entries loaded so far with total tells whether more pages remain.
 */
package com.renrono.kenide.bean;

import java.util.List;

/**
 * 行程列表（分页）
 */
public class TripResp extends NigleResp {
    private TripData data;

    public TripData getData() {
        return data;
    }

    public void setData(TripData data) {
        this.data = data;
    }

    /**
     * If either key is missing in the JSON, total reads 0 and listData stays null.
     */
    public static class TripData {
        private int total;
        private List<Trip> listData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Trip> getListData() {
            return listData;
        }

        public void setListData(List<Trip> listData) {
            this.listData = listData;
        }
    }
}

/*
 * One page of messages: listData holds this page's entries and total the count across all pages.
 */
package com.renrono.kenide.bean.message;

import java.util.List;

/**
 * 消息分页数据
 */
public class MessageData {
    private int total;
    private List<NigleMessage> listData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NigleMessage> getListData() {
        return listData;
    }

    public void setListData(List<NigleMessage> listData) {
        this.listData = listData;
    }
}

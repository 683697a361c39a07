/*
 * One page of a paged list: pageIndex and pageSize describe the requested window, total counts
 * entries across all pages, and page holds this window's DqAuthAPPPageBean items. The accessors
 * only store and return fields, and toString prints the list through each element's own toString.
 */
package com.ixreno.bean;

import java.util.List;

public class DqAuthAPPDevs {
    private int pageIndex;
    private int pageSize;
    private int total;
    private List<DqAuthAPPPageBean> page;

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotal() {
        return this.total;
    }

    public List<DqAuthAPPPageBean> getPage() {
        return this.page;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(List<DqAuthAPPPageBean> page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "DqAuthAPPDevs{pageIndex=" + this.pageIndex + ", pageSize=" + this.pageSize + ", total=" + this.total + ", page=" + this.page + '}';
    }
}

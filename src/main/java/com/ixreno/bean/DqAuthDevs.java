/*
 * Same paged shape as DqAuthAPPDevs, but with DqAuthDevPageBean entries in an ArrayList; with no
 * setters, the private fields can be set only through reflection, such as by a JSON parser, and
 * otherwise keep 0 and null.
 */
package com.ixreno.bean;

import java.util.ArrayList;

public class DqAuthDevs {
    private int pageIndex;
    private int pageSize;
    private int total;
    private ArrayList<DqAuthDevPageBean> page;

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotal() {
        return this.total;
    }

    public ArrayList<DqAuthDevPageBean> getPage() {
        return this.page;
    }

    @Override
    public String toString() {
        return "DqAuthDevs{pageIndex=" + this.pageIndex + ", pageSize=" + this.pageSize + ", total=" + this.total + ", page=" + this.page + '}';
    }
}

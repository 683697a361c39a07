/*
 * Pairs two int values, sync1 and sync2, set through a constructor that takes them in reversed
 * order.
 */
package com.ixreno.bean;

public class DqAuthDevUsers {
    private int sync1;
    private int sync2;

    /**
     * The first argument becomes sync2 and the second becomes sync1, so new DqAuthDevUsers(1, 2)
     * gives sync1 = 2 and sync2 = 1.
     */
    public DqAuthDevUsers(int sync2, int sync1) {
        this.sync2 = sync2;
        this.sync1 = sync1;
    }

    public int getSync1() {
        return this.sync1;
    }

    public int getSync2() {
        return this.sync2;
    }

    public void setSync1(int sync1) {
        this.sync1 = sync1;
    }

    public void setSync2(int sync2) {
        this.sync2 = sync2;
    }

    @Override
    public String toString() {
        return "DqAuthDevUsers{sync2=" + this.sync2 + ", sync1=" + this.sync1 + '}';
    }
}

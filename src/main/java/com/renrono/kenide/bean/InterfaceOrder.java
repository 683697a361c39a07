/*
 * Turns the 1-based slots of friend, company and room into a three-digit order string.
 */
package com.renrono.kenide.bean;

public class InterfaceOrder {
    private int friend;
    private int company;
    private int room;

    public int getCompany() {
        return company;
    }

    public int getFriend() {
        return friend;
    }

    /**
     * Each field picks a slot and writes its code there: friend 2, company 3, room 1 gives "312".
     * Any value outside 1..3, including the default 0, throws ArrayIndexOutOfBoundsException.
     */
    public String getOrderString() {
        int[] t = new int[]{1, 2, 3};
        t[friend - 1] = 1;
        t[company - 1] = 2;
        t[room - 1] = 3;
        // The leading "" makes + concatenate, not add.
        return "" + t[0] + t[1] + t[2];
    }

    public int getRoom() {
        return room;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    @Override
    public String toString() {
        return "InterfaceOrder" + "{" +
                "friend = '" + friend + '\'' +
                ",company = '" + company + '\'' +
                ",room = '" + room + '\'' +
                "}";
    }
}

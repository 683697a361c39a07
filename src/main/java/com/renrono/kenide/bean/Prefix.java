/*
 * Holds one prefix price row: an int id and prefix, country and enName strings, and a price.
 */
package com.renrono.kenide.bean;

//prefix价格表
public class Prefix {
    private int id;
    /**
     * Stored as an int, so it keeps no leading zeros.
     */
    private int prefix;
    private String country;
    private String enName;
    /**
     * Boxed Float, so a missing price stays null, unlike id and prefix, which read 0.
     */
    private Float price;

    public String getCountry() {
        return country;
    }

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public int getPrefix() {
        return prefix;
    }

    public Float getPrice() {
        return price;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrefix(int prefix) {
        this.prefix = prefix;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
}

/*
 * Carries five string values, set all at once by the full constructor or one by one through
 * setters after the empty constructor. Only getters, setters and a toString are present, and no
 * value is checked or derived.
 */
package com.ixreno.bean;

public class BindDevResponse {
    private String IMEI;
    private String brand;
    private String devCode;
    private String model;
    private String series;

    /**
     * Arguments are assigned by position in the order devCode, IMEI, series, brand, model, which
     * differs from the field declaration order, so swapped strings would compile silently.
     */
    public BindDevResponse(String devCode, String IMEI, String series, String brand, String model) {
        this.devCode = devCode;
        this.IMEI = IMEI;
        this.series = series;
        this.brand = brand;
        this.model = model;
    }

    /**
     * Leaves all five fields null until their setters are called.
     */
    public BindDevResponse() {
    }

    public String getBrand() {
        return this.brand;
    }

    public String getDevCode() {
        return this.devCode;
    }

    public String getIMEI() {
        return this.IMEI;
    }

    public String getModel() {
        return this.model;
    }

    public String getSeries() {
        return this.series;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    @Override
    public String toString() {
        return "BindDevResponse{devCode='" + this.devCode + '\'' + ", IMEI='" + this.IMEI + '\'' + ", series='" + this.series + '\'' + ", brand='" + this.brand + '\'' + ", model='" + this.model + '\'' + '}';
    }
}

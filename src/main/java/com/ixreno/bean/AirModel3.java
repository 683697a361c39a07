/*
 * Stores one record of ten values: five strings, one more string for the serial, and four
 * primitive ints. It offers a getter and setter for each and a toString that prints all of them.
 * No validation or derived value exists, and the ints default to 0 when never set.
 */
package com.ixreno.bean;

public class AirModel3 {
    private String brand;
    private String controlData;
    private int controlType;
    private int dataType;
    private String devSn;
    private String echoData;
    private String model;
    /**
     * rangeMax and rangeMin are stored independently; nothing enforces rangeMin <= rangeMax, so a
     * caller that needs that order must check it.
     */
    private int rangeMax;
    private int rangeMin;
    private String series;

    public String getBrand() {
        return this.brand;
    }

    public String getControlData() {
        return this.controlData;
    }

    public int getControlType() {
        return this.controlType;
    }

    public int getDataType() {
        return this.dataType;
    }

    public String getDevSn() {
        return this.devSn;
    }

    public String getEchoData() {
        return this.echoData;
    }

    public String getModel() {
        return this.model;
    }

    public int getRangeMax() {
        return this.rangeMax;
    }

    public int getRangeMin() {
        return this.rangeMin;
    }

    public String getSeries() {
        return this.series;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setControlData(String controlData) {
        this.controlData = controlData;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setEchoData(String echoData) {
        this.echoData = echoData;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRangeMax(int rangeMax) {
        this.rangeMax = rangeMax;
    }

    public void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * Lists the fields in a different order from their declarations, starting with devSn. String
     * fields are wrapped in single quotes even when null, so an unset devSn prints as
     * devSn='null', while unset ints print as 0.
     */
    @Override
    public String toString() {
        return "AirModel3{devSn='" + this.devSn + '\'' + ", controlType=" + this.controlType + ", rangeMax=" + this.rangeMax + ", series='" + this.series + '\'' + ", dataType=" + this.dataType + ", rangeMin=" + this.rangeMin + ", model='" + this.model + '\'' + ", echoData='" + this.echoData + '\'' + ", controlData='" + this.controlData + '\'' + ", brand='" + this.brand + '\'' + '}';
    }
}

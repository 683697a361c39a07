// Stand-in for the Baidu location SDK's LocationClientOption: GPS use, coordinate type and update interval.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean isNeedAddress;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        openGps = other.openGps;
        coorType = other.coorType;
        scanSpan = other.scanSpan;
        locationMode = other.locationMode;
        isNeedAddress = other.isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    /**
     * "bd09ll", "gcj02" (the default) or "wgs84".
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /**
     * Milliseconds between fixes; below 1000 a single fix is reported per start.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    /**
     * Kept only: the stand-in has no address lookup.
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}

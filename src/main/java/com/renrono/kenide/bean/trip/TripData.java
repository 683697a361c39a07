/*
 * Pairs a flat double array, gpsList, with a Trip object. The getter hands back the array itself,
 * so a caller's writes to it change this object.
 */
package com.renrono.kenide.bean.trip;

import com.renrono.kenide.bean.Trip;

public class TripData {
    private double[] gpsList;
    private Trip travelRecordDataVO;

    public double[] getGpsList() {
        return gpsList;
    }

    public Trip getTravelRecordDataVO() {
        return travelRecordDataVO;
    }

    public void setGpsList(double[] gpsList) {
        this.gpsList = gpsList;
    }

    public void setTravelRecordDataVO(Trip travelRecordDataVO) {
        this.travelRecordDataVO = travelRecordDataVO;
    }
}

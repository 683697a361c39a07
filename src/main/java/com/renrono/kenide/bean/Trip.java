/*
 * Carries one trip's data as mutable fields with getters and setters and no logic. Text values
 * such as distance, speed and howLong stay as strings, times are Date objects, and the two
 * endpoints are double arrays. Setters store references as given, and no getter returns a copy.
 */
package com.renrono.kenide.bean;

import java.util.Date;

public class Trip {
    private String name;
    private String distance;
    private String speed;
    private String howLong;
    private String header;
    /**
     * time is kept apart from beginTime and endTime; nothing here derives one from the others.
     */
    private Date time;
    private Date beginTime;
    private Date endTime;
    /**
     * start and end have no length check, so the number and order of their elements depend on
     * whoever sets them.
     */
    private double[] start;
    private double[] end;
    /**
     * selected defaults to false and changes only through setSelected.
     */
    private boolean selected;
    private String driveAction;
    /**
     * isOwner is a String, not a boolean, so any owner check must read its text.
     */
    private String isOwner;
    private String id;
    private String keyName;
    private String devCode;

    public Date getBeginTime() {
        return beginTime;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getDistance() {
        return distance;
    }

    public String getDriveAction() {
        return driveAction;
    }

    /**
     * Returns the stored array itself, so writing into it changes this Trip; getStart behaves the
     * same way.
     */
    public double[] getEnd() {
        return end;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getHeader() {
        return header;
    }

    public String getHowLong() {
        return howLong;
    }

    public String getId() {
        return id;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getName() {
        return name;
    }

    public String getSpeed() {
        return speed;
    }

    public double[] getStart() {
        return start;
    }

    public Date getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Dates are mutable and kept by reference, so changing a passed Date later also changes the
     * value held here.
     */
    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDriveAction(String driveAction) {
        this.driveAction = driveAction;
    }

    public void setEnd(double[] end) {
        this.end = end;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHowLong(String howLong) {
        this.howLong = howLong;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStart(double[] start) {
        this.start = start;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}

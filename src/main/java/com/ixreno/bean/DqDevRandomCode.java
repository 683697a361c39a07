/*
 * Holds a string, an int and a time kept as a string, set either by the three-argument constructor
 * or by setters after the empty one.
 */
package com.ixreno.bean;

public class DqDevRandomCode {
    private String devNetCode;
    /**
     * With the empty constructor this stays 0 until setRandomCode is called, since it is a
     * primitive int.
     */
    private int randomCode;
    /**
     * Kept as raw text; no parsing or format check is done, so any string is accepted.
     */
    private String time;

    public DqDevRandomCode() {
    }

    /**
     * Assigns the arguments in the order devNetCode, randomCode, time, matching the field
     * declarations.
     */
    public DqDevRandomCode(String devNetCode, int randomCode, String time) {
        this.devNetCode = devNetCode;
        this.randomCode = randomCode;
        this.time = time;
    }

    public String getDevNetCode() {
        return this.devNetCode;
    }

    public int getRandomCode() {
        return this.randomCode;
    }

    public String getTime() {
        return this.time;
    }

    public void setDevNetCode(String devNetCode) {
        this.devNetCode = devNetCode;
    }

    public void setRandomCode(int randomCode) {
        this.randomCode = randomCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DqDevRandomCode{devNetCode='" + this.devNetCode + '\'' + ", randomCode=" + this.randomCode + ", time='" + this.time + '\'' + '}';
    }
}

/*
 * Holds one set of ten values as a plain mutable bean: eight boxed integers and two strings, each
 * read and written only through its own getter and setter. No method checks, converts or links one
 * field to another, so any mix of values can be stored. Since every integer field is an Integer
 * rather than an int, a field that was never set reads back as null, not zero.
 */
package com.ixreno.bean;

public class AirModel {
    /**
     * Boxed Integer like every numeric field here; callers that unbox a getter result into an int
     * get a NullPointerException when the field was never set.
     */
    private Integer basData;
    private Integer canIndex;
    private Integer ctlCan;
    private Integer echoData;
    private Integer filter;
    private Integer isFunc;
    private Integer isOffset;
    private Integer offset;
    private String preDown;
    private String preUp;

    public Integer getBasData() {
        return this.basData;
    }

    public Integer getCanIndex() {
        return this.canIndex;
    }

    public Integer getCtlCan() {
        return this.ctlCan;
    }

    public Integer getEchoData() {
        return this.echoData;
    }

    public Integer getFilter() {
        return this.filter;
    }

    public Integer getIsFunc() {
        return this.isFunc;
    }

    public Integer getIsOffset() {
        return this.isOffset;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public String getPreDown() {
        return this.preDown;
    }

    public String getPreUp() {
        return this.preUp;
    }

    public void setBasData(Integer basData) {
        this.basData = basData;
    }

    public void setCanIndex(Integer canIndex) {
        this.canIndex = canIndex;
    }

    /**
     * The capitalized parameter name CtlCan does not shadow anything; the value still lands in the
     * lowercase ctlCan field read by getCtlCan.
     */
    public void setCtlCan(Integer CtlCan) {
        this.ctlCan = CtlCan;
    }

    public void setEchoData(Integer echoData) {
        this.echoData = echoData;
    }

    public void setFilter(Integer filter) {
        this.filter = filter;
    }

    public void setIsFunc(Integer isFunc) {
        this.isFunc = isFunc;
    }

    public void setIsOffset(Integer isOffset) {
        this.isOffset = isOffset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPreDown(String preDown) {
        this.preDown = preDown;
    }

    public void setPreUp(String preUp) {
        this.preUp = preUp;
    }
}

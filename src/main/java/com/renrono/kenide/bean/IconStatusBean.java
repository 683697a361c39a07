/*
 * Mutable holder of four int readings, StateBluetooth, GsmSig, GsmNetState and GnssNum, each 0
 * until its setter runs.
 */
package com.renrono.kenide.bean;

public class IconStatusBean {
    /**
     * Field names start with a capital letter, so the lowercase setter parameters never shadow
     * them and the setters need no this prefix.
     */
    private int StateBluetooth = 0;

    private int GsmSig = 0;
    private int GsmNetState = 0;
    private int GnssNum = 0;

    public int getGnssNum() {
        return GnssNum;
    }

    public int getGsmNetState() {
        return GsmNetState;
    }

    public int getGsmSig() {
        return GsmSig;
    }

    public int getStateBluetooth() {
        return StateBluetooth;
    }

    public void setGnssNum(int gnssNum) {
        GnssNum = gnssNum;
    }

    public void setGsmNetState(int gsmNetState) {
        GsmNetState = gsmNetState;
    }

    public void setGsmSig(int gsmSig) {
        GsmSig = gsmSig;
    }

    public void setStateBluetooth(int stateBluetooth) {
        StateBluetooth = stateBluetooth;
    }


}

/*
 * Groups two string lists with five int settings. They are filled either by the seven-argument
 * constructor or by setters after the empty one. Lists are stored and returned as the same
 * references the caller passed, never copied, so changes made through either side are seen by
 * both.
 */
package com.ixreno.bean;

import java.util.List;

public class DataConfig {
    private int bote1;
    private int bote2;
    private int botetype;
    private int config;
    /**
     * Kept as the caller's own List object; adding to the list after setFilterBean or construction
     * changes what getFilterBean returns.
     */
    private List<String> filterBean;
    private List<String> mainsBean;
    private int saveordelete;

    /**
     * Parameter order puts both lists first, then bote1, bote2, config, botetype, saveordelete;
     * the five ints share a type, so a swapped argument still compiles.
     */
    public DataConfig(List<String> mainsBean, List<String> filterBean, int bote1, int bote2, int config, int botetype, int saveordelete) {
        this.mainsBean = mainsBean;
        this.filterBean = filterBean;
        this.bote1 = bote1;
        this.bote2 = bote2;
        this.config = config;
        this.botetype = botetype;
        this.saveordelete = saveordelete;
    }

    /**
     * Leaves both lists null and all ints at 0.
     */
    public DataConfig() {
    }

    public int getBote1() {
        return this.bote1;
    }

    public int getBote2() {
        return this.bote2;
    }

    public int getBotetype() {
        return this.botetype;
    }

    public int getConfig() {
        return this.config;
    }

    public List<String> getFilterBean() {
        return this.filterBean;
    }

    public List<String> getMainsBean() {
        return this.mainsBean;
    }

    public int getSaveordelete() {
        return this.saveordelete;
    }

    public void setBote1(int bote1) {
        this.bote1 = bote1;
    }

    public void setBote2(int bote2) {
        this.bote2 = bote2;
    }

    public void setBotetype(int botetype) {
        this.botetype = botetype;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public void setFilterBean(List<String> filterBean) {
        this.filterBean = filterBean;
    }

    public void setMainsBean(List<String> mainsBean) {
        this.mainsBean = mainsBean;
    }

    public void setSaveordelete(int saveordelete) {
        this.saveordelete = saveordelete;
    }

    /**
     * Lists print through their own toString, so a null list shows as mainsBean=null and an empty
     * one as mainsBean=[].
     */
    @Override
    public String toString() {
        return "DataConfig{mainsBean=" + this.mainsBean + ", filterBean=" + this.filterBean + ", bote1=" + this.bote1 + ", bote2=" + this.bote2 + ", config=" + this.config + ", botetype=" + this.botetype + ", saveordelete=" + this.saveordelete + '}';
    }
}

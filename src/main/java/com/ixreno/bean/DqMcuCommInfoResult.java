/*
 * Pairs the raw bytes read back for a command with the DqMcuCommInfo it belongs to and an integer
 * result code. The constructor is the only one and takes all three values, though any of them may
 * still be null or zero.
 */
package com.ixreno.bean;

import java.util.Arrays;

public class DqMcuCommInfoResult {
    private byte[] readDatas;
    private DqMcuCommInfo dqMcuCommInfo;
    private int resCode;

    public DqMcuCommInfoResult(byte[] readDatas, DqMcuCommInfo dqMcuCommInfo, int resCode) {
        this.readDatas = readDatas;
        this.dqMcuCommInfo = dqMcuCommInfo;
        this.resCode = resCode;
    }

    public DqMcuCommInfo getDqMcuCommInfo() {
        return dqMcuCommInfo;
    }

    public byte[] getReadDatas() {
        return readDatas;
    }

    public int getResCode() {
        return resCode;
    }

    public void setDqMcuCommInfo(DqMcuCommInfo dqMcuCommInfo) {
        this.dqMcuCommInfo = dqMcuCommInfo;
    }

    public void setReadDatas(byte[] readDatas) {
        this.readDatas = readDatas;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    @Override
    public String toString() {
        // The nested command is rendered through its own toString, giving
        // dqMcuCommInfo=DqMcuCommInfo{cmd=...}, or dqMcuCommInfo=null when none was given.
        return "DqMcuCommInfoResult{" +
                "readDatas=" + Arrays.toString(readDatas) +
                ", dqMcuCommInfo=" + dqMcuCommInfo +
                ", resCode=" + resCode +
                '}';
    }
}

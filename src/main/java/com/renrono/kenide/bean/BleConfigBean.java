/*
 * Response whose data holds one user's Bluetooth settings; code and message come from NigleResp.
 */
package com.renrono.kenide.bean;

/**
 * 蓝牙配置：舒适进入开关和解锁距离
 */
public class BleConfigBean extends NigleResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields are stored as parsed; no range or unit is checked for beaconType or
     * bluetoothDistance.
     */
    public static class DataBean {
        private String userId;
        private int beaconType;
        /**
         * Because this is a double, fractional distances survive parsing.
         */
        private double bluetoothDistance;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getBeaconType() {
            return beaconType;
        }

        public void setBeaconType(int beaconType) {
            this.beaconType = beaconType;
        }

        public double getBluetoothDistance() {
            return bluetoothDistance;
        }

        public void setBluetoothDistance(double bluetoothDistance) {
            this.bluetoothDistance = bluetoothDistance;
        }
    }
}

/*
 * Listener contract that delivers BLE scan, connection, vehicle-state, command, auth and
 * disconnect events, each with a string tag next to its payload. Command events carry both the raw
 * response bytes and the parsed McuComm message. onBleCmdData may throw
 * InvalidProtocolBufferException, so whoever calls it must catch or pass that on.
 */
package com.renrono.kenide.callback;

import android.bluetooth.BluetoothDevice;

import com.ixreno.entity.McuComm;
import com.google.protobuf.InvalidProtocolBufferException;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Scan results come with the running device count, and the scan-state callback pairs the
 * isScanning flag with a count as well.
 */
public interface OnBleStateDataCallback {
    /**
     * 扫描结果
     */
    void onBleScanResult(int scanDeviceCount, ScanResult scanResult, String tag);

    /**
     * 扫描失败
     */
    void onScanFailed(int error, String tag);

    /**
     * 蓝牙扫描状态
     */
    void onBleScanStateChanged(boolean isScanning, int scanDeviceCount, String tag);

    /**
     * 蓝牙连接状态
     */
    void onBleConnectedStateChanged(int dqState, BluetoothDevice bluetoothDevice, String tag);

    /**
     * 蓝牙连接状态
     */
    void onBleStateChanged(int vehState, String tag);

    /**
     * 蓝牙命令
     */
    void onBleCmdData(int mcuCmd, byte[] mcuResData, McuComm.McuCommInfo mcuCommInfo, String tag) throws InvalidProtocolBufferException;

    /**
     * 蓝牙命令回复
     */
    void onBleResCode(McuComm.McuCommInfo mcuCmd, byte[] mcuResData, String tag);

    /**
     * 蓝牙鉴权成功
     */
    void onBleVKAuth(String tag);

    /**
     * 蓝牙断开连接
     */
    void onBleDisconnected(int value, boolean isManualDisconnect, String tag);


}

package com.ixreno.network.callback;

/**
 * 发送蓝牙钥匙点火信息
 */

public interface DqBleStateCallBack {
    /**
     * 蓝牙钥匙回调
     * @param keyState 0未连接 1已连接
     */
    void dqBindDeviceSuccess(int keyState,String message);
    /**
     * dqBleBindDeviceOnError返回连接失败信息
     */
    void dqBindDeviceOnError(int i,String errorMsg);

    /**
     * A third channel for state updates, reported apart from success and failure.
     */
    void dqBindDeviceState(int i,String message);
}

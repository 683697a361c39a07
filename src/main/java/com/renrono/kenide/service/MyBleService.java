/*
 * Keeps one Bluetooth LE link to the bound car module alive from a foreground service, and turns
 * the module's notifications into authentication steps, car status and notification-bar lock
 * controls. The service finds the device by the address stored in MMKV under "macAdress", either
 * through a callback scan or through scan and beacon intents handled in onStartCommand.
 * connectDevice then adds a ClientManager to the static clientManagers map. When its GATT callback
 * has enabled notifications, startBleAuth sends the authentication command; dealData frames
 * incoming bytes and setBleData dispatches them, continuing the handshake, stopping command
 * repeats and redrawing the notification. Most state is static and shared by the instance, the
 * static handler and MyBinder, so isConnected, writeDatas and unlock work without an instance.
 */
package com.renrono.kenide.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;

import com.ixreno.bean.DqMcuCommInfoResult;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.ble.utils.BleUtil;
import com.ixreno.ble.utils.HexUtil;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.core.CommandSenderUtil;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.HartDataUtil;
import com.ixreno.entity.McuComm;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.utils.ApiUtils;
import com.ixreno.utils.ResCodeUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.callback.OnBleDistanceCallBack;
import com.renrono.kenide.callback.OnBleStateDataCallback;
import com.renrono.kenide.db.NigleCarStatus;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.receiver.NotificationClickReceiver;
import com.renrono.kenide.utils.AppUtils;
import com.renrono.kenide.utils.MediaPlayerUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.annotations.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.RssiCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Runs both as a bound service (through MyBinder) and as a started foreground service; onCreate
 * posts a foreground notification before it decides whether to stop.
 */
public class MyBleService extends LifecycleService {

    private static final String KEY_SCAN_BEACON_DATA = "SCAN_BEACON";
    /**
     * Intent extra read in onStartCommand: 1 means the phone entered the beacon range, 0 means it
     * left, and -1 (absent) means neither.
     */
    private static final String KEY_SCAN_ONFOUND_FLAG = "SCAN_ONFOUND_FLAG";
    private static final String TAG = "MyBleService";
    /**
     * Static handler built with the no-argument constructor, so it runs on the looper of whichever
     * thread first initializes this class. What 1 comes from authRunable and what 4 from
     * writeRunnable; any other value only reaches the base handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private static Handler authHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // Builds a fresh authentication command on each tick and writes it once,
                    // without the three-send repeat.
                    writeDatas(CommandSenderUtil.sendBLCmd(), false);
                    break;
                case 4:
                    // msg.obj is the sendDatas array captured when writeRunnable posted the
                    // message, so a later change to sendDatas does not alter a message already
                    // queued.
                    if (mDevice != null) {
                        byte[] datas = (byte[]) msg.obj;
                        if (clientManagers.containsKey(mDevice.getAddress())) {
                            clientManagers.get(mDevice.getAddress()).writeData(datas);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 读取连接的设备RSSI值的间隔，单位ms
     */
    private static final int readRssi_delay = 20;
    private final static float n = 2.5f;
    /**
     * 指令发送的频率为write_delay * 1ms
     */
    private static final int writeData_delay = 2000;
    /**
     * One BleManager per device address; isConnected, writeDatas and disConnected look up the
     * entry for mDevice's address, so a missing entry means "not connected" and writes are dropped
     * silently.
     */
    private static final HashMap<String, ClientManager> clientManagers = new HashMap<>();
    private static OnBleRssiBack onBleRssiBack;
    /**
     * Set by MyBinder.disConnect and onDestroy, and reset to false on each successful setup in
     * initialize.
     */
    private static boolean isActiveDisConnected = false;
    /**
     * True from the moment the delayed scan start runs until closeMacScan or a Bluetooth-off path
     * clears it; startScan and onDestroy consult it to avoid double starts and needless stops.
     */
    private static boolean isScanning = false;
    /**
     * Gates reconnection in connectDevice's fail callback; onUnbind and onDestroy clear it, and an
     * unexpected disconnect in onServicesInvalidated sets it again.
     */
    private static boolean isRetryConnect = true;
    /**
     * Last RSSI delivered by ClientManager.getRssi; stays 1 until the first read completes.
     */
    private static int connectRssi = 1;
    /**
     * Command bytes that writeRunnable resends; unlock, lock and MyBinder.writeData set it before
     * starting the repeat.
     */
    private static byte[] sendDatas = null;
    private static boolean isBackground = false;

    /**
     * 发送指令次数为3次
     */
    private static int sendTime = 0;


    /**
     * Refreshed from MMKV "macAdress" in onCreate and startScan; onScanResult and both scan
     * filters match against it.
     */
    private static String macAddress;
    /**
     * Device being connected or connected; null makes writeDatas and disConnected return early and
     * isConnected report false.
     */
    private static BluetoothDevice mDevice;
    private static NotificationManager manager;
    private static Notification notification;
    /**
     * Both RemoteViews are rebuilt by initRemoteViews on each status update and then handed to
     * setConnectNotification, so that method must run after updateNotificationShow.
     */
    private static RemoteViews bigRemoteViews;
    private static RemoteViews customRemoteViews;
    /**
     * Sends what 1 now and reposts itself every 3000 ms, so the authentication command keeps
     * repeating until removeCallbacks(authRunable) is called on an auth result, onUnbind or
     * onDestroy.
     */
    private static Runnable authRunable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            authHandler.sendMessage(message);
            authHandler.postDelayed(this, 3000);
        }
    };
    /**
     * Reposts itself every readRssi_delay ms (20 ms); stopReadRssi removes it.
     */
    private static Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            authHandler.sendMessage(message);
            authHandler.postDelayed(this, readRssi_delay);
        }
    };
    private static OnBleDistanceCallBack onBleDistanceCallBack;
    /**
     * 蓝牙连接被动断开，重连次数（最大3次）
     */
    private static int retryTime = 0;
    /**
     * 连接被动断开的次数，达到2次后不再重复处理
     */
    private static int unUserDisconncted = 0;
    /**
     * Sends sendDatas at most three times. Starting from sendTime 0, runs at 0, 2000 and 4000 ms
     * send (sendTime 1, 2, 3); the run at 6000 ms reaches 4 and ends the chain. A command reply
     * with resCode 1 in setBleData removes it earlier.
     */
    private static Runnable writeRunnable = new Runnable() {
        @Override
        public void run() {
            sendTime += 1;
            if (sendTime < 4) {
                Log.d(TAG, "run: 发送指令" + sendTime);
                Message message = new Message();
                message.what = 4;
                message.obj = sendDatas;
                authHandler.sendMessage(message);
                authHandler.postDelayed(this, writeData_delay);
            } else {
                // This branch does not repost, so the chain ends here whether or not the callback
                // is still queued.
                authHandler.removeCallbacks(this);
            }
        }
    };
    /**
     * Both notifications use this channel id; creating a channel whose id already exists does not
     * add a second one.
     */
    String channelId = "bluetooth_control";
    String channelName = "蓝牙控车";
    /**
     * 连接的蓝牙通信服务
     */
    private final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * 用于写入的特征码
     */
    private final UUID WRITE_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * 用于通知的特征码
     */
    private final UUID NOTIFY_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * 蓝牙断开等监听
     */
    private BleBroadcastReceiver bleBroadcastReceiver;
    /**
     * 通知栏点击监听开锁，闭锁
     */
    private BluetoothReceiver bluetoothReceiver;
    /**
     * Filled by isRequiredServiceSupported on each connection and cleared after a final
     * disconnect; while it is null ClientManager.writeData only logs.
     */
    private BluetoothGattCharacteristic writeCharacteristic = null;
    private BluetoothGattCharacteristic notificationCharacteristic = null;
    /**
     * 尚未解析完的接收数据
     */
    private byte[] s_PtrBuffer;
    /**
     * Registered through MyBinder.onScanConnectDevice and stays null until a client does so; the
     * callback receives the numeric state codes used throughout (3 scanning, 5 device found, 6
     * connect failed, 7 connected, 8 disconnected, 11 already connected).
     */
    private static OnBleStateDataCallback onBleStateDataCallback;
    /**
     * 扫描回调
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            if (onBleStateDataCallback != null)
                onBleStateDataCallback.onScanFailed(errorCode, "扫描失败 = " + errorCode);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // An empty target address is only logged; the equals check below then never matches,
            // so no connection starts.
            if (TextUtils.isEmpty(macAddress)) {
                ThreadLogUtils.e(TAG, "onScanResult: macAddress = null，指定的macAddress为空");
                Log.e(TAG, "onScanResult: macAddress = null" );
            }
            // The scan filter already restricts by address, and this comparison repeats the check
            // against the current macAddress.
            if (result.getDevice().getAddress().equals(macAddress)) {
                if (onBleStateDataCallback != null)
                    onBleStateDataCallback.onBleScanResult(5, result, "已扫描到指定设备 = " + macAddress + " , 准备连接");
                mDevice = result.getDevice();
                // The scan is stopped before connecting, so the device is not reported again while
                // the connection attempt is running.
                closeMacScan();
                connectDevice(mDevice);
            }
            super.onScanResult(callbackType, result);
        }
    };
    /**
     * 写入数据后回调
     */
    private DataSentCallback writeDataCallback = new DataSentCallback() {
        @Override
        public void onDataSent(BluetoothDevice device, Data data) {
            ThreadLogUtils.i(TAG, "onDataSent: 发送指令 = " + Arrays.toString(data.getValue()));
        }
    };
    /**
     * Every notification from the notify characteristic is fed into dealData; a protobuf parse
     * exception is rethrown unchecked.
     */
    private DataReceivedCallback readDataCallback = new DataReceivedCallback() {
        @Override
        public void onDataReceived(BluetoothDevice device, Data data) {
            try {
                dealData(data);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        }
    };

    private static UUID getNotifyUuid(MyBleService bleService) {
        return bleService.NOTIFY_UUID;
    }

    /**
     * Copies the current car's id, name and number, if a car is selected, plus ten state flags; a
     * freshly constructed VehStatus therefore yields a car with default flags, which setBleData
     * uses before any heartbeat has arrived.
     */
    private NigleCarStatus createVehStatus(VehStatus status) {
        NigleCarStatus carStatus = new NigleCarStatus();
        if (DataManager.getCurrentCar() != null) {
            carStatus.setCarId(DataManager.getCurrentCar().getId());
            carStatus.setName(DataManager.getCurrentCar().getName());
            carStatus.setNumber(DataManager.getCurrentCar().getNumber());
        }
        carStatus.setStateIsEngineStarted(status.getStateIsEngineStarted());
        carStatus.setStateIsPowerOn(status.getStateIsPowerOn());
        carStatus.setStateIsDoorLock(status.getStateIsDoorLock());
        carStatus.setStateFrontLeftDoorOpen(status.getStateFrontLeftDoorOpen());
        carStatus.setStateLeftRearDoorOpen(status.getStateLeftRearDoorOpen());
        carStatus.setStateFrontRightDoorOpen(status.getStateFrontRightDoorOpen());
        carStatus.setStateRightRearDoorOpen(status.getStateRightRearDoorOpen());
        carStatus.setStateHeadlightOn(status.getStateHeadlightOn());
        carStatus.setStateIsBrake(status.getStateIsBrake());
        carStatus.setStateBootOpen(status.getStateBootOpen());
        return carStatus;
    }

    /**
     * These static accessors let the inner ClientManager, GattCallback and receivers read and
     * change the service's static and instance state.
     */
    private static int getUnUserDisconnected() {
        return unUserDisconncted;
    }

    private static void setUnUserDisconnected(int unUserDisconnected) {
        unUserDisconncted = unUserDisconnected;
    }

    private static void setRetryTime(int tryTime) {
        retryTime = tryTime;
    }

    private static int getRetryTime() {
        return retryTime;
    }

    private static void setDevice(BluetoothDevice mDevice1) {
        mDevice = mDevice1;
    }

    private static BluetoothDevice getDevice() {
        return mDevice;
    }

    private static boolean isRetryConnect() {
        return isRetryConnect;
    }

    private static void setRetryConnect(boolean retryConnect) {
        isRetryConnect = retryConnect;
    }

    private static DataSentCallback getWriteDataCallback(MyBleService bleService) {
        return bleService.writeDataCallback;
    }

    private static boolean isScanning() {
        return isScanning;
    }

    private static void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    private static OnBleStateDataCallback getOnBleStateDataCallback() {
        return onBleStateDataCallback;
    }

    private static BluetoothReceiver getBluetoothReceiver(MyBleService bleService) {
        return bleService.bluetoothReceiver;
    }

    private static void setBluetoothReceiver(MyBleService bleService, BluetoothReceiver bluetoothReceiver) {
        bleService.bluetoothReceiver = bluetoothReceiver;
    }

    private static BluetoothGattCharacteristic getWriteCharacteristic(MyBleService bleService) {
        return bleService.writeCharacteristic;
    }

    private static void setWriteCharacteristic(MyBleService bleService, BluetoothGattCharacteristic writeCharacteristic) {
        bleService.writeCharacteristic = writeCharacteristic;
    }

    private static BluetoothGattCharacteristic getNotificationCharacteristic(MyBleService bleService) {
        return bleService.notificationCharacteristic;
    }

    private static void setNotificationCharacteristic(MyBleService bleService, BluetoothGattCharacteristic notificationCharacteristic) {
        bleService.notificationCharacteristic = notificationCharacteristic;
    }

    private static boolean isActivelyDisconnected() {
        return isActiveDisConnected;
    }

    private static void setActiveDisconnected(boolean isActiveDisConnected) {
        MyBleService.isActiveDisConnected = isActiveDisConnected;
    }

    /**
     * Returns the RSSI stored by the previous read, because getRssi only enqueues a new read.
     * Results: that stored value when connected, 1 when no manager exists for mDevice, and 11 when
     * not connected.
     */
    public static int getBleConnectRssi() {
        if (isConnected()) {
            int rssi = 1;
            if (clientManagers.containsKey(mDevice.getAddress())) {
                rssi = clientManagers.get(mDevice.getAddress()).getRssi();
            }
            return rssi;
        } else {
            ThreadLogUtils.e(TAG, "getBleConnectRssi: 蓝牙未连接");
            return 11;
        }
    }

    /**
     * Maps a command name to its opcode (for example "Cmd_Lock" gives 0x82) and builds the packet
     * with the device random, a fresh serial number from CommandSenderUtil.getSn, the
     * Base64-decoded key stored under "authKey" and the index under "authIndex". An unknown or
     * empty name leaves the opcode at 0x00.
     */
    private static byte[] sendCmdTransition(String cmd, int rand, int times) {
        int mCmd = 0x00;
        if (!TextUtils.isEmpty(cmd)) {
            if (cmd.equals("Cmd_Heart_Beat")) {
                mCmd = 0x80;
            } else if (cmd.equals("Cmd_Unlock")) {
                mCmd = 0x81;
            } else if (cmd.equals("Cmd_Lock")) {
                mCmd = 0x82;
            } else if (cmd.equals("Cmd_Start_Up")) {
                mCmd = 0x83;
            } else if (cmd.equals("Cmd_Shut_Down")) {
                mCmd = 0x84;
            } else if (cmd.equals("Cmd_Open_Trunk")) {
                mCmd = 0x85;
            } else if (cmd.equals("Cmd_Close_Window")) {
                mCmd = 0x86;
            } else if (cmd.equals("Cmd_Open_Window")) {
                mCmd = 0x87;
            } else if (cmd.equals("Cmd_Openlock_Only")) {
                mCmd = 0x88;
            } else if (cmd.equals("Cmd_Authid_Sync")) {
                mCmd = 0x89;
            } else if (cmd.equals("Cmd_Sys_Reset")) {
                mCmd = 0x8A;
            } else if (cmd.equals("Cmd_Clrallusr")) {
                mCmd = 0x8B;
            } else if (cmd.equals("Cmd_Wash_Mode")) {
                mCmd = 0x8C;
            } else if (cmd.equals("Cmd_DKBC_Mode")) {
                mCmd = 0x8D;
            } else if (cmd.equals("Cmd_Out_Alarm")) {
                mCmd = 0x8E;
            } else if (cmd.equals("Cmd_Sys_Enginstop")) {
                mCmd = 0x8F;
            } else if (cmd.equals("Cmd_Catch_Mode")) {
                mCmd = 0x90;
            } else if (cmd.equals("Cmd_Sys_Anti")) {
                mCmd = 0x91;
            } else if (cmd.equals("Cmd_Normal_Mode")) {
                mCmd = 0x92;
            } else if (cmd.equals("Cmd_Sys_Unanti")) {
                mCmd = 0x93;
            } else if (cmd.equals("Cmd_Find_Car")) {
                mCmd = 0x94;
            } else if (cmd.equals("Cmd_Auto_Unlk")) {
                mCmd = 0x95;
            } else if (cmd.equals("Cmd_Auto_LK")) {
                mCmd = 0x96;
            } else if (cmd.equals("Cmd_PKEHB")) {
                mCmd = 0x97;
            } else if (cmd.equals("Cmd_Ac_On")) {
                mCmd = 0x98;
            } else if (cmd.equals("Cmd_Ac_Off")) {
                mCmd = 0x99;
            } else if (cmd.equals("Cmd_Air_Up")) {
                mCmd = 0x9A;
            } else if (cmd.equals("Cmd_Air_Dw")) {
                mCmd = 0x9B;
            } else if (cmd.equals("Cmd_Tem_Up")) {
                mCmd = 0x9C;
            } else if (cmd.equals("Cmd_Tem_Dw")) {
                mCmd = 0x9D;
            } else if (cmd.equals("Cmd_L_Door")) {
                mCmd = 0x9E;
            } else if (cmd.equals("Cmd_R_Door")) {
                mCmd = 0x9F;
            } else if (cmd.equals("Cmd_User_Sync")) {
                mCmd = 0xA0;
            } else if (cmd.equals("Cmd_Veh_Check")) {
                mCmd = 0xA1;
            } else if (cmd.equals("Kind_Assistant_Key_Auth")) {
                mCmd = 0x2D;
            }
        }
        String vkAuth = MMKV.defaultMMKV().decodeString("authKey", "");
        int id = MMKV.defaultMMKV().decodeInt("authIndex", 0);

        if (mCmd == 9) {
            ThreadLogUtils.e(TAG, "sendCmdTransition: 传入的指令有误！");
            return "".getBytes();
        } else if (TextUtils.isEmpty(vkAuth)) {
            ThreadLogUtils.e(TAG, "sendCmdTransition: 请选中你要发送指令的设备");
            return "".getBytes();
        } else {
            int serialNumber = CommandSenderUtil.getSn();
            byte[] sendCmd = CommandSenderUtil.sendCmd(mCmd, rand, serialNumber, Base64Utils.decode(vkAuth), id, times);
            ThreadLogUtils.e("发送指令", "指令:" + mCmd + "随机码:" + rand + "流水号:" + serialNumber + "授权ID:" + id);
            return sendCmd;
        }

    }

    /**
     * True only when a device is set, its address has a manager and that manager reports
     * STATE_CONNECTED; a manager still connecting counts as not connected.
     */
    public static boolean isConnected() {
        if (mDevice == null) {
            return false;
        }
        if (clientManagers.containsKey(mDevice.getAddress()) &&
                clientManagers.get(mDevice.getAddress()).getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With isCancel true the datas argument is not written: writeRunnable sends the static
     * sendDatas instead, so callers must store their bytes there first, as unlock, lock and
     * MyBinder.writeData do. With false the bytes go out once.
     */
    public static void writeDatas(byte[] datas, boolean isCancel) {
        if (mDevice == null) {
            ThreadLogUtils.e(TAG, "writeDatas: mDevice = null");
            return;
        } else if (datas == null) {
            ThreadLogUtils.e(TAG, "writeDatas: datas = null");
            return;
        }
        if (isCancel) {
            // A zero delay still defers the first send to a later loop pass, after the caller has
            // reset sendTime.
            authHandler.postDelayed(writeRunnable, 0);
        } else {
            if (clientManagers.containsKey(mDevice.getAddress())) {
                clientManagers.get(mDevice.getAddress()).writeData(datas);
            }
        }
    }

    private static int getConnectRssi() {
        return connectRssi;
    }

    private static void setConnectRssi(int connectRssi) {
        MyBleService.connectRssi = connectRssi;
    }

    private static DataReceivedCallback getReadDataCallback(MyBleService bleService) {
        return bleService.readDataCallback;
    }

    /**
     * Log-distance model d = 10^((|rssi| − |dyn|) / (10·n)), rounded to one decimal through
     * DecimalFormat. Example: rssi −70, dyn −60, n 2.5 gives 10^(10/25) = 10^0.4 ≈ 2.51, formatted
     * as "2.5".
     */
    private static double rssi2Distance(double rssi, double dyn, double n) {
        double d = Math.pow(10, (Math.abs(rssi) - Math.abs(dyn)) / (10 * n));
        @SuppressLint("DefaultLocale") DecimalFormat df = new DecimalFormat("#0.0");
        return Double.valueOf(df.format(d));
    }

    private static void setSendDatas(byte[] sendDatas) {
        MyBleService.sendDatas = sendDatas;
    }

    private static void setOnBleStateDataCallback(OnBleStateDataCallback onBleStateDataCallback) {
        MyBleService.onBleStateDataCallback = onBleStateDataCallback;
    }

    private static UUID getServiceUuid(MyBleService bleService) {
        return bleService.SERVICE_UUID;
    }

    private static UUID getWriteUuid(MyBleService bleService) {
        return bleService.WRITE_UUID;
    }

    private static void startScanForService(MyBleService bleService) {
        bleService.startScan();
    }

    private static void connectDeviceForService(MyBleService bleService, BluetoothDevice mDevice) {
        bleService.connectDevice(mDevice);
    }

    private static void registerReceiverForService(MyBleService bleService) {
        bleService.registerBluetoothReceiver();
    }

    private static void closeScanForService(MyBleService MyBleService) {
        MyBleService.closeMacScan();
    }

    private static void setSendTimes(int i) {
        sendTime = i;
    }

    private static void refreshDisconnectNotification(MyBleService MyBleService) {
        MyBleService.setDisConnecNotifition();
    }

    private static void startBleAuthForService(MyBleService MyBleService) {
        MyBleService.startBleAuth();
    }

    /**
     * 车控解锁
     */
    @SuppressLint("NewApi")
    public static void unlock() {
        // Sends only if the current user holds the Cmd_Unlock permission and the link is up. The
        // random is the last value a device packet delivered (stored by setBleData), and the
        // command is repeated up to three times until acknowledged.
        if (ApiUtils.isLockandCarPers("Cmd_Unlock")) {
            if (isConnected()) {
                int randNum = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
                sendDatas = sendCmdTransition("Cmd_Unlock", randNum, 0);
                sendTime = 0;
                writeDatas(sendDatas, true);
            } else {
                ThreadLogUtils.e(TAG, "unlock: 未连接蓝牙！");
            }
        } else {
            ThreadLogUtils.i(TAG, "unlock() returned: 没有开锁权限！");
        }
    }

    /**
     * 设置车控距离回调
     */
    public void getCarDistance(OnBleDistanceCallBack onBleDistanceCallBack) {
        // The callback is stored only while connected; when disconnected the call just logs and
        // any earlier callback stays in place.
        if (!isConnected()) {
            ThreadLogUtils.e(TAG, "getBleRssi: 蓝牙已断开");
        } else {
            MyBleService.onBleDistanceCallBack = onBleDistanceCallBack;
        }
    }

    public void getRssiCallBack(OnBleRssiBack onBleRssiBack) {
        MyBleService.onBleRssiBack = onBleRssiBack;
    }

    /**
     * 通知栏上的关锁
     */
    @SuppressLint("NewApi")
    public void lock() {
        // Same flow as unlock with Cmd_Lock; also reached from the notification's lock button
        // through BluetoothReceiver.
        if (ApiUtils.isLockandCarPers("Cmd_Lock")) {
            if (isConnected()) {
                int randNum = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
                sendDatas = sendCmdTransition("Cmd_Lock", randNum, 0);
                sendTime = 0;
                writeDatas(sendDatas, true);
            } else {
                ThreadLogUtils.e(TAG, "lock: 未连接蓝牙！");
            }
        } else {
            ThreadLogUtils.i(TAG, "unlock() returned: 没有锁车权限！");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: Service onCreate");
        // The app process was started for this service alone, so logging is initialized here.
        if (!AppUtils.isAppRunning(getApplicationContext())) {
            MyApplication.getInstance().initLog();
            ThreadLogUtils.d(TAG, " =========== App杀死后：Service onCreate ========== ");
        }
        initBleState();
        setDisConnecNotifition();
        if (DataManager.getCurrentCar() == null) {
            Log.d(TAG, "onCreate: 未切换到车辆");
            stopSelf();
        } else {
            macAddress = MMKV.defaultMMKV().decodeString("macAdress", "");
            // A scan starts automatically only when the app is not running and on releases before
            // Android 12; from Android 12 onStartCommand connects directly by address instead.
            if (!AppUtils.isAppRunning(this) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                startScan();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        if (intent != null && intent.getAction() != null) {
            // These keys are the platform BluetoothLeScanner extras for a PendingIntent scan: an
            // error code, or the list of results when no error is present.
            int extra = intent.getIntExtra("android.bluetooth.le.extra.ERROR_CODE", -1);
            if (extra == -1) {
                List<ScanResult> scanResults = (List<ScanResult>) intent.getSerializableExtra("android.bluetooth.le.extra.LIST_SCAN_RESULT");
                if (scanResults != null) {
                    for (ScanResult r : scanResults) {
                        ThreadLogUtils.i(TAG, "onStartCommand: 后台扫描回调");
                        String address = r.getDevice().getAddress();
                        Log.d(TAG, "onStartCommand扫描到设备: " + address);
                        ThreadLogUtils.d(TAG, "扫描到设备" + address);
                        if (address != null) {
                            // Compared against the stored address itself, not the macAddress
                            // field, which may not be loaded yet on this path.
                            if (address.equals(MMKV.defaultMMKV().decodeString("macAdress", ""))) {
                                mDevice = r.getDevice();
                                macAddress = address;
                                if (onBleStateDataCallback != null)
                                    onBleStateDataCallback.onBleScanResult(5, r, "已扫描到指定设备 = " + macAddress + " , 准备连接");
                                closeMacScan();
                                connectDevice(mDevice);
                            }
                        }
                    }
                } else {
                    Log.e(TAG, "onStartCommand: scanResults = null");
                }
            } else {
                if (onBleStateDataCallback != null)
                    onBleStateDataCallback.onScanFailed(extra, "扫描失败 = " + extra);
            }
        }

        // A scan delivery also carries extras, so it enters this block too; the beacon flag is
        // absent there, giving -1, and neither branch runs.
        if (intent != null && intent.getExtras() != null) {
            int extra = intent.getIntExtra(KEY_SCAN_ONFOUND_FLAG, -1);
            Log.i(TAG, "onFound:" + extra);
            if (extra == 1) {
                ThreadLogUtils.d(TAG, "进入到ibeacon范围内");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ThreadLogUtils.d(TAG, "android12及以上，需要直接连接设备！");
                    if (!isConnected()) {
                        String mac = MMKV.defaultMMKV().decodeString("macAdress", "");
                        // checkBluetoothAddress guards getRemoteDevice, which throws
                        // IllegalArgumentException on a malformed address such as an empty string.
                        mDevice = BluetoothAdapter.checkBluetoothAddress(mac) ? BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac) : null;
                        if (mDevice != null)
                            connectDevice(mDevice);
                        else
                            ThreadLogUtils.d(TAG, "指定连接的设备为null！");
                    } else {
                        ThreadLogUtils.d(TAG, "当前设备已连接！");
                    }
                }

            } else if (extra == 0) {

                ThreadLogUtils.e(TAG, "离开ibeacon范围");

            }
        } else {
            ThreadLogUtils.d(TAG, " ============ onStartCommand ============ "
                    + "\n  ============ intent = null  ============ ");
            if (!isConnected()) {
                String mac = MMKV.defaultMMKV().decodeString("macAdress", "");
                mDevice = BluetoothAdapter.checkBluetoothAddress(mac) ? BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac) : null;
                if (mDevice != null)
                    connectDevice(mDevice);
                else
                    ThreadLogUtils.d(TAG, "指定连接的设备为null！");
            } else {
                ThreadLogUtils.d(TAG, "当前设备已连接！");
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (authHandler != null) {
            setRetryConnect(false);
            setRetryTime(0);
            setUnUserDisconnected(0);
            authHandler.removeCallbacks(authRunable);
            setSendTimes(0);
            authHandler.removeCallbacks(writeRunnable);
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        setRetryConnect(false);
        setRetryTime(0);
        setUnUserDisconnected(0);
        if (bluetoothReceiver != null) {
            getApplicationContext().unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
        if (authHandler != null) {
            authHandler.removeCallbacks(authRunable);
            setSendTimes(0);
            authHandler.removeCallbacks(writeRunnable);
        }
        if (bleBroadcastReceiver != null) {
            getApplicationContext().unregisterReceiver(bleBroadcastReceiver);
            bleBroadcastReceiver = null;
        }
        if (isScanning()) {
            closeMacScan();
        }
        if (isConnected()) {
            setActiveDisconnected(true);
            disConnected();
        }
        ThreadLogUtils.d(TAG, " ======================== MyBleService OnDestroy ======================== ");
        super.onDestroy();
    }

    /*
     * 初始化蓝牙状态监听
     */
    private void initBleState() {
        if (bleBroadcastReceiver == null) {
            Log.e(TAG, "initBleState: 监听蓝牙状态");
            bleBroadcastReceiver = new BleBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            getApplicationContext().registerReceiver(bleBroadcastReceiver, filter);
        }
    }

    /**
     * Shows the connected status notification with the RemoteViews prepared by initRemoteViews and
     * updateNotificationShow. It uses foreground id 1, while the disconnected notification uses
     * 110.
     */
    private void setConnectNotification() {
        manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);

        manager.createNotificationChannel(channel);
        Intent intent1 = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        // Uses request code 7878, the same as setDisConnecNotifition, so both notifications share
        // one PendingIntent to NotificationClickReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 7878, intent1, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setCustomContentView(customRemoteViews)
                .setCustomBigContentView(bigRemoteViews)
                .setContent(bigRemoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                //true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setOngoing(true);

        builder.setChannelId(channelId);
        notification = builder.build();
        startForeground(1, notification);
    }

    /**
     * Builds the expanded and collapsed layouts. Their unlock and lock buttons send broadcasts
     * restricted to this package with actions "open_door" and "close_door", which
     * BluetoothReceiver handles once registered. All four PendingIntents use request code 0 and
     * stay distinct only because their actions differ.
     */
    private void initRemoteViews(Context context) {

        bigRemoteViews = new RemoteViews(context.getPackageName(), R.layout.big_remoteviews);

        bigRemoteViews.setInt(R.id.ll_root, "setBackgroundColor", ContextCompat.getColor(context, R.color.main_color_black));

        //解锁按钮
        Intent intent = new Intent("open_door").setPackage(context.getPackageName());
        PendingIntent pintent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_un_lock, pintent);
        //闭锁按钮
        Intent intent2 = new Intent("close_door").setPackage(context.getPackageName());
        PendingIntent pintent2 = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_on_lock, pintent2);


        if (DataManager.getCurrentCar() != null) {
            bigRemoteViews.setTextViewText(R.id.tv_car_name, DataManager.getCurrentCar().getName());
            bigRemoteViews.setTextViewText(R.id.tv_car_number, DataManager.getCurrentCar().getNumber());
        }


        customRemoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_remoteviews);


        customRemoteViews.setInt(R.id.ll_root, "setBackgroundColor", ContextCompat.getColor(context, R.color.main_color_black));

        //解锁按钮
        Intent unLockIntent = new Intent("open_door").setPackage(context.getPackageName());
        PendingIntent unLockPintent = PendingIntent.getBroadcast(context, 0, unLockIntent, PendingIntent.FLAG_IMMUTABLE);
        customRemoteViews.setOnClickPendingIntent(R.id.iv_un_lock, unLockPintent);
        //闭锁按钮
        Intent lockIntent = new Intent("close_door").setPackage(context.getPackageName());
        PendingIntent lockPintent = PendingIntent.getBroadcast(context, 0, lockIntent, PendingIntent.FLAG_IMMUTABLE);
        customRemoteViews.setOnClickPendingIntent(R.id.iv_on_lock, lockPintent);

        if (DataManager.getCurrentCar() != null) {
            customRemoteViews.setTextViewText(R.id.tv_car_name, DataManager.getCurrentCar().getName());
        }

    }

    /**
     * 通知栏上车的状态信息
     */
    public void updateNotificationShow(NigleCarStatus nigleCarStatus) {
        initRemoteViews(getApplicationContext());
        bigRemoteViews.setViewVisibility(R.id.iv_on_lock, View.VISIBLE);
        bigRemoteViews.setViewVisibility(R.id.iv_un_lock, View.VISIBLE);
        bigRemoteViews.setTextViewText(R.id.tv_car_name, nigleCarStatus.getName());
        bigRemoteViews.setTextViewText(R.id.tv_car_number, nigleCarStatus.getNumber());
        //发动机
        if (nigleCarStatus.getStateIsEngineStarted() == 1) {
            bigRemoteViews.setTextViewText(R.id.car_engine, "已启动");
            bigRemoteViews.setTextColor(R.id.car_engine, Color.rgb(0, 255, 0));
            bigRemoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireon);
        } else {
            bigRemoteViews.setTextViewText(R.id.car_engine, "未启动");
            bigRemoteViews.setTextColor(R.id.car_engine, Color.rgb(255, 255, 255));
            bigRemoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireoff);
        }

        //电源
        if (nigleCarStatus.getStateIsPowerOn() == 1) {
            bigRemoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireon);
        } else {
            bigRemoteViews.setImageViewResource(R.id.car_car, R.mipmap.car_c_fireoff);
        }


        //车锁
        if (nigleCarStatus.getStateIsDoorLock() == 1) {
            // Both branches keep the lock icon visible and change only its image.
            bigRemoteViews.setViewVisibility(R.id.car_lock, View.VISIBLE);
            bigRemoteViews.setImageViewResource(R.id.car_lock, R.drawable.car_lock);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_lock, View.VISIBLE);
            bigRemoteViews.setImageViewResource(R.id.car_lock, R.drawable.car_unlock);
        }

        //左前门
        if (nigleCarStatus.getStateFrontLeftDoorOpen() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_door_left_1, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_door_left_1, View.GONE);
        }

        //左后门
        if (nigleCarStatus.getStateLeftRearDoorOpen() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_door_left_2, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_door_left_2, View.GONE);
        }

        //右前门
        if (nigleCarStatus.getStateFrontRightDoorOpen() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_door_right_1, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_door_right_1, View.GONE);
        }

        //右后门
        if (nigleCarStatus.getStateRightRearDoorOpen() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_door_right_2, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_door_right_2, View.GONE);
        }

        //前灯
        if (nigleCarStatus.getStateHeadlightOn() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_light_front, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_light_front, View.GONE);
        }

        //尾灯
        if (nigleCarStatus.getStateIsBrake() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_light_back, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_light_back, View.GONE);
        }

        //后备箱
        if (nigleCarStatus.getStateBootOpen() == 1) {
            bigRemoteViews.setViewVisibility(R.id.car_back_bag, View.VISIBLE);
        } else {
            bigRemoteViews.setViewVisibility(R.id.car_back_bag, View.GONE);
        }

    }

    /**
     * 停止读取距离
     */
    public void stopReadRssi() {
        // Removes only the RSSI polling runnable; the auth and command repeats are unaffected.
        if (authHandler != null)
            authHandler.removeCallbacks(runnable2);
    }

    /**
     * 手动断开
     */
    public void disConnected() {
        // Enqueues a disconnect only; clearing the client map, reconnection and notification
        // changes happen later in onServicesInvalidated.
        if (mDevice == null) {
            ThreadLogUtils.e(TAG, "disConnected: mDevice = null");
            return;
        }
        if (clientManagers.containsKey(mDevice.getAddress())) {
            clientManagers.get(mDevice.getAddress()).disConnectDevice();
        }
    }

    @SuppressLint("NotificationTrampoline")
    private void setDisConnecNotifition() {

        Log.d(TAG, "setDisConnecNotifition: 正在使用示例车控");

        Intent intent1 = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 7878, intent1, PendingIntent.FLAG_IMMUTABLE);

        manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);

        manager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.app_icon)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentText("正在使用示例车控")
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);

        builder.setChannelId(channelId);
        builder.setContentIntent(pendingIntent);
        notification = builder.build();
        startForeground(110, notification);
    }

    /**
     * 关闭并清空所有连接
     */
    private void removeClient() {
        // Closes every manager and empties the map, so isConnected reports false and the next
        // connectDevice call creates a fresh manager instead of hitting the "already exists"
        // branch.
        for (ClientManager manager : clientManagers.values()) {
            manager.close();
        }
        clientManagers.clear();
    }

    private void registerBluetoothReceiver() {
        // Registered as not exported, so only broadcasts from inside the app, such as the
        // notification buttons, reach it. It is added after a successful auth reply and when
        // Bluetooth turns on, and removed on disconnect and in onDestroy.
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BluetoothReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("open_door");
            filter.addAction("close_door");
            ContextCompat.registerReceiver(getApplicationContext(), bluetoothReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @SuppressLint("MissingPermission")
    private void startScan() {

        // Preconditions in order: a selected car, Bluetooth enabled, and a non-empty stored
        // address; if a scan is already marked as running, nothing happens.
        if (DataManager.getCurrentCar() == null) {
            ThreadLogUtils.d(TAG, "startScan: 当前车辆为null");
            return;
        }
        // Reloaded here so a newly bound device address takes effect without restarting the
        // service.
        macAddress = MMKV.defaultMMKV().decodeString("macAdress", "");
        if (!BleUtil.isBleEnable(getApplicationContext())) {
            isScanning = false;
            if (onBleStateDataCallback != null) onBleStateDataCallback.onBleStateChanged(10, "蓝牙未打开！");
            return;
        }
        if (TextUtils.isEmpty(macAddress)) {
            if (onBleStateDataCallback != null)
                onBleStateDataCallback.onBleScanStateChanged(isScanning, 2, "设备没有绑定蓝牙（Mac为null）,无法开启扫描！");
            ThreadLogUtils.e(TAG, "startScan: 设备的Mac为null");
        } else {
            if (!isScanning()) {
                //扫描筛选
                startForegroundScan();
            }
        }
    }

    /**
     * Scan whose results arrive as a foreground-service start of this service and are read in
     * onStartCommand. The PendingIntent must be mutable so the system can add the result extras.
     */
    private void startBackgroundScan() {
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setLegacy(true)
                .setScanMode(0)
                .setCallbackType(1).build();
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceAddress(macAddress).build();
        scanFilters.add(scanFilter);
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // closeMacScan stops only the callback-based scan; it does not cancel an earlier
        // PendingIntent scan.
        closeMacScan();
        PendingIntent callbackIntent = PendingIntent.getForegroundService(this, 1,
                new Intent("com.renrono.kenide.service.MyBleService").setPackage("com.renrono.kenide"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // The scan starts 500 ms after the stop above, and isScanning becomes true only when this
        // delayed runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scanner.startScan(scanFilters, scanSettings, MyBleService.this, callbackIntent);
                ThreadLogUtils.d(TAG, "开启扫描");
                setScanning(true);
                if (onBleStateDataCallback != null) {
                    onBleStateDataCallback.onBleScanStateChanged(isScanning(), 3, "扫描" + macAddress + "中...");
                }
            }
        }, 500);
    }

    private void startForegroundScan() {
        // Mode 0 is SCAN_MODE_LOW_POWER and callback type 1 is CALLBACK_TYPE_ALL_MATCHES, filtered
        // to the single stored address.
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setLegacy(true)
                .setScanMode(0)
                .setCallbackType(1).build();
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceAddress(macAddress).build();
        scanFilters.add(scanFilter);
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        closeMacScan();
        // Same 500 ms delay as the background variant; the scanning flag and the state-3 report
        // appear only once the scan has really started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ThreadLogUtils.d(TAG, "startScan: 开启扫描 = " + macAddress);
                scanner.startScan(scanFilters, scanSettings, scanCallback);
                setScanning(true);
                if (onBleStateDataCallback != null) {
                    onBleStateDataCallback.onBleScanStateChanged(isScanning(), 3, "扫描" + macAddress + "中...");
                }
            }
        }, 500);
    }

    @SuppressLint("MissingPermission")
    private void closeMacScan() {
        if (!isScanning()) {
            return;
        } else {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            setScanning(false);
            if (onBleStateDataCallback != null) {
                onBleStateDataCallback.onBleScanStateChanged(isScanning(), 4, "关闭扫描");
            } else {
                ThreadLogUtils.d(TAG, "关闭扫描");
            }
        }

    }

    /**
     * Creates one manager per address, connects directly without auto-connect and with a 4 s
     * timeout, and puts it in the map right after enqueueing so duplicate calls report state 11
     * instead of opening a second link.
     */
    private void connectDevice(BluetoothDevice device) {
        if (device == null) {
            ThreadLogUtils.e(TAG, "connectDevice: mDevice = null");
        } else if (!clientManagers.containsKey(device.getAddress())) {
            ClientManager manager = new ClientManager(getApplicationContext());
            if (onBleStateDataCallback != null)
                onBleStateDataCallback.onBleConnectedStateChanged(5, device, "开始连接" + device.getAddress() + "设备...");
            manager.connect(device)
                    .useAutoConnect(false)
                    .timeout(4 * 1000)
                    .fail((device1, status) -> {
                        String statusStr;
                        // Negative statuses are BleManager failure reasons; only the name is used,
                        // for the report text, and -100 also selects the Bluetooth-off branch
                        // below.
                        switch (status) {
                            case -100:
                                statusStr = "REASON_BLUETOOTH_DISABLED";
                                break;
                            case -7:
                                statusStr = "REASON_CANCELLED";
                                break;
                            case -1:
                                statusStr = "REASON_DEVICE_DISCONNECTED";
                                break;
                            case -8:
                                statusStr = "REASON_NOT_ENABLED";
                                break;
                            case -2:
                                statusStr = "REASON_DEVICE_NOT_SUPPORTED";
                                break;
                            case -3:
                                statusStr = "REASON_NULL_ATTRIBUTE";
                                break;
                            case -4:
                                statusStr = "REASON_REQUEST_FAILED";
                                break;
                            case -6:
                                statusStr = "REASON_VALIDATION";
                                break;
                            case -5:
                                statusStr = "REASON_TIMEOUT";
                                break;
                            default:
                                statusStr = "NO_REASON";
                                break;
                        }
                        // All clients are removed before retrying so the recursive connectDevice
                        // call passes its containsKey check.
                        removeClient();


                        if (onBleStateDataCallback != null) {
                            if (isRetryConnect()) {
                                onBleStateDataCallback.onBleConnectedStateChanged(6, device, "连接" + device1.getAddress() + "失败！ status = " + statusStr + " , 准备重连！");
                            } else {
                                onBleStateDataCallback.onBleConnectedStateChanged(6, device, "连接" + device1.getAddress() + "失败！ status = " + statusStr + " , 停止重连！！！");
                            }
                        }

                        if (!isRetryConnect()) {
                            ThreadLogUtils.e(TAG, "onRequestFailed: 连接失败，停止重连！");
                        } else if (status == -100) {
                            setScanning(false);
                            if (onBleStateDataCallback != null)
                                onBleStateDataCallback.onBleStateChanged(10, "蓝牙未打开！");
                        } else {
                            // Retry count example: after a fresh scan retryTime starts at 0, so
                            // failures 1 to 3 reconnect and the 4th goes back to scanning; after
                            // an unexpected disconnect it starts at 1, allowing two more
                            // reconnects before rescanning.
                            setRetryTime(getRetryTime() + 1);
                            if (getRetryTime() < 4) {
                                ThreadLogUtils.d(TAG, String.format("第%s次重连！", getRetryTime()));
                                connectDevice(getDevice());
                            } else {
                                // When the app is not running on Android 12 or later, no new scan
                                // starts; beacon or start-command intents are left to reconnect.
                                if (!AppUtils.isAppRunning(getApplicationContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    ThreadLogUtils.e(TAG, "重连3次失败，并且APP杀死后，android12及以上不重新开启扫描");
                                } else if (!isScanning()) {
                                    ThreadLogUtils.e(TAG, "重连3次失败，重新开启扫描！");
                                    // Device and characteristics are cleared so the next scan
                                    // result fills them again.
                                    setDevice(null);
                                    setWriteCharacteristic(MyBleService.this, null);
                                    setNotificationCharacteristic(MyBleService.this, null);
                                    startScan();
                                }
                            }
                        }
                    })
                    .enqueue();
            clientManagers.put(device.getAddress(), manager);
        } else {
            ThreadLogUtils.e(TAG, "addDevice: 当前设备已存在连接");
            if (onBleStateDataCallback != null)
                onBleStateDataCallback.onBleConnectedStateChanged(11, device, "当前设备已连接！");
        }
    }

    /**
     * Reassembles packets framed by '$' at both ends across notifications. State 0 finds a head,
     * state 1 a tail at least 4 bytes later, and state 2 passes head..tail to setBleData. A tail
     * closer than that becomes the new head. Example: "$abcd$" (6 bytes) gives head 0 and tail 5,
     * and the whole packet is parsed; "$ab$" (4 bytes) gives tail − head = 3, so the second '$'
     * becomes the head and the bytes stay buffered.
     */
    private void dealData(Data data) throws InvalidProtocolBufferException {
        byte[] recvData = data.getValue();
        //包头
        final byte head = '$';
        //包尾
        final byte tail = '$';
        int headStartPos = 0, tailStartPos = 0;
        s_PtrBuffer = ArrayUtils.addAll(s_PtrBuffer, recvData);

        // 0：查找包头，1：查找包尾，2：取出完整数据包
        int state = 0;
        while (headStartPos < s_PtrBuffer.length && tailStartPos < s_PtrBuffer.length) {
            switch (state) {
                case 0:
                    if (s_PtrBuffer[headStartPos] == head) {
                        tailStartPos = headStartPos + 1;
                        state = 1;
                    } else {
                        headStartPos++;
                    }
                    break;
                case 1:
                    if (s_PtrBuffer[tailStartPos] == tail) {
                        if (tailStartPos - headStartPos < 4) {
                            headStartPos = tailStartPos;
                            tailStartPos++;
                        } else {
                            state = 2;
                        }
                    } else {
                        tailStartPos++;
                    }
                    break;
                default:
                    if (s_PtrBuffer[headStartPos] != head) {
                        s_PtrBuffer = null;
                        return;
                    }
                    // subarray's end is exclusive, hence tailStartPos + 1 to include the closing
                    // '$'.
                    byte[] newMcubyt = ArrayUtils.subarray(s_PtrBuffer, headStartPos, tailStartPos + 1);
                    // On success the parsed bytes are dropped; on failure the buffer keeps the
                    // closing '$', which becomes the next head candidate, so a misaligned pair
                    // does not swallow a real packet.
                    if (setBleData(newMcubyt)) {
                        if (tailStartPos + 1 >= s_PtrBuffer.length) {
                            s_PtrBuffer = null;
                            return;
                        } else {
                            s_PtrBuffer = ArrayUtils.subarray(s_PtrBuffer, tailStartPos + 1, s_PtrBuffer.length);
                        }
                    } else {
                        s_PtrBuffer = ArrayUtils.subarray(s_PtrBuffer, tailStartPos, s_PtrBuffer.length);
                    }
                    // Scanning restarts from index 0 of the shortened buffer.
                    headStartPos = 0;
                    tailStartPos = 0;
                    state = 0;
                    break;
            }
        }
        // The loop ends with state 0 when no head was found in the remaining bytes, so they are
        // discarded; in state 1 a partial packet stays buffered for the next notification.
        if (state == 0) {
            s_PtrBuffer = null;
        }
    }

    /**
     * Chooses between two authentication paths. A cached server result for the current devCode
     * with action 1 clears "isSendAuthKey". If the flag is still set, the client is asked to run
     * the assistant key auth; otherwise the normal Bluetooth auth command is sent now and then
     * every 3 s through authRunable, until an auth reply arrives.
     */
    private void startBleAuth() {
        ArrayList<DqMcuCommInfoResult> newList = ListDataSave.getInstance(this).getDataList("listMcuResult", DqMcuCommInfoResult.class);
        if (newList.size() >= 1) {
            for (int i = 0; i < newList.size(); i++) {
                DqMcuCommInfoResult info = newList.get(i);
                if (info.getDqMcuCommInfo().getDevId().equals(MMKV.defaultMMKV().decodeString("devCode", ""))) {
                    if (info.getDqMcuCommInfo().getAction() == 1) {
                        MMKV.defaultMMKV().encode("isSendAuthKey", false);
                    }

                }
            }

        }
        //判断是否需要副钥匙鉴权
        boolean isSendKey = MMKV.defaultMMKV().decodeBool("isSendAuthKey", false);
        if (isSendKey) {
            //副钥匙鉴权
            if (onBleStateDataCallback != null) {
                onBleStateDataCallback.onBleVKAuth("副钥匙鉴权认证");
            }
        } else {
            //普通蓝牙认证
            ThreadLogUtils.e(TAG, "正常蓝牙认证");
            byte[] byteString = CommandSenderUtil.sendBLCmd();
            McuCommPackage packet = new McuCommPackage();
            try {
                // Logging only; the catch keeps a parse error here from stopping the send below.
                ThreadLogUtils.e("writeData", packet.Prtc_UnPackage(byteString, byteString.length).toString() + "@" + HexUtil.encodeHexStr(byteString));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ThreadLogUtils.i(TAG, "发送蓝牙认证指令1");
            if (byteString != null) {
                writeDatas(byteString, false);
                // The first repeat comes 3000 ms after the initial write; authRunable then reposts
                // itself every 3000 ms.
                authHandler.postDelayed(authRunable, 3000);
            }
        }
    }


    /**
     * Parses one framed packet and returns false only when it cannot be unpacked, which tells
     * dealData to resync from the tail. Heartbeats (cmd 6) and auth replies with action 1 return
     * early without the generic result report at the end.
     */
    private boolean setBleData(byte[] byt) throws InvalidProtocolBufferException {
        McuCommPackage mcuCommPackage = new McuCommPackage();
        McuComm.McuCommInfo mcuCommInfo = null;
        try {
            mcuCommInfo = mcuCommPackage.Prtc_UnPackage(byt, byt.length);
            if (mcuCommInfo == null) {
                return false;
            }

            // Each valid packet stores the device random; unlock, lock and the auth command read
            // it back from "bleRandom".
            MMKV.defaultMMKV().encode("bleRandom", mcuCommInfo.getRandNum());
            // Result code 10 makes the service send the Bluetooth auth command again at once.
            if (mcuCommInfo.getResCode() == 10) {
                ThreadLogUtils.e(TAG, "setBleData: 没有下发认证消息！");
                if (CommandSenderUtil.sendBLCmd() != null)
                    writeDatas(CommandSenderUtil.sendBLCmd(), false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mcuCommInfo == null) {
            ThreadLogUtils.e("packageData", "分包错误的数据:" + Arrays.toString(byt));
            return false;
        } else switch (mcuCommInfo.getCmd()) {
            case 6:
                if (onBleStateDataCallback != null)
                    onBleStateDataCallback.onBleCmdData(6, byt, mcuCommInfo, "收到蓝牙设备心跳");
                String devCode = MMKV.defaultMMKV().decodeString("devCode", "");
                if (!TextUtils.isEmpty(devCode)) {
                    // The raw heartbeat is kept as hex in an MMKV instance named after the device
                    // code, so each device has its own copy.
                    MMKV.mmkvWithID(devCode).encode("ble_carInfo", CommandSenderUtil.byteToHexStringNox(byt));
                }
                VehStatus vehStatus = HartDataUtil.unPackageVehStatus(byt);
                // If the status cannot be decoded, a default VehStatus is shown so the connected
                // notification still appears.
                if (vehStatus != null) {
                    vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                    updateNotificationShow(createVehStatus(vehStatus));
                    setConnectNotification();
                } else {
                    vehStatus = new VehStatus();
                    vehStatus.setDevCode(MMKV.defaultMMKV().decodeString("devCode", ""));
                    updateNotificationShow(createVehStatus(vehStatus));
                    setConnectNotification();
                }
                return true;
            case 4:
                // resCode 1 confirms the command, so the repeat chain stops and the count resets
                // for the next command.
                if (mcuCommInfo.getResCode() == 1) {
                    Log.d(TAG, "setBleData: 停止发送指令");
                    sendTime = 0;
                    authHandler.removeCallbacks(writeRunnable);
                }
                if (onBleStateDataCallback != null)
                    onBleStateDataCallback.onBleCmdData(4, byt, mcuCommInfo, "指令执行");
                break;
            case 46:
                //副钥匙鉴权
                if (onBleStateDataCallback != null) {
                    onBleStateDataCallback.onBleCmdData(46, byt, mcuCommInfo, "副钥匙鉴权");
                }
                break;
            case 52:
                // Auth handshake step 1: the device reports it is ready (action 1), and the reply
                // selects mode 3 when "isUnlock" is true, its default, or mode 2 otherwise, signed
                // with the stored key and index.
                boolean unlock = MMKV.defaultMMKV().decodeBool("isUnlock", true);
                if (mcuCommInfo.getAction() == 1) {
                    ThreadLogUtils.i(TAG, "设备返回可以进行蓝牙认证 setBleData1: mcuCommInfo.getAction() = " + mcuCommInfo.getAction());
                    int rand = MMKV.defaultMMKV().decodeInt("bleRandom", 0);
                    String vkAuth = MMKV.defaultMMKV().decodeString("authKey", "");
                    int auth = 2;
                    if (unlock) auth = 3;
                    // Without a stored key nothing is sent, and authRunable keeps resending the
                    // initial command.
                    if (vkAuth.isEmpty()) {
                        ThreadLogUtils.e(TAG, "setBleData: authKey为空");
                        return true;
                    }
                    int id = MMKV.defaultMMKV().decodeInt("authIndex", 0);
                    byte[] sendData = CommandSenderUtil.sendBLAuthCmd(auth, rand, Base64Utils.decode(vkAuth), id);
                    try {
                        ThreadLogUtils.e(TAG, "蓝牙写入数据 = " + mcuCommPackage.Prtc_UnPackage(sendData, sendData.length).toString() + "  @  " + HexUtil.encodeHexStr(sendData));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (sendData != null) {
                        writeDatas(sendData, false);
                    }
                    return true;
                } else if (mcuCommInfo.getAction() == 2 || mcuCommInfo.getAction() == 3) {
                    ThreadLogUtils.i(TAG, "setBleData 2 || 3: mcuCommInfo.getAction() = " + mcuCommInfo.getAction());
                    authHandler.removeCallbacks(authRunable);
                    // The lock sound plays only for a successful action 3 while the app is
                    // running.
                    if (mcuCommInfo.getAction() == 3 && AppUtils.isAppRunning(this)) {
                        if (mcuCommInfo.getResCode() == 1) {
                            MediaPlayerUtils.playSoundLock(this);
                        }
                    }
                    registerBluetoothReceiver();
                    VehStatus vehStatus1 = new VehStatus();
                    updateNotificationShow(createVehStatus(vehStatus1));
                    setConnectNotification();
                    //蓝牙设备支持信息
                    int supportIds = mcuCommInfo.getSupportIds();
                    MMKV.defaultMMKV().encode("devSupport", supportIds);
                    // A failed result immediately restarts the handshake with a new initial auth
                    // command.
                    if (mcuCommInfo.getResCode() != 1) {
                        ThreadLogUtils.e(TAG, "setBleData: 蓝牙认证失败，重新发送认证指令");
                        byte[] unlockByt = CommandSenderUtil.sendBLCmd();
                        if (unlockByt != null) writeDatas(unlockByt, false);
                    }
                }
                break;
            default:
                break;
        }
        //回调结果码信息
        if (onBleStateDataCallback != null)
            onBleStateDataCallback.onBleResCode(mcuCommInfo, byt, "指令结果");
        else if (mcuCommInfo.getResCode() == 1) {
            if (mcuCommInfo.getAction() != 2) {
                MediaPlayerUtils.playSoundLock(this);
            }
            ThreadLogUtils.i(TAG, "setBleData: " + ResCodeUtils.getAction(mcuCommInfo.getAction()) + "成功");
        }


        return true;
    }

    /**
     * Receives each RSSI value once ClientManager.getRssi's asynchronous read completes.
     */
    public interface OnBleRssiBack {
        void onReadRssi(int rssi);
    }

    /**
     * One instance per connected address. Writes and notifications use the characteristics stored
     * on the outer service, not fields of this manager.
     */
    public class ClientManager extends BleManager {

        public ClientManager(Context context) {
            super(context);
        }

        private void disConnectDevice() {
            disconnect().enqueue();
        }

        /**
         * Enqueues an asynchronous read and returns connectRssi as it was before, so the fresh
         * value arrives only through setConnectRssi and onBleRssiBack.
         */
        private int getRssi() {
            readRssi().with(new RssiCallback() {
                @Override
                public void onRssiRead(@NonNull BluetoothDevice device, int rssi) {
                    setConnectRssi(rssi);
                    if (onBleRssiBack != null) {
                        onBleRssiBack.onReadRssi(rssi);
                    }
                }
            }).enqueue();
            return getConnectRssi();
        }

        /**
         * WRITE_TYPE_DEFAULT writes with a response; writeDataCallback only logs the sent bytes.
         */
        private void writeData(byte[] datas) {
            if (getWriteCharacteristic(MyBleService.this) != null) {
                writeCharacteristic(getWriteCharacteristic(MyBleService.this), datas, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                        .with(getWriteDataCallback(MyBleService.this)).enqueue();
            } else {
                ThreadLogUtils.e(TAG, "writeData: writeCharacteristic = null");
            }
        }

        @Override
        protected BleManagerGattCallback getGattCallback() {
            return new GattCallback();
        }

        @Override
        public void log(int priority, @NonNull String message) {
            // Only error-priority messages from BleManager reach logcat.
            if (priority == Log.ERROR) Log.println(priority, TAG, message);
        }

        private class GattCallback extends BleManagerGattCallback {

            @Override
            protected void initialize() {

                // Enable notifications on the notify characteristic.
                setNotificationCallback(getNotificationCharacteristic(MyBleService.this))
                        .with(getReadDataCallback(MyBleService.this));
                enableNotifications(getNotificationCharacteristic(MyBleService.this))
                        .done(new SuccessCallback() { // Called only when notifications has been enabled.
                            @Override
                            public void onRequestCompleted(@NonNull BluetoothDevice device) {
                                // If the adapter is already off when notifications finish
                                // enabling, only the Bluetooth-off state is reported and
                                // authentication is not started.
                                if (!BleUtil.isBleEnable(getApplicationContext())) {
                                    setScanning(false);
                                    ThreadLogUtils.e(TAG, "onRequestCompleted: 蓝牙未打开！");
                                    if (onBleStateDataCallback != null)
                                        onBleStateDataCallback.onBleStateChanged(10, "蓝牙未打开！");
                                } else {
                                    setActiveDisconnected(false);
                                    setRetryTime(0);
                                    setUnUserDisconnected(0);
                                    if (onBleStateDataCallback != null) {
                                        onBleStateDataCallback.onBleConnectedStateChanged(7, device, "连接" + device.getAddress() + "成功！");
                                    }
                                    startBleAuthForService(MyBleService.this);
                                }
                            }
                        })
                        .fail(new FailCallback() {
                            @Override
                            public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                                ThreadLogUtils.e(TAG, "onRequestFailed: 连接失败！！！！");
                                if (onBleStateDataCallback != null)
                                    onBleStateDataCallback.onBleConnectedStateChanged(6, device, "连接" + device.getAddress() + "失败！status = " + status);
                            }
                        })
                        .enqueue();
            }

            @Override
            protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
                // Looks up the service and both characteristics and stores them in the outer
                // service. Support requires both to exist and the write characteristic to have any
                // property bits set.
                final BluetoothGattService service = gatt.getService(getServiceUuid(MyBleService.this));
                if (service != null) {
                    setWriteCharacteristic(MyBleService.this, service.getCharacteristic(getWriteUuid(MyBleService.this)));//写入
                    setNotificationCharacteristic(MyBleService.this, service.getCharacteristic(getNotifyUuid(MyBleService.this)));//通知通道
                }

                boolean writeRequest = false;
                if (getWriteCharacteristic(MyBleService.this) != null) {
                    final int rxProperties = getWriteCharacteristic(MyBleService.this).getProperties();
                    writeRequest = rxProperties > 0;
                }

                return getWriteCharacteristic(MyBleService.this) != null && getNotificationCharacteristic(MyBleService.this) != null && writeRequest;
            }

            @Override
            protected void onServicesInvalidated() {
                removeClient();
                setUnUserDisconnected(getUnUserDisconnected() + 1);
                if (getUnUserDisconnected() < 2) {
                    if (getOnBleStateDataCallback() != null)
                        getOnBleStateDataCallback().onBleDisconnected(8, isActivelyDisconnected(), isActivelyDisconnected() ? "用户主动断开连接" : "不是用户主动断开连接");
                    if (!AppUtils.isAppRunning(getApplicationContext()))
                        ThreadLogUtils.d(TAG, isActivelyDisconnected() ? "用户主动断开连接" : "不是用户主动断开连接");
                    refreshDisconnectNotification(MyBleService.this);
                    if (getBluetoothReceiver(MyBleService.this) != null) {
                        getApplicationContext().unregisterReceiver(getBluetoothReceiver(MyBleService.this));
                        setBluetoothReceiver(MyBleService.this, null);
                    }
                    if (!BleUtil.isBleEnable(getApplicationContext())) {
                        ThreadLogUtils.e(TAG, "onServicesInvalidated: 蓝牙未打开！");
                    } else {
                        //断开召回
                        if (!isActivelyDisconnected() && getDevice() != null) {
                            setRetryConnect(true);
                            setRetryTime(1);
                            if (getOnBleStateDataCallback() != null) {
                                getOnBleStateDataCallback().onBleConnectedStateChanged(8, getDevice(), "连接断开！" + "第1次重连...");
                            }
                            connectDeviceForService(MyBleService.this, getDevice());
                        } else {
                            setRetryConnect(false);
                            setDevice(null);
                            setWriteCharacteristic(MyBleService.this, null);
                            setNotificationCharacteristic(MyBleService.this, null);
                        }
                    }
                } else {
                    ThreadLogUtils.d(TAG, "多次返回断开连接，不进行重复处理");
                }
            }

        }
    }

    public class BleBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state extra gives 0, which matches neither case; turning-on and
                // turning-off states are ignored too.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_ON:
                        // Bluetooth is on
                        Log.e("Receive", "onReceive---------蓝牙已经打开");
                        if (getOnBleStateDataCallback() != null) {
                            getOnBleStateDataCallback().onBleStateChanged(1, "蓝牙已经打开");
                        }
                        // Turning Bluetooth on re-registers the notification button receiver and
                        // starts a scan for the stored address if none is running.
                        registerReceiverForService(MyBleService.this);
                        //连接蓝牙
                        if (!isScanning()) startScanForService(MyBleService.this);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // Bluetooth is off
                        Log.e("Receive", "onReceive---------蓝牙已经关闭");
                        if (getOnBleStateDataCallback() != null) {
                            getOnBleStateDataCallback().onBleStateChanged(9, "蓝牙已经关闭");
                        }
                        closeScanForService(MyBleService.this);
                        break;
                }
            }
        }
    }

    public class BluetoothReceiver extends BroadcastReceiver {
        /**
         * Maps the notification buttons to the static unlock and the instance lock; both check
         * permission and connection before sending.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            switch (action) {
                case "open_door":
                    ThreadLogUtils.i(TAG, "通知栏onReceive: 解锁");
                    unlock();
                    break;
                case "close_door":
                    ThreadLogUtils.i(TAG, "通知栏onReceive: 锁车");
                    lock();
                    break;
            }
        }

    }

    /**
     * Returned from onBind; gives clients the service instance plus scan, connect, disconnect and
     * write operations.
     */
    public class MyBinder extends Binder {
        public MyBleService getMyBleService() {
            return MyBleService.this;
        }

        public void closeScan() {
            closeScanForService(MyBleService.this);
        }

        public void disConnect(boolean disConnect) {
            // True marks the disconnect as user-initiated so onServicesInvalidated does not
            // reconnect; false lets the service reconnect as after a dropped link.
            setActiveDisconnected(disConnect);
            disConnected();
        }

        //扫描蓝牙或者连接蓝牙都调用此方法，回调中会回调蓝牙连接状态
        public void onScanConnectDevice(String macAdress, OnBleStateDataCallback callback) {
            setOnBleStateDataCallback(callback);
            Log.d(TAG, "onScanConnectDevice当前设备是否连接: " + isConnected());
            if (!isConnected()) {
                startScan();
            } else {
                if (getDevice() != null) {
                    getOnBleStateDataCallback().onBleConnectedStateChanged(11, getDevice(), "当前设备已连接！");
                }
            }
        }

        /**
         * 开始扫描指定mac设备
         */
        public void startScan() {
            startScanForService(MyBleService.this);
        }

        /**
         * Resets the send count and stores the bytes as sendDatas, so with isCancel true the
         * three-send repeat transmits exactly these bytes.
         */
        public void writeData(byte[] datas, boolean isCancel) {
            if (datas == null) {
                Log.e(TAG, "writeData: 写入的数据 datas = null");
                return;
            }
            setSendTimes(0);
            setSendDatas(datas);
            writeDatas(datas, isCancel);
        }
    }
}

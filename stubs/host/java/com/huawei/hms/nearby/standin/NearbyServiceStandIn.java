// Stand-in for HMS Core's bound nearby service (not HMS Core itself): accepts every call and reports one endpoint per scan.
package com.huawei.hms.nearby.standin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.nearby.WifiShareCallback;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.NearbyCommonClient;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallbackBinder;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.ScanEndpointCallbackBinder;
import com.huawei.hms.nearby.discovery.ScanEndpointInfo;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers the nearby service's binder calls with no radio work: int calls return 0, a scan at once
 * reports one fixed endpoint, connection requests at once report status 0, and sendData only
 * records the data per endpoint id in sentData.
 */
public class NearbyServiceStandIn extends Service {
    /** The action HMS Core's intent for "nearby.getNearbyService" carries. */
    public static final String ACTION = "nearby.getNearbyService";

    public final List<AppAuthInfo> registeredClients = new CopyOnWriteArrayList<>();
    public final Map<String, Data> sentData = new ConcurrentHashMap<>();

    private final NearbyCommonClient.Stub binder = new NearbyCommonClient.Stub() {
        @Override
        public void registerBinder(IBinder token, AppAuthInfo authInfo) {
            registeredClients.add(authInfo);
        }

        @Override
        public void unregisterBinder(IBinder token) {
        }

        @Override
        public int startScan(String name, ScanEndpointCallbackBinder callback, ScanOption options) throws RemoteException {
            // Unlike a real scan, which reports endpoints as they are found over the air, this
            // found callback fires inside startScan, before it returns.
            callback.notifyFound("standin-endpoint", new ScanEndpointInfo(name, "stand-in device"));
            return 0;
        }

        @Override
        public void stopScan(String name) {
        }

        @Override
        public int startBroadcasting(String name, String serviceId, ConnectCallbackBinder callback, BroadcastOption option) {
            return 0;
        }

        @Override
        public void stopBroadcasting(String name) {
        }

        @Override
        public void disconnectAll() {
        }

        @Override
        public int requestConnect(String name, String id, ConnectCallbackBinder callback) throws RemoteException {
            callback.notifyStatus(id, 0);
            return 0;
        }

        @Override
        public int requestConnect(String name, String id, ConnectCallbackBinder callback, ConnectOption option)
                throws RemoteException {
            callback.notifyStatus(id, 0);
            return 0;
        }

        @Override
        public int acceptConnect(String id, TransferCallback callback) {
            return 0;
        }

        @Override
        public int rejectConnect(String id) {
            return 0;
        }

        @Override
        public void disconnect(String id) {
        }

        @Override
        public int sendData(List<String> ids, Data data) {
            for (String id : ids) {
                sentData.put(id, data);
            }
            return 0;
        }

        @Override
        public int cancelDataTransfer(long id) {
            return 0;
        }

        @Override
        public void registerWifiShare() {
        }

        @Override
        public void unregisterWifiShare() {
        }

        @Override
        public void handleWifiShare(String name, WifiShareCallback callback) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

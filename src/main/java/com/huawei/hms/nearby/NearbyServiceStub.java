package com.huawei.hms.nearby;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.NearbyCommonClient;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallbackBinder;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.ScanEndpointCallbackBinder;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferCallback;

import java.util.List;

/**
 * In-process stub. Every remote method forwards to the client from NearbyClientFactory, so any
 * RemoteException comes from that client.
 */
public class NearbyServiceStub extends NearbyCommonClient.Stub {

    private NearbyCommonClient nearbyClient;

    /**
     * This receives the same context and name as NearbyServiceClient.getInstance, so the first
     * engine's values also select this client.
     */
    public NearbyServiceStub(Context context, String s) {
        nearbyClient = NearbyClientFactory.getInstance(context, s).getClient();
    }

    /**
     * Client registration and unregistration do nothing here and keep no state.
     */
    @Override
    public void unregisterClient(IBinder iBinder) throws RemoteException {

    }

    @Override
    public void disconnectAll() throws RemoteException {
        nearbyClient.disconnectAll();
    }

    @Override
    public void stopAll() throws RemoteException {
        nearbyClient.stopAll();
    }

    @Override
    public void release() throws RemoteException {
        nearbyClient.release();
    }

    @Override
    public void stopBroadcast(String endpointId) throws RemoteException {
        nearbyClient.stopBroadcast(endpointId);
    }

    @Override
    public void unregisterDataCallback(String endpointId) throws RemoteException {
        nearbyClient.unregisterDataCallback(endpointId);
    }

    @Override
    public void stopDiscovery(String s) throws RemoteException {
        nearbyClient.stopDiscovery(s);
    }

    @Override
    public int startScan(String serviceId, ScanEndpointCallbackBinder callbackBinder, ScanOption connectOption) throws RemoteException {
        return nearbyClient.startScan(serviceId, callbackBinder, connectOption);
    }

    @Override
    public int cancelTransfer(long transferId) throws RemoteException {
        return nearbyClient.cancelTransfer(transferId);
    }

    @Override
    public int rejectConnection(String endpointId) throws RemoteException {
        return nearbyClient.rejectConnection(endpointId);
    }

    @Override
    public int registerDataCallback(String endpointId, TransferCallback callback) throws RemoteException {
        return nearbyClient.registerDataCallback(endpointId, callback);
    }

    @Override
    public int connect(String serviceId, String endpointId, ConnectCallbackBinder callbackBinder) throws RemoteException {
        return nearbyClient.connect(serviceId, endpointId, callbackBinder);
    }

    @Override
    public int startBroadcast(String endpointId, String endpointName, ConnectCallbackBinder callbackBinder, BroadcastOption connectOption) throws RemoteException {
        return nearbyClient.startBroadcast(endpointId, endpointName, callbackBinder, connectOption);
    }

    /**
     * Wifi share callbacks pass straight through, keyed by endpoint.
     */
    @Override
    public void setWifiShareCallback(String endpointId, WifiShareCallback callback) throws RemoteException {
        nearbyClient.setWifiShareCallback(endpointId, callback);
    }

    @Override
    public int requestConnection(String endpointId, String endpointName, ConnectCallbackBinder callbackBinder, ConnectOption connectOption) throws RemoteException {
        return nearbyClient.requestConnection(endpointId, endpointName, callbackBinder, connectOption);
    }

    @Override
    public int sendDataToEndpoints(List<String> list, Data data) throws RemoteException {
        return nearbyClient.sendDataToEndpoints(list, data);
    }

    /**
     * Only a LocalNearbyClient exposes a transfer listener. Any other client yields null, and
     * TransferEngineImpl then records no sends.
     */
    public NearbyConnectionState getTransferListener(){
       if(nearbyClient instanceof LocalNearbyClient){
           return ((LocalNearbyClient)nearbyClient).getTransferListener();
       }else{
           return null;
       }
    }
    @Override
    public void registerClient(IBinder clientId, AppAuthInfo authInfo) throws RemoteException {

    }
}

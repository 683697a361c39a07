/*
 * Implements the NearbyCommonClient stub interface by forwarding in-process to a local
 * NearbyCommonClient obtained once, at construction, from NearbyClientFactory. Each forwarded
 * method passes its arguments through unchanged and returns the local client's result code or
 * nothing, so the stub adds no checks or translation of its own. It also exposes the local
 * client's connection state to NearbyServiceClient through getTransferListener.
 */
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

public class NearbyServiceStub extends NearbyCommonClient.Stub {

    private NearbyCommonClient nearbyClient;

    /**
     * The local client is resolved here and not reassigned, so it is fixed for this stub's
     * lifetime; the context and string go to NearbyClientFactory.getInstance as they stand.
     */
    public NearbyServiceStub(Context context, String s) {
        nearbyClient = NearbyClientFactory.getInstance(context, s).getLocalClient();
    }

    @Override
    public void unregisterBinder(IBinder iBinder) throws RemoteException {

    }

    @Override
    public void disconnectAll() throws RemoteException {
        nearbyClient.disconnectAll();
    }

    @Override
    public void registerWifiShare() throws RemoteException {
        nearbyClient.registerWifiShare();
    }

    @Override
    public void unregisterWifiShare() throws RemoteException {
        nearbyClient.unregisterWifiShare();
    }

    @Override
    public void stopBroadcasting(String endpointId) throws RemoteException {
        nearbyClient.stopBroadcasting(endpointId);
    }

    /**
     * Reached through NearbyServiceClient.unregisterDataCallback, which passes its id here.
     */
    @Override
    public void stopScan(String endpointId) throws RemoteException {
        nearbyClient.stopScan(endpointId);
    }

    /**
     * Forwards the string as given; NearbyServiceClient calls this from stopDiscovery with a
     * service id.
     */
    @Override
    public void disconnect(String s) throws RemoteException {
        nearbyClient.disconnect(s);
    }

    @Override
    public int startScan(String serviceId, ScanEndpointCallbackBinder callbackBinder, ScanOption connectOption) throws RemoteException {
        return nearbyClient.startScan(serviceId, callbackBinder, connectOption);
    }

    @Override
    public int cancelDataTransfer(long transferId) throws RemoteException {
        return nearbyClient.cancelDataTransfer(transferId);
    }

    @Override
    public int rejectConnect(String endpointId) throws RemoteException {
        return nearbyClient.rejectConnect(endpointId);
    }

    /**
     * Takes the TransferCallback alongside the endpoint; NearbyServiceClient exposes this call as
     * registerDataCallback.
     */
    @Override
    public int acceptConnect(String endpointId, TransferCallback callback) throws RemoteException {
        return nearbyClient.acceptConnect(endpointId, callback);
    }

    /**
     * Three-argument form taking a service id; the four-argument overload below takes an endpoint
     * name and ConnectOption instead.
     */
    @Override
    public int requestConnect(String serviceId, String endpointId, ConnectCallbackBinder callbackBinder) throws RemoteException {
        return nearbyClient.requestConnect(serviceId, endpointId, callbackBinder);
    }

    @Override
    public int startBroadcasting(String endpointId, String endpointName, ConnectCallbackBinder callbackBinder, BroadcastOption connectOption) throws RemoteException {
        return nearbyClient.startBroadcasting(endpointId, endpointName, callbackBinder, connectOption);
    }

    @Override
    public void handleWifiShare(String endpointId, WifiShareCallback callback) throws RemoteException {
        nearbyClient.handleWifiShare(endpointId, callback);
    }

    @Override
    public int requestConnect(String endpointId, String endpointName, ConnectCallbackBinder callbackBinder, ConnectOption connectOption) throws RemoteException {
        return nearbyClient.requestConnect(endpointId, endpointName, callbackBinder, connectOption);
    }

    @Override
    public int sendData(List<String> list, Data data) throws RemoteException {
        return nearbyClient.sendData(list, data);
    }

    /**
     * Returns the connection state only when the local client is a LocalNearbyClient; for any
     * other client it returns null, which TransferEngineImpl tolerates by skipping its
     * bookkeeping.
     */
    public NearbyConnectionState getTransferListener(){
       if(nearbyClient instanceof LocalNearbyClient){
           return ((LocalNearbyClient)nearbyClient).getConnectionState();
       }else{
           return null;
       }
    }
    @Override
    public void registerBinder(IBinder clientId, AppAuthInfo authInfo) throws RemoteException {

    }
}

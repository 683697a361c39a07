/*
 * Process-wide HuaweiApi client for Nearby connections that forwards each call to a
 * NearbyCommonClient.Stub, a NearbyServiceStub built from the first caller's context and name.
 * Methods return the delegate's integer result code unchanged and let RemoteException propagate;
 * callers such as TransferEngineImpl treat 0 as success. Several public names map to differently
 * named delegate calls, for example registerDataCallback to acceptConnect and
 * unregisterDataCallback to stopScan.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.os.RemoteException;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.nearby.common.NearbyCommonClient;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallbackBinder;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.ScanEndpointCallbackBinder;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferCallback;

import java.util.List;

public class NearbyServiceClient extends HuaweiApi {
    private static final Api API = new Api<>("nearby.connectin.api");

    private static final ClientFactory clientFactory = new ClientFactory();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile NearbyServiceClient instance;

    private NearbyCommonClient.Stub delegate;

    private NearbyServiceClient(Context context, String s) {
        super(context, API, null, clientFactory, 601201320);
        delegate = new NearbyServiceStub(context, s);
    }

    public int startScan(String s, ScanEndpointCallbackBinder callbackBinder, ScanOption option) throws RemoteException {
        return delegate.startScan(s, callbackBinder, option);
    }

    public int cancelTransfer(long transferId) throws RemoteException {
        return delegate.cancelDataTransfer(transferId);
    }

    public int rejectConnection(String endpointId) throws RemoteException {
        return delegate.rejectConnect(endpointId);
    }

    /**
     * Returns null when the delegate is not a NearbyServiceStub, or when that stub's own client
     * cannot supply connection state.
     */
    public NearbyConnectionState getTransferListener(){
        if(delegate instanceof NearbyServiceStub){
            return ((NearbyServiceStub)delegate).getTransferListener();
        }else{
            return null;
        }
    }

    public int registerDataCallback(String endpointId, TransferCallback callback) throws RemoteException {
        return delegate.acceptConnect(endpointId, callback);
    }

    /**
     * Three-argument overload of requestConnect; requestConnection below uses the four-argument
     * one with a ConnectOption.
     */
    public int connect(String serviceId, String endpointId, ConnectCallbackBinder callbackBinder) throws RemoteException {
        return delegate.requestConnect(serviceId, endpointId, callbackBinder);
    }

    public int startBroadcast(String endpointId, String endpointName, ConnectCallbackBinder callbackBinder, BroadcastOption connectOption) throws RemoteException {
        return delegate.startBroadcasting(endpointId, endpointName, callbackBinder, connectOption);
    }

    public int requestConnection(String endpointId, String endpointName, ConnectCallbackBinder callbackBinder, ConnectOption connectOption) throws RemoteException {
        return delegate.requestConnect(endpointId, endpointName, callbackBinder, connectOption);
    }

    public int sendDataToEndpoints(List<String> list, Data data) throws RemoteException {
        return delegate.sendData(list, data);
    }

    public void stopAll() throws RemoteException {
        delegate.disconnectAll();
    }

    public void stopDiscovery(String serviceId) throws RemoteException {
        delegate.disconnect(serviceId);
    }

    public void stopBroadcast(String serviceId) throws RemoteException {
        delegate.stopBroadcasting(serviceId);
    }

    public void unregisterDataCallback(String id) throws RemoteException {
        delegate.stopScan(id);
    }

    /**
     * Context and name matter only on the first call; once the instance exists, later arguments
     * are ignored and the same client is returned. The unsynchronized first check keeps the common
     * path lock-free, and the second check inside the lock stops two racing threads from each
     * creating a client.
     */
    public static NearbyServiceClient getInstance(Context context, String name) {
        if (instance == null) {
            synchronized (NearbyServiceClient.class) {
                if (instance == null) {
                    instance = new NearbyServiceClient(context, name);
                }
            }
        }
        return instance;
    }
}

/*
 * Forwards Nearby discovery, connection, transfer and Wi-Fi share calls to a remote
 * NearbyCommonClient that arrives through onConnected and is cleared by onDisconnected. Each
 * forwarding method holds lock and runs checkAvailable, which rejects the call while an HMS update
 * is pending and waits for the remote client, and only then delegates. startScan and
 * startBroadcasting also run checkPermissions, which can block until a permission request reports
 * back. The client, the updateChecked flag and the connection state are shared between caller
 * threads and the connection callbacks. lock guards the client handoff and permissionLock guards
 * the permission wait.
 */
package com.huawei.hms.nearby;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.NearbyCommonClient;
import com.huawei.hms.nearby.common.internal.PermissionResult;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallbackBinder;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.ScanEndpointCallbackBinder;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.framework.internal.FrameworkException;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.HMSPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocalNearbyClient implements NearbyCommonClient, NearbyClientFactory.ServiceConnectionNotify {
    private static final String TAG = "NearbyServiceProxy";
    /**
     * Checked on every API level; background location (Q and later) and the three Bluetooth
     * permissions (S and later) are added separately in checkPermissions.
     */
    private static final List<String> REQUIRED_PERMISSIONS = Collections.unmodifiableList(Arrays.asList(
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE,
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION));

    private Context context;
    private NearbyCommonClient client;
    private AppAuthInfo authInfo;
    /**
     * Receives restoreDiscovery after a connect and onServiceDisconnected after a disconnect, both
     * called after lock is released.
     */
    private NearbyConnectionState connectionState;

    /**
     * Identifies this client to the remote service: registered with authInfo in onConnected and
     * unregistered with the same instance in onDisconnected, so it must not change during the
     * object's lifetime.
     */
    private final IBinder token = new Binder();

    private final Object lock = new Object();

    /**
     * Callers already hold lock, which lock.wait requires; wait gives up the monitor entirely,
     * even when reentered, so onConnected can take lock, set client and notify.
     */
    private void checkAvailable() throws FrameworkException {
        synchronized (lock) {
            try {
                // The update check repeats on every call until it passes once; a pending update
                // throws status 10 if the update page couldn't be shown and status 8 if it could,
                // so the current call fails either way.
                if (!updateChecked && HmsUpgradeHelper.getInstance().isUpdateNeeded(context)) {
                    HmsLogger.info(TAG, "Need update Hms core.");
                    if (!HmsUpgradeHelper.getInstance()
                        .downloadHmsIfNeeded(context, LocalNearbyClient::logUpdateResult)) {
                        throw new FrameworkException(new Status(10,
                            "update failed, because no activity incoming, can't pop update page"));
                    }
                    throw new FrameworkException(new Status(8,
                        "Need update HMS Framework."));
                }
                // Reached only when no update is pending, so later calls skip the update check.
                updateChecked = true;
                if (client == null) {
                    HmsLogger.info(TAG, "binder null, start to wait.");
                    // Waiting here would block the UI thread for up to 20 seconds, so a
                    // main-looper call with no client fails at once with status 10.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new FrameworkException(
                            new Status(10, "can't call this api on ui thread."));
                    }
                    NearbyClientFactory.getInstance(context, "nearby.getNearbyService").connect();
                    // Woken by notifyAll in onConnected or after 20000 ms; a timeout or an
                    // interrupt falls through to the null check below, which throws status 8.
                    lock.wait(20000);
                }
            } catch (InterruptedException e) {
                HmsLogger.info(TAG, "Syn Check Service Status InterruptedException");
            }
            if (client == null) {
                throw new FrameworkException(new Status(8, "can't get Nearby Service."));
            }
        }
    }

    /**
     * Only logs whether the update flow reported code 0.
     */
    private static void logUpdateResult(int resultCode) {
        HmsLogger.info(TAG, "update hms is " + (resultCode == 0));
    }

    public LocalNearbyClient(Context context, AppAuthInfo authInfo) {
        this.authInfo = authInfo;
        this.context = context;
        connectionState = new NearbyConnectionState(context, this);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }



    @Override
    public void registerBinder(IBinder token, AppAuthInfo authInfo) throws RemoteException {

    }

    @Override
    public void unregisterBinder(IBinder token) throws RemoteException {

    }

    @Override
    public void onConnected(NearbyCommonClient commonClient) {
        synchronized (lock) {
            try {
                // Assigns the new client and registers token with authInfo, then wakes every
                // thread blocked in checkAvailable.
                client = commonClient;
                client.registerBinder(token, authInfo);
                lock.notifyAll();
                HmsLogger.info(TAG, "get service right, notifyAll wait.");
            } catch (RemoteException e) {
                HmsLogger.error(TAG, "registerClient error, " + e.getMessage());
            }
        }
        // Runs after lock is released and even when registerBinder threw.
        connectionState.restoreDiscovery();
    }

    @Override
    public void onDisconnected() {
        synchronized (lock) {
            try {
                if (client != null) {
                    client.unregisterBinder(token);
                }
            } catch (RemoteException e) {
                HmsLogger.info(TAG, "unregisterClient error, " + e.getMessage());
            }
            // Cleared even if unregisterBinder failed, so the next call reconnects through
            // checkAvailable and waits again.
            client = null;
        }
        connectionState.onServiceDisconnected();
    }

    public NearbyConnectionState getConnectionState() {
        return connectionState;
    }

    @Override
    public int startScan(String name, ScanEndpointCallbackBinder binder, ScanOption options) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_DISC][SDK]startScan(), serviceId=" + name);
            checkAvailable();
            HmsLogger.info(TAG, "synCheckServiceStatus end");
            // Unlike the connection and transfer methods, scanning and broadcasting also check
            // permissions, and that can block on the permission request while lock stays held.
            checkPermissions();
            HmsLogger.info(TAG, "synCheckServicePermission end");
            return client.startScan(name, binder, options);
        }
    }

    @Override
    public void stopScan(String name) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_DISC][SDK]stopScan(), serviceId=" + name);
            checkAvailable();
            client.stopScan(name);
        }
    }

    @Override
    public int startBroadcasting(String name, String serviceId, ConnectCallbackBinder binder,
                                 BroadcastOption option) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_DISC][SDK]startBroadcasting(), serviceId=" + serviceId);
            checkAvailable();
            HmsLogger.info(TAG, "synCheckServiceStatus end");
            checkPermissions();
            HmsLogger.info(TAG, "synCheckServicePermission end");
            return client.startBroadcasting(name, serviceId, binder, option);
        }
    }

    @Override
    public void stopBroadcasting(String name) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_DISC][SDK]stopBroadcasting(), serviceId=" + name);
            checkAvailable();
            client.stopBroadcasting(name);
        }
    }

    @Override
    public void disconnectAll() throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_DISC][SDK]disconnectAll()");
            checkAvailable();
            client.disconnectAll();
        }
    }

    @Override
    public int requestConnect(String name, String id, ConnectCallbackBinder binder) throws RemoteException {

        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_CONN][SDK]requestConnect(), endpointId=" + id);
            checkAvailable();
            return client.requestConnect(name, id, binder);
        }
    }

    @Override
    public int requestConnect(String name, String id, ConnectCallbackBinder binder,
                              ConnectOption connectOption) throws RemoteException {

        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_CONN][SDK]requestConnect(), endpointId=" + id);
            checkAvailable();
            return client.requestConnect(name, id, binder, connectOption);
        }
    }

    @Override
    public int acceptConnect(String id, TransferCallback binder) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_CONN][SDK]acceptConnect(), endpointId=" + id);
            checkAvailable();
            return client.acceptConnect(id, binder);
        }
    }

    @Override
    public int rejectConnect(String id) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_CONN][SDK]rejectConnect(), endpointId=" + id);
            checkAvailable();
            return client.rejectConnect(id);
        }
    }

    @Override
    public void disconnect(String id) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_CONN][SDK]disconnect(), endpointId=" + id);
            checkAvailable();
            client.disconnect(id);
        }
    }

    @Override
    public int sendData(List<String> id, Data data) throws RemoteException {
        synchronized (lock) {
            // data must be non-null, because its id is read for this log before checkAvailable
            // runs.
            HmsLogger.debug(TAG, "[NEARBY_TRANS][SDK]sendData(), dataId=" + data.getId());
            checkAvailable();
            return client.sendData(id, data);
        }
    }

    @Override
    public int cancelDataTransfer(long id) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_TRANS][SDK]cancelDataTransfer(), dataId=" + id);
            checkAvailable();
            return client.cancelDataTransfer(id);
        }
    }

    @Override
    public void registerWifiShare() throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_WIFISHARE][SDK]registerWifiShare()");
            checkAvailable();
            client.registerWifiShare();
        }
    }

    @Override
    public void unregisterWifiShare() throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_WIFISHARE][SDK]unregisterWifiShare()");
            checkAvailable();
            client.unregisterWifiShare();
        }
    }

    @Override
    public void handleWifiShare(String name, WifiShareCallback callback) throws RemoteException {
        synchronized (lock) {
            HmsLogger.debug(TAG, "[NEARBY_WIFISHARE][SDK]handleWifiShare()");
            checkAvailable();
            client.handleWifiShare(name, callback);
        }
    }

    // check need apply permission
    private void checkPermissions() {
        HmsLogger.info(TAG, "synCheckServicePermission");
        // Permissions are checked against the HMS package name from HMSPackageManager, not against
        // this app's own package.
        PackageManager packageManager = context.getPackageManager();
        HMSPackageManager hMSPackageManager = HMSPackageManager.getInstance(context);
        String appName = hMSPackageManager.getHMSPackageName();
        synchronized (permissionLock) {
            List<String> permissionsNotGranted = new ArrayList<>();
            for (String permission : REQUIRED_PERMISSIONS) {
                if (packageManager.checkPermission(permission, appName) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permission);
                }
            }
            // For example, on an S device where only BLUETOOTH_SCAN is missing, the list ends with
            // that single entry and one request asks for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && packageManager.checkPermission(permission.ACCESS_BACKGROUND_LOCATION,
                    appName) != PackageManager.PERMISSION_GRANTED) {
                permissionsNotGranted.add(permission.ACCESS_BACKGROUND_LOCATION);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (packageManager.checkPermission(permission.BLUETOOTH_SCAN,
                        appName) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permission.BLUETOOTH_SCAN);
                }
                if (packageManager.checkPermission(permission.BLUETOOTH_ADVERTISE,
                        appName) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permission.BLUETOOTH_ADVERTISE);
                }
                if (packageManager.checkPermission(permission.BLUETOOTH_CONNECT,
                        appName) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permission.BLUETOOTH_CONNECT);
                }
            }
            HmsLogger.info(TAG, "permissionsNotGranted : " +
                    Arrays.toString(permissionsNotGranted.toArray(new String[]{})));
            // The request's outcome is only logged; once a callback fires, the caller goes on
            // whether the permissions were granted or denied.
            if (!permissionsNotGranted.isEmpty()) {
                // Both callbacks need permissionLock, which this thread holds until it waits, so
                // the flag can't be set and notified before the loop begins waiting; an interrupt
                // is caught and the wait resumes.
                AtomicBoolean doneSignal = new AtomicBoolean(false);
                NearbyApiFactory.getApi(context).requestPermissions(permissionsNotGranted)
                        .addOnSuccessListener(permissionResult -> onPermissionResult(doneSignal, permissionResult))
                        .addOnFailureListener(exception -> onPermissionFailure(doneSignal, exception));
                // Block until one of the callbacks above reports the outcome.
                while (!doneSignal.get()) {
                    try {
                        permissionLock.wait();
                    } catch (InterruptedException e) {
                        HmsLogger.info(TAG, "Syn Check Service Permission InterruptedException");
                    }
                }
            }
        }
    }

    /**
     * Marks the request done and wakes the waiter in checkPermissions, then logs the result code
     * and the granted and denied lists.
     */
    private void onPermissionResult(AtomicBoolean doneSignal, PermissionResult permissionResult) {
        synchronized (this.permissionLock) {
            doneSignal.set(true);
            this.permissionLock.notifyAll();
            HmsLogger.info(TAG, "Syn Check Service Permission Success");
            HmsLogger.info(TAG, "resultCode : " + permissionResult.getResultCode());
            HmsLogger.info(TAG, "GrantedPermissions : " +
                    Arrays.toString(permissionResult.getGrantedPermissions().toArray(new String[] {})));
            HmsLogger.info(TAG, "DeniedPermissions : " +
                    Arrays.toString(permissionResult.getDeniedPermissions().toArray(new String[] {})));
        }
    }

    /**
     * The status code is logged only for an ApiException; any failure still ends the wait in
     * checkPermissions.
     */
    private void onPermissionFailure(AtomicBoolean doneSignal, Exception exception) {
        if (exception instanceof ApiException) {
            HmsLogger.info(TAG, "resultCode : " + ((ApiException) exception).getStatusCode());
        }
        synchronized (this.permissionLock) {
            doneSignal.set(true);
            this.permissionLock.notifyAll();
            HmsLogger.info(TAG, "Syn Check Service Permission Failure");
        }
    }

    /**
     * Set once checkAvailable finds no update pending; read and written only while lock is held.
     */
    private boolean updateChecked = false;
    /**
     * Separate from lock so the permission callbacks can take it and notify while a caller still
     * holds lock.
     */
    private final Object permissionLock = new Object();

}

/*
 * Hand-written Binder IPC interface for the nearby service, with a Stub that dispatches incoming
 * transactions and a Proxy that marshals outgoing ones. Each method has a fixed index from 0 to
 * 16, which is added to FIRST_CALL_TRANSACTION to form its transaction code. Proxy and onTransact
 * must agree on both the index and the order of values written. Nullable parcelables travel as an
 * int flag followed by the object, and callbacks travel as strong binders. Every reply holds an
 * exception header and an int result, which void methods ignore.
 */
package com.huawei.hms.nearby.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.nearby.WifiShareCallback;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallbackBinder;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.ScanEndpointCallbackBinder;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferCallback;

import java.util.List;

/**
 * IPC interface of the nearby service: discovery, connection, transfer and wifi share calls.
 */
public interface NearbyCommonClient extends IInterface {
    /**
     * Index 0. authInfo may be null; it is then sent as the 0 flag alone.
     */
    void registerBinder(IBinder token, AppAuthInfo authInfo) throws RemoteException;

    void unregisterBinder(IBinder token) throws RemoteException;

    int startScan(String name, ScanEndpointCallbackBinder binder, ScanOption options) throws RemoteException;

    void stopScan(String name) throws RemoteException;

    int startBroadcasting(String name, String serviceId, ConnectCallbackBinder binder, BroadcastOption option)
            throws RemoteException;

    void stopBroadcasting(String name) throws RemoteException;

    void disconnectAll() throws RemoteException;

    int requestConnect(String name, String id, ConnectCallbackBinder binder) throws RemoteException;

    int requestConnect(String name, String id, ConnectCallbackBinder binder, ConnectOption connectOption)
            throws RemoteException;

    int acceptConnect(String id, TransferCallback binder) throws RemoteException;

    int rejectConnect(String id) throws RemoteException;

    void disconnect(String id) throws RemoteException;

    int sendData(List<String> id, Data data) throws RemoteException;

    int cancelDataTransfer(long id) throws RemoteException;

    void registerWifiShare() throws RemoteException;

    void unregisterWifiShare() throws RemoteException;

    void handleWifiShare(String name, WifiShareCallback callback) throws RemoteException;

    /**
     * Service side of the interface; asInterface gives the local object or a marshalling proxy.
     */
    abstract class Stub extends Binder implements NearbyCommonClient {
        /**
         * Interface token that each proxy call writes and enforceInterface checks. Both sides must
         * use the same string, or the check throws.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.nearby.common.INearbyCommonClient";

        public Stub() {
            // attachInterface lets queryLocalInterface find this object, so a caller in the same
            // process gets it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub when the binder lives in this process,
         * and otherwise a Proxy that sends each call through transact.
         */
        public static NearbyCommonClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof NearbyCommonClient) {
                return (NearbyCommonClient) iface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Counterpart of Proxy.writeNullable: a 0 flag means null, and any other value means the
         * object's fields follow.
         */
        private static <T> T readNullable(Parcel data, Parcelable.Creator<T> creator) {
            return data.readInt() != 0 ? creator.createFromParcel(data) : null;
        }

        /**
         * Lets a null callback be written as a null binder instead of failing on asBinder.
         */
        private static IBinder binderOf(IInterface iface) {
            return iface == null ? null : iface.asBinder();
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query carries no interface token, so it is answered before
            // enforceInterface runs.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this range go to Binder's default handling before the token is read.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 17) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws when the parcel's token differs from DESCRIPTOR, so the reads below only run
            // on parcels written for this interface.
            data.enforceInterface(DESCRIPTOR);
            // Void methods leave result at 0, but it is still written, so every reply has the
            // shape the Proxy reads.
            int result = 0;
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    // Values are read in the order the Proxy wrote them; a read out of place would
                    // misparse every value after it.
                    registerBinder(data.readStrongBinder(), readNullable(data, AppAuthInfo.CREATOR));
                    break;
                case 1:
                    unregisterBinder(data.readStrongBinder());
                    break;
                case 2:
                    // The callback arrives as a binder and is wrapped by its own Stub's
                    // asInterface, giving either the local object or a proxy back to the caller's
                    // callback, and null for a null binder.
                    result = startScan(data.readString(),
                            ScanEndpointCallbackBinder.ScanEndpointCallbackStub.asInterface(data.readStrongBinder()),
                            readNullable(data, ScanOption.CREATOR));
                    break;
                case 3:
                    stopScan(data.readString());
                    break;
                case 4:
                    result = startBroadcasting(data.readString(), data.readString(),
                            ConnectCallbackBinder.ConnectCallbackStub.asInterface(data.readStrongBinder()),
                            readNullable(data, BroadcastOption.CREATOR));
                    break;
                case 5:
                    stopBroadcasting(data.readString());
                    break;
                case 6:
                    disconnectAll();
                    break;
                case 7:
                    // Indices 7 and 8 are the two requestConnect overloads. Only 8 reads a
                    // trailing ConnectOption, so the two cannot share a code.
                    result = requestConnect(data.readString(), data.readString(),
                            ConnectCallbackBinder.ConnectCallbackStub.asInterface(data.readStrongBinder()));
                    break;
                case 8:
                    result = requestConnect(data.readString(), data.readString(),
                            ConnectCallbackBinder.ConnectCallbackStub.asInterface(data.readStrongBinder()),
                            readNullable(data, ConnectOption.CREATOR));
                    break;
                case 9:
                    result = acceptConnect(data.readString(), TransferCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 10:
                    result = rejectConnect(data.readString());
                    break;
                case 11:
                    disconnect(data.readString());
                    break;
                case 12:
                    // createStringArrayList mirrors the proxy's writeStringList, and a list
                    // written as null comes back as null.
                    result = sendData(data.createStringArrayList(), readNullable(data, Data.CREATOR));
                    break;
                case 13:
                    // Transfer ids are longs, read with readLong to match the proxy's writeLong.
                    result = cancelDataTransfer(data.readLong());
                    break;
                case 14:
                    registerWifiShare();
                    break;
                case 15:
                    unregisterWifiShare();
                    break;
                case 16:
                    handleWifiShare(data.readString(),
                            WifiShareCallback.WifiShareCallbackStub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // The no-exception header is what the proxy's readException consumes before it reads
            // the int result.
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        /**
         * Client side, used when the service lives in another process. Each method writes the
         * token, then its arguments in a fixed order, then sends them under its index.
         */
        private static class Proxy implements NearbyCommonClient {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Every request begins with the interface token that onTransact enforces.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Writes a 1 flag and then the object's fields, or a lone 0 for null; the Stub's
             * readNullable reads the same layout.
             */
            private static void writeNullable(Parcel data, Parcelable value) {
                if (value != null) {
                    data.writeInt(1);
                    value.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            // Sends the call, rethrows a remote exception and returns the int result
            private int call(int index, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                // transact runs synchronously with flags 0, so the reply is filled before it is
                // read. The finally block recycles both parcels, so callers must not touch data
                // after call returns.
                try {
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply before the int is
                    // read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerBinder(IBinder token, AppAuthInfo authInfo) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(token);
                writeNullable(data, authInfo);
                // The returned int is discarded; for void methods the Stub always writes 0.
                call(0, data);
            }

            @Override
            public void unregisterBinder(IBinder token) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(token);
                call(1, data);
            }

            @Override
            public int startScan(String name, ScanEndpointCallbackBinder binder, ScanOption options) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                data.writeStrongBinder(binderOf(binder));
                writeNullable(data, options);
                return call(2, data);
            }

            @Override
            public void stopScan(String name) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                call(3, data);
            }

            @Override
            public int startBroadcasting(String name, String serviceId, ConnectCallbackBinder binder,
                                         BroadcastOption option) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                data.writeString(serviceId);
                data.writeStrongBinder(binderOf(binder));
                writeNullable(data, option);
                return call(4, data);
            }

            @Override
            public void stopBroadcasting(String name) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                call(5, data);
            }

            @Override
            public void disconnectAll() throws RemoteException {
                // Calls without arguments send only the interface token.
                call(6, start());
            }

            @Override
            public int requestConnect(String name, String id, ConnectCallbackBinder binder) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                data.writeString(id);
                data.writeStrongBinder(binderOf(binder));
                // Writes no ConnectOption, matching case 7 on the Stub side; the four-argument
                // overload uses index 8.
                return call(7, data);
            }

            @Override
            public int requestConnect(String name, String id, ConnectCallbackBinder binder,
                                      ConnectOption connectOption) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                data.writeString(id);
                data.writeStrongBinder(binderOf(binder));
                writeNullable(data, connectOption);
                return call(8, data);
            }

            @Override
            public int acceptConnect(String id, TransferCallback binder) throws RemoteException {
                Parcel data = start();
                data.writeString(id);
                data.writeStrongBinder(binderOf(binder));
                return call(9, data);
            }

            @Override
            public int rejectConnect(String id) throws RemoteException {
                Parcel data = start();
                data.writeString(id);
                return call(10, data);
            }

            @Override
            public void disconnect(String id) throws RemoteException {
                Parcel data = start();
                data.writeString(id);
                call(11, data);
            }

            @Override
            public int sendData(List<String> id, Data value) throws RemoteException {
                Parcel data = start();
                // Recipient ids first, then the Data flag and body, which is the order case 12
                // reads.
                data.writeStringList(id);
                writeNullable(data, value);
                return call(12, data);
            }

            @Override
            public int cancelDataTransfer(long id) throws RemoteException {
                Parcel data = start();
                data.writeLong(id);
                // Sent as a long so it matches the readLong in case 13; an int here would shift
                // the reply's layout.
                return call(13, data);
            }

            @Override
            public void registerWifiShare() throws RemoteException {
                call(14, start());
            }

            @Override
            public void unregisterWifiShare() throws RemoteException {
                call(15, start());
            }

            @Override
            public void handleWifiShare(String name, WifiShareCallback callback) throws RemoteException {
                Parcel data = start();
                data.writeString(name);
                // binderOf sends null when no callback is given, and the Stub's asInterface then
                // yields null.
                data.writeStrongBinder(binderOf(callback));
                call(16, data);
            }
        }
    }
}

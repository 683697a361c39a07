/*
 * Binder interface through which payload arrivals and transfer updates are reported across
 * processes. Stub is the receiving side: asInterface returns the local object when the binder
 * lives in this process and otherwise wraps it in Proxy. Proxy marshals each call into a parcel
 * and transacts. Both sides share one wire layout: the interface token, the endpoint id, then an
 * int presence flag followed by the parcelable when the flag is non-zero.
 */
package com.huawei.hms.nearby.transfer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * IPC callback through which the service reports received payloads and transfer progress.
 */
public interface TransferCallback extends IInterface {
    void onDataReceived(String endpointId, Data data) throws RemoteException;

    void onTransferUpdate(String endpointId, TransferStateUpdate update) throws RemoteException;

    /**
     * Codes: 1 data received, 2 transfer update; parcelables follow a presence flag.
     */
    abstract class Stub extends Binder implements TransferCallback {
        private static final String DESCRIPTOR = "com.huawei.hms.nearby.transfer.ITransferCallback";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so callers in
            // the same process skip the parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        public static TransferCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A match means the binder is local; a remote binder returns null here and falls
            // through to the proxy.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof TransferCallback) {
                return (TransferCallback) iface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static <T> T readNullable(Parcel data, Parcelable.Creator<T> creator) {
            // Mirrors Proxy.call: 0 means the argument was null, and any other int means the
            // object follows in the parcel.
            return data.readInt() != 0 ? creator.createFromParcel(data) : null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the standard interface query with the descriptor string.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    // Throws SecurityException if the parcel's leading token is not this
                    // descriptor, so a mismatched caller is rejected before any field is read.
                    data.enforceInterface(DESCRIPTOR);
                    onDataReceived(data.readString(), readNullable(data, Data.CREATOR));
                    // Writes the no-exception header that the proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onTransferUpdate(data.readString(), readNullable(data, TransferStateUpdate.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall to Binder's default handling, which returns false for
                    // codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements TransferCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onDataReceived(String endpointId, Data value) throws RemoteException {
                call(1, endpointId, value);
            }

            @Override
            public void onTransferUpdate(String endpointId, TransferStateUpdate update) throws RemoteException {
                call(2, endpointId, update);
            }

            private void call(int code, String endpointId, Parcelable value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(endpointId);
                    if (value != null) {
                        data.writeInt(1);
                        value.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes a blocking call that waits for the reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

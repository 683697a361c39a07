/*
 * Defines a Binder IPC callback for endpoints found or lost during scanning, along with both ends
 * of its transport. ScanEndpointCallbackStub.asInterface returns the stub itself for an in-process
 * binder and wraps any other binder in ScanEndpointCallbackProxy. The proxy writes the interface
 * token, the endpoint ID and an optional ScanEndpointInfo into a parcel and sends it with code 1
 * for found or 2 for lost. The stub's onTransact verifies the token, reads the same fields in the
 * same order and calls the subclass's notifyFound or notifyLost.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Define the search terminal IPC call interface
 */
public interface ScanEndpointCallbackBinder extends IInterface {
    /**
     * Notifies nearby discovery module of discovering another device.
     *
     * @param endpointId endpoint ID
     * @param info information about the endpoint
     * @throws RemoteException remote exception
     */
    void notifyFound(String endpointId, ScanEndpointInfo info)
            throws RemoteException;

    /**
     * Notifies nearby discovery module that the device disappears.
     *
     * @param endpointId endpoint ID
     * @throws RemoteException remote exception
     */
    void notifyLost(String endpointId) throws RemoteException;

    /**
     * Reads parcelables that are preceded by a presence flag
     */
    class ScanParcelHelper {
        /**
         * Reads the presence flag that precedes an optional parcelable. Nonzero means the object
         * follows and is built by the creator; 0 means null with nothing further consumed.
         */
        private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }

    /**
     * Stub IScan Endpoint Callback
     */
    abstract class ScanEndpointCallbackStub extends Binder implements ScanEndpointCallbackBinder {
        public ScanEndpointCallbackStub() {
            // Registering under the descriptor lets queryLocalInterface hand back this stub to
            // asInterface for callers in the same process.
            attachInterface(this, "com.huawei.hms.nearby.discovery.IScanEndpointCallback");
        }

        public static ScanEndpointCallbackBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Null here means the binder belongs to another process, so calls must be parceled
            // through a proxy.
            IInterface iface = obj.queryLocalInterface("com.huawei.hms.nearby.discovery.IScanEndpointCallback");
            if (iface != null && iface instanceof ScanEndpointCallbackBinder) {
                return (ScanEndpointCallbackBinder) iface;
            }
            return new ScanEndpointCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // enforceInterface checks the token on every user call code and throws on a mismatch,
            // so only parcels written for this descriptor are dispatched.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.huawei.hms.nearby.discovery.IScanEndpointCallback");
            }
            // Code 1 reads the endpoint ID and then the flagged ScanEndpointInfo; code 2 reads
            // only the endpoint ID. Both orders must match the proxy's writes exactly.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.huawei.hms.nearby.discovery.IScanEndpointCallback");
                    return true;
                case 1:
                    notifyFound(data.readString(), ScanParcelHelper.readNullableParcelable(data, ScanEndpointInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                case 2:
                    notifyLost(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    break;
            }

            // Unhandled codes fall through to Binder's default handling, which returns false for
            // codes it does not recognise.
            return super.onTransact(code, data, reply, flags);
        }

        private static class ScanEndpointCallbackProxy implements ScanEndpointCallbackBinder {
            private IBinder remote;

            ScanEndpointCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyFound(String endpointId, ScanEndpointInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.nearby.discovery.IScanEndpointCallback");
                data.writeString(endpointId);
                // A null info is sent as flag 0 with no body; the stub's helper turns that back
                // into null.
                if (info != null) {
                    data.writeInt(1);
                    info.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(1, data);
            }

            @Override
            public void notifyLost(String endpointId) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.nearby.discovery.IScanEndpointCallback");
                data.writeString(endpointId);
                // Code 2 pairs with the stub's lost branch.
                call(2, data);
            }

            // Sends the prepared request and recycles both parcels
            private void call(int code, Parcel data) throws RemoteException {
                // Flags 0 make this a blocking call, and readException rethrows any exception the
                // stub wrote. Both parcels are recycled in finally whether or not the call throws.
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Defines a Binder IPC callback for connection events, along with both ends of its transport. A
 * caller turns an IBinder into the interface through ConnectCallbackStub.asInterface. That returns
 * the stub itself when the binder lives in this process, and otherwise wraps the binder in
 * ConnectCallbackProxy. Each proxy method writes the interface token, the endpoint ID and its
 * arguments into a parcel, then sends it with a fixed transaction code. The stub's onTransact
 * checks the token, reads the fields back in the same order and calls the matching abstract method
 * on the subclass. An optional parcelable travels as an int flag, 1 or 0, followed by the object
 * only when the flag is 1.
 */
package com.huawei.hms.nearby.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Define the nearby connection IPC call interface
 */
public interface ConnectCallbackBinder extends IInterface {
    /**
     * Notifies nearby discovery module that connection has been initiated.
     *
     * @param endpointId endpoint ID
     * @param info information about the endpoint
     * @throws RemoteException remote exception
     */
    void notifyConnectInitiated(String endpointId, ConnectInfo info)
            throws RemoteException;

    /**
     * Notifies nearby discovery module that connection has been disconnected.
     *
     * @param endpointId endpoint ID
     * @throws RemoteException remote exception
     */
    void notifyDisconnected(String endpointId) throws RemoteException;

    /**
     * Notifies nearby discovery module of the status of the connection.
     *
     * @param endpointId endpoint ID
     * @param statusCode status code
     * @throws RemoteException remote exception
     */
    void notifyStatus(String endpointId, int statusCode) throws RemoteException;


    /**
     * Notifies nearby discovery module the channel changed of the connection.
     *
     * @param endpointId endpoint ID
     * @param stateCode status code
     * @param policy the channel currently used by the connection
     * @throws RemoteException remote exception
     */
    void notifyChannelChanged(String endpointId, int stateCode, ChannelPolicy policy) throws RemoteException;

    /**
     * Reads parcelables that are preceded by a presence flag
     */
    class ConnectParcelHelper {
        /**
         * Reads the int flag that the proxy writes before an optional parcelable. Any nonzero
         * value means the object follows and is built by the creator. A value of 0 yields null and
         * consumes nothing more, so both sides must keep this flag-then-object layout.
         */
        private static <T> T readNullableParcelable(Parcel data, Parcelable.Creator<T> creator) {
            if (data.readInt() != 0) {
                return creator.createFromParcel(data);
            }
            return null;
        }
    }

    /**
     * Stub IConnect Callback
     */
    abstract class ConnectCallbackStub extends Binder implements ConnectCallbackBinder {
        public ConnectCallbackStub() {
            // Registers this stub under the descriptor string, so queryLocalInterface on this
            // binder returns it and asInterface can skip the proxy for in-process callers.
            attachInterface(this, "com.huawei.hms.nearby.discovery.IConnectCallback");
        }

        public static ConnectCallbackBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local interface exists only when the binder is a stub in this process, so calls go
            // straight to it without parceling. A remote binder returns null here and gets a proxy
            // instead.
            IInterface iface = obj.queryLocalInterface("com.huawei.hms.nearby.discovery.IConnectCallback");
            if (iface != null && iface instanceof ConnectCallbackBinder) {
                return (ConnectCallbackBinder) iface;
            }
            return new ConnectCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the interface token. enforceInterface reads it and throws
            // if it differs from the descriptor, so a parcel meant for another interface never
            // reaches the switch.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.huawei.hms.nearby.discovery.IConnectCallback");
            }

            // Codes map as 1 connect initiated, 2 channel changed, 3 disconnected and 4 status,
            // and each must match the code its proxy method sends. Reads must follow that method's
            // write order; for example, code 2 reads the endpoint ID, then the state int, then the
            // flagged ChannelPolicy.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.huawei.hms.nearby.discovery.IConnectCallback");
                    return true;
                case 1:
                    notifyConnectInitiated(data.readString(), ConnectParcelHelper.readNullableParcelable(data, ConnectInfo.CREATOR));
                    // Writes the success header that the proxy's readException consumes on the
                    // other side.
                    reply.writeNoException();
                    return true;
                case 3:
                    notifyDisconnected(data.readString());
                    reply.writeNoException();
                    return true;
                case 4:
                    notifyStatus(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    notifyChannelChanged(data.readString(), data.readInt(), ConnectParcelHelper.readNullableParcelable(data, ChannelPolicy.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    break;
            }

            // Any other code goes to Binder's default handling, which returns false for codes it
            // does not know.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side view of a remote callback: each method serializes its arguments into a new
         * parcel and passes it to call with the code the stub expects.
         */
        private static class ConnectCallbackProxy implements ConnectCallbackBinder {
            private IBinder remote;

            ConnectCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyConnectInitiated(String endpointId, ConnectInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.nearby.discovery.IConnectCallback");
                data.writeString(endpointId);
                // A null info is sent as flag 0 with no body, which the stub's helper turns back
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
            public void notifyDisconnected(String endpointId) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.nearby.discovery.IConnectCallback");
                data.writeString(endpointId);
                call(3, data);
            }

            @Override
            public void notifyStatus(String endpointId, int statusCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.nearby.discovery.IConnectCallback");
                data.writeString(endpointId);
                data.writeInt(statusCode);
                call(4, data);
            }

            @Override
            public void notifyChannelChanged(String endpointId, int stateCode, ChannelPolicy policy)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.nearby.discovery.IConnectCallback");
                data.writeString(endpointId);
                data.writeInt(stateCode);
                // Same optional layout as info above; here the flag follows the endpoint ID and
                // the state int.
                if (policy != null) {
                    data.writeInt(1);
                    policy.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(2, data);
            }

            // Sends the prepared request and recycles both parcels
            private void call(int code, Parcel data) throws RemoteException {
                // Flags 0 make transact a blocking call, so the reply is filled when it returns,
                // and readException rethrows any exception the stub recorded. The finally block
                // recycles both parcels even when either call throws, so callers must not use data
                // after call.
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

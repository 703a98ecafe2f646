/*
 * Defines a Binder interface with two calls: msgReceived takes a byte array and an int, and
 * notify_mqtt_connect_status takes an int. Stub is the receiving side; its onTransact decodes the
 * transaction code, reads the arguments in order and calls the implementation. Proxy is the
 * sending side; it writes the token and arguments into a Parcel and calls transact on the remote
 * binder. asInterface picks between the two. A process-wide default implementation, which can be
 * set only once, takes calls that a Proxy's transact reports as not handled, and Default supplies
 * empty bodies.
 */
package android.os;

public interface IBYDCloudMqttListener extends IInterface {
    void msgReceived(byte[] topic, int result) throws RemoteException;

    void notify_mqtt_connect_status(int status) throws RemoteException;

    public static abstract class Stub extends Binder implements IBYDCloudMqttListener {
        /**
         * Every request is written with this token first and checked with enforceInterface on
         * receipt, so both sides must use exactly this string.
         */
        private static final String DESCRIPTOR = "android.os.IBYDCloudMqttListener";
        /**
         * These codes must match between Proxy and onTransact. They start at 1, the first code
         * Binder allows for user calls.
         */
        public static final int TRANSACTION_msgReceived = 1;
        public static final int TRANSACTION_notify_mqtt_connect_status = 2;

        public static IBYDCloudMqttListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Once a default is set, any further call throws, even a call with null. A null argument
         * returns false and sets nothing, and nothing can clear the default. For example,
         * setDefaultImpl(a) returns true, and a later setDefaultImpl(b) throws
         * IllegalStateException.
         */
        public static boolean setDefaultImpl(IBYDCloudMqttListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static class Proxy implements IBYDCloudMqttListener {
            /**
             * The field is static, so one default is shared by every Proxy in the process.
             */
            public static IBYDCloudMqttListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // android.os.IBYDCloudMqttListener
            public void msgReceived(byte[] topic, int result) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block even if
                // transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The write order of token, byte array and then int must match onTransact,
                    // which reads createByteArray before readInt.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(topic);
                    _data.writeInt(result);
                    // Only when transact returns false and a default is set does the call run
                    // locally on the default. Otherwise readException rethrows any exception the
                    // remote wrote.
                    if (this.mRemote.transact(TRANSACTION_msgReceived, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().msgReceived(topic, result);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // android.os.IBYDCloudMqttListener
            public void notify_mqtt_connect_status(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(status);
                    // Flags 0 makes the call synchronous, so the caller blocks until the receiving
                    // side's notify_mqtt_connect_status returns and the reply comes back.
                    if (this.mRemote.transact(TRANSACTION_notify_mqtt_connect_status, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().notify_mqtt_connect_status(status);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Attaching the object under DESCRIPTOR lets queryLocalInterface in asInterface return
            // it directly when caller and Stub share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a same-process Stub is returned as itself. Any other
         * binder is wrapped in a new Proxy on every call.
         */
        public static IBYDCloudMqttListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IBYDCloudMqttListener)) {
                return (IBYDCloudMqttListener) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor without calling
            // enforceInterface. Codes 1 and 2 are handled here, and any other code goes to
            // Binder.onTransact.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code == TRANSACTION_msgReceived) {
                    // enforceInterface throws SecurityException if the token written by the sender
                    // differs from DESCRIPTOR, so the method is never called for a mismatched
                    // request.
                    data.enforceInterface(DESCRIPTOR);
                    msgReceived(data.createByteArray(), data.readInt());
                    // This is written only after the call returns normally, so the Proxy's
                    // readException sees success.
                    reply.writeNoException();
                    return true;
                } else if (code != TRANSACTION_notify_mqtt_connect_status) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    notify_mqtt_connect_status(data.readInt());
                    reply.writeNoException();
                    return true;
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * The bodies are empty and asBinder returns null, so an instance can act as the default
     * without any remote object behind it.
     */
    public static class Default implements IBYDCloudMqttListener {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // android.os.IBYDCloudMqttListener
        public void msgReceived(byte[] topic, int result) throws RemoteException {
        }

        @Override // android.os.IBYDCloudMqttListener
        public void notify_mqtt_connect_status(int status) throws RemoteException {
        }
    }
}

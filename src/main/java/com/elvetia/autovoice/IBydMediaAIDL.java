/*
 * Defines the Binder contract for registering media listeners, unregistering them and running
 * string queries across processes. Stub is the receiving side: its onTransact reads the arguments
 * for each transaction code in a fixed order and forwards them to the abstract methods a service
 * implements. Proxy is the calling side: it writes the same arguments in the same order, makes a
 * blocking transact call and reads back any exception and result. asInterface chooses between the
 * local object and a Proxy, and a process-wide default implementation can take over calls the
 * remote side does not handle.
 */
package com.elvetia.autovoice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBydMediaAIDL extends IInterface {

    abstract class Stub extends Binder implements IBydMediaAIDL {

        private static final String DESCRIPTOR = "com.elvetia.autovoice.IBydMediaAIDL";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it directly when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.elvetia.autovoice.IBydMediaAIDL
         * interface, generating a proxy if needed.
         */
        public static IBydMediaAIDL asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder living in this process yields the Stub itself, so calls skip marshalling; a
            // binder from another process yields null here and is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBydMediaAIDL))) {
                return ((IBydMediaAIDL) iin);
            }
            return new Proxy(obj);
        }

        /**
         * These codes are the wire identifiers of the five calls, and Stub and Proxy must agree on
         * each one; a peer using other numbers reaches the default branch of onTransact instead.
         */
        public static final int TRANSACTION_registerMediaListener = 1;
        public static final int TRANSACTION_registerServerMediaListener = 2;
        public static final int TRANSACTION_registerUserMediaListener = 3;
        public static final int TRANSACTION_unRegisterListener = 4;
        public static final int TRANSACTION_query = 5;

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the platform's descriptor query, and it is answered
                // without an interface token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerMediaListener: {
                    // Each call first checks the interface token that Proxy writes with
                    // writeInterfaceToken, rejecting a parcel meant for another descriptor. The
                    // reads that follow must mirror Proxy's write order exactly: here a string,
                    // then an int array, then a binder.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String packageName;
                    packageName = data.readString();
                    int[] mediaTypes;
                    mediaTypes = data.createIntArray();
                    com.elvetia.autovoice.IBydMediaListener listener;
                    // The listener arrives as a raw binder and is wrapped through
                    // IBydMediaListener.Stub.asInterface before being handed to the service.
                    listener = com.elvetia.autovoice.IBydMediaListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.registerMediaListener(packageName, mediaTypes, listener);
                    // writeNoException is what Proxy's readException checks first, and it is
                    // written only after the implementation returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerServerMediaListener: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String packageName;
                    packageName = data.readString();
                    java.lang.String serverPackageName;
                    serverPackageName = data.readString();
                    int[] mediaTypes;
                    mediaTypes = data.createIntArray();
                    com.elvetia.autovoice.IBydMediaListener listener;
                    listener = com.elvetia.autovoice.IBydMediaListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.registerServerMediaListener(packageName, serverPackageName, mediaTypes, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerUserMediaListener: {
                    data.enforceInterface(DESCRIPTOR);
                    int userId;
                    // Here the user id is read before the package name, matching the order in
                    // which Proxy writes them.
                    userId = data.readInt();
                    java.lang.String packageName;
                    packageName = data.readString();
                    int[] mediaTypes;
                    mediaTypes = data.createIntArray();
                    com.elvetia.autovoice.IBydMediaListener listener;
                    listener = com.elvetia.autovoice.IBydMediaListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.registerUserMediaListener(userId, packageName, mediaTypes, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String packageName;
                    packageName = data.readString();
                    this.unRegisterListener(packageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String methodName;
                    methodName = data.readString();
                    java.lang.String jsonStr;
                    jsonStr = data.readString();
                    // query is the only call with a result: the status from writeNoException goes
                    // first and the string second, which is the order Proxy reads them.
                    java.lang.String _result = this.query(methodName, jsonStr);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which returns false for codes it
                    // does not know; Proxy treats a false status as the signal to try the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Wraps a binder from another process and turns each interface call into a synchronous
         * transaction on it.
         */
        public static class Proxy implements IBydMediaAIDL {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so passing a Proxy back over
                // Binder sends the original reference.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerMediaListener(String packageName, int[] mediaTypes,
                    IBydMediaListener listener) throws RemoteException {
                // Parcels come from the pool and are returned in the finally block on every path,
                // including the early return to the default implementation and a thrown
                // RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeIntArray(mediaTypes);
                    // A null listener is sent as a null binder rather than failing, so the service
                    // side must cope with a missing listener.
                    _data.writeStrongBinder(((listener != null) ? (listener.asBinder()) : (null)));
                    // Flags 0 makes this a two-way call, so transact blocks until the service has
                    // replied.
                    boolean _status = mRemote
                            .transact(Stub.TRANSACTION_registerMediaListener, _data, _reply, 0);
                    // A false status means the remote side did not handle the code. The call is
                    // then repeated on the default implementation if one is set; otherwise the
                    // reply is still read.
                    if (!_status && IBydMediaAIDL.Stub.getDefaultImpl() != null) {
                        IBydMediaAIDL.Stub.getDefaultImpl()
                                .registerMediaListener(packageName, mediaTypes, listener);
                        return;
                    }
                    // Rethrows an exception that the service side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerServerMediaListener(String packageName, String serverPackageName,
                    int[] mediaTypes, IBydMediaListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(serverPackageName);
                    _data.writeIntArray(mediaTypes);
                    _data.writeStrongBinder(((listener != null) ? (listener.asBinder()) : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerServerMediaListener,
                            _data, _reply, 0);
                    if (!_status && IBydMediaAIDL.Stub.getDefaultImpl() != null) {
                        IBydMediaAIDL.Stub.getDefaultImpl()
                                .registerServerMediaListener(packageName, serverPackageName,
                                        mediaTypes, listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerUserMediaListener(int userId, String packageName, int[] mediaTypes,
                    IBydMediaListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    _data.writeIntArray(mediaTypes);
                    _data.writeStrongBinder(((listener != null) ? (listener.asBinder()) : (null)));
                    boolean _status = mRemote
                            .transact(Stub.TRANSACTION_registerUserMediaListener, _data, _reply, 0);
                    if (!_status && IBydMediaAIDL.Stub.getDefaultImpl() != null) {
                        IBydMediaAIDL.Stub.getDefaultImpl()
                                .registerUserMediaListener(userId, packageName, mediaTypes,
                                        listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterListener(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    boolean _status = mRemote
                            .transact(Stub.TRANSACTION_unRegisterListener, _data, _reply, 0);
                    if (!_status && IBydMediaAIDL.Stub.getDefaultImpl() != null) {
                        IBydMediaAIDL.Stub.getDefaultImpl().unRegisterListener(packageName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String query(String methodName, String jsonStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(methodName);
                    _data.writeString(jsonStr);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_query, _data, _reply, 0);
                    if (!_status && IBydMediaAIDL.Stub.getDefaultImpl() != null) {
                        // The default implementation's answer is returned directly, bypassing the
                        // reply parcel.
                        return IBydMediaAIDL.Stub.getDefaultImpl().query(methodName, jsonStr);
                    }
                    _reply.readException();
                    // This may be null, because a null string written by the service reads back as
                    // null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Process-wide fallback shared by every Proxy, consulted only when a transaction
             * returns false.
             */
            public static IBydMediaAIDL sDefaultImpl;
        }

        /**
         * The default can be set only once, and a second call with a default already in place
         * throws. Passing null leaves it unset and returns false, so a later non-null call still
         * succeeds.
         */
        public static boolean setDefaultImpl(IBydMediaAIDL impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IBydMediaAIDL getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Default implementation that does nothing.
     */
    class Default implements IBydMediaAIDL {
        /**
         * Default has no binder behind it, so asBinder returns null.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void registerMediaListener(String packageName, int[] mediaType,
                IBydMediaListener listener) throws RemoteException {
        }

        @Override
        public void registerServerMediaListener(String packageName, String serverPackage,
                int[] mediaType, IBydMediaListener listener) throws RemoteException {
        }

        @Override
        public void registerUserMediaListener(int userId, String packageName, int[] mediaType,
                IBydMediaListener listener) throws RemoteException {
        }

        @Override
        public void unRegisterListener(String packageName) throws RemoteException {
        }

        @Override
        public String query(String queryType, String params) throws RemoteException {
            // query answers null, the same value a caller would see from a service that writes a
            // null string.
            return null;
        }
    }

    /**
     * The int array is sent whole with writeIntArray and rebuilt on the receiving side by
     * createIntArray, so a null array arrives as null.
     */
    void registerMediaListener(String packageName, int[] mediaType, IBydMediaListener listener)
            throws RemoteException;

    void registerServerMediaListener(String packageName, String serverPackage, int[] mediaType,
            IBydMediaListener listener) throws RemoteException;

    void registerUserMediaListener(int userId, String packageName, int[] mediaType,
            IBydMediaListener listener) throws RemoteException;

    void unRegisterListener(String packageName) throws RemoteException;

    /**
     * The interface names the arguments queryType and params while Stub and Proxy name them
     * methodName and jsonStr; the order on the wire is the same.
     */
    String query(String queryType, String params) throws RemoteException;

}

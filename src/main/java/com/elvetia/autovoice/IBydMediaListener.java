/*
 * Defines the Binder interface a media listener exposes: setCallback, plus control, operation and
 * query, each taking a source and a media string. AutoVoiceManager passes an implementation of it
 * to the service's registration calls, after which the other side invokes these methods across
 * processes. Each method maps to a fixed transaction code from 1 to 4; the Proxy writes the token
 * and arguments for that code and the Stub's onTransact reads them back in the same order before
 * calling the local method. setCallback carries an IBydMediaCallback as a binder, so the listener
 * ends up with a handle it can call onResult on. Default is a no-op implementation.
 */
package com.elvetia.autovoice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Implementations receive the calls the bound service makes; setCallback hands them an
 * IBydMediaCallback whose onResult they can invoke.
 */
public interface IBydMediaListener extends IInterface {
    void setCallback(IBydMediaCallback callback) throws RemoteException;

    void control(String source, String media) throws RemoteException;

    void operation(String source, String media) throws RemoteException;

    void query(String source, String media) throws RemoteException;

    public abstract static class Stub extends Binder implements IBydMediaListener {
        private static final String DESCRIPTOR = "com.elvetia.autovoice.IBydMediaListener";
        /**
         * These codes must agree with the onTransact cases and the numbers passed to transact in
         * Proxy; renumbering breaks calls between peers built with the old numbering.
         */
        public static final int TRANSACTION_setCallback = 1;
        public static final int TRANSACTION_control = 2;
        public static final int TRANSACTION_operation = 3;
        public static final int TRANSACTION_query = 4;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.elvetia.autovoice.IBydMediaListener");
        }

        /**
         * A null binder yields null, a binder owned by this process yields the local object
         * itself, and any other binder is wrapped in a Proxy that parcels each call.
         */
        public static IBydMediaListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.elvetia.autovoice.IBydMediaListener");
                return (IBydMediaListener)(iin != null && iin instanceof IBydMediaListener ? (IBydMediaListener)iin : new Proxy(obj));
            }
        }

        public static IBydMediaListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Settable once: a second call throws even with a null argument, while a null first call
         * returns false and changes nothing.
         */
        public static boolean setDefaultImpl(IBydMediaListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * The locals are declared once and reused by cases 2 to 4, which share the same two-string
         * argument layout.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBydMediaCallback callback;
            String source;
            String media;
            switch(code) {
                case 1:
                    // Each case first checks the interface token and throws SecurityException on a
                    // mismatch, before reading any argument.
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaListener");
                    // The proxy writes null for a null callback and asInterface maps a null binder
                    // to null, so setCallback may receive null; a binder from another process
                    // arrives as an IBydMediaCallback proxy.
                    callback = com.elvetia.autovoice.IBydMediaCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(callback);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaListener");
                    // Strings are read back in the order the Proxy wrote them, source then media;
                    // swapping either side swaps the arguments.
                    source = data.readString();
                    media = data.readString();
                    this.control(source, media);
                    // writeNoException marks success so the caller's readException returns
                    // normally; an exception thrown by the method skips this line and is reported
                    // to the caller instead.
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaListener");
                    source = data.readString();
                    media = data.readString();
                    this.operation(source, media);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaListener");
                    source = data.readString();
                    media = data.readString();
                    this.query(source, media);
                    reply.writeNoException();
                    return true;
                // This is IBinder.INTERFACE_TRANSACTION, answered with the descriptor so a peer
                // can check which interface this binder implements.
                case 1598968902:
                    reply.writeString("com.elvetia.autovoice.IBydMediaListener");
                    return true;
                // Codes outside 1 to 4 fall through to Binder, which returns false, and that is
                // what lets a calling Proxy fall back to its default implementation.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the interface: each method marshals its arguments and blocks on transact
         * until the remote side replies.
         */
        public static class Proxy implements IBydMediaListener {
            private IBinder mRemote;
            public static IBydMediaListener sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.elvetia.autovoice.IBydMediaListener";
            }

            public void setCallback(IBydMediaCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaListener");
                    // Only the callback's binder travels, not the object, so the receiver talks
                    // back to it through Binder; a null callback is sent as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes a synchronous call; transact returns false when the remote
                    // object does not handle code 1.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // Only when the remote side did not handle the code and a default
                    // implementation exists is the call served locally, skipping readException.
                    if (!_status && IBydMediaListener.Stub.getDefaultImpl() != null) {
                        IBydMediaListener.Stub.getDefaultImpl().setCallback(callback);
                        return;
                    }

                    // Rethrows locally any exception the remote onTransact wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool on every path,
                    // including the early return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void control(String source, String media) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaListener");
                    _data.writeString(source);
                    _data.writeString(media);
                    // Code 2 selects the control case on the receiving side; operation and query
                    // below differ only in using codes 3 and 4.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && IBydMediaListener.Stub.getDefaultImpl() != null) {
                        IBydMediaListener.Stub.getDefaultImpl().control(source, media);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void operation(String source, String media) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaListener");
                    _data.writeString(source);
                    _data.writeString(media);
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && IBydMediaListener.Stub.getDefaultImpl() != null) {
                        IBydMediaListener.Stub.getDefaultImpl().operation(source, media);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void query(String source, String media) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaListener");
                    _data.writeString(source);
                    _data.writeString(media);
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status && IBydMediaListener.Stub.getDefaultImpl() != null) {
                        IBydMediaListener.Stub.getDefaultImpl().query(source, media);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation with no binder behind it; each method returns without doing anything.
     */
    class Default implements IBydMediaListener {
        public IBinder asBinder() {
            return null;
        }

        public void setCallback(IBydMediaCallback callback) throws RemoteException {
        }

        public void control(String source, String media) throws RemoteException {
        }

        public void operation(String source, String media) throws RemoteException {
        }

        public void query(String source, String media) throws RemoteException {
        }
    }
}

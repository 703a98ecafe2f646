/*
 * Defines a single-method Binder callback, onResult(pkg, result), and the code that carries it
 * between processes. A Proxy writes the interface token and two strings into a parcel under
 * transaction code 1. The Stub on the receiving side checks the token, reads the strings in the
 * same order and calls its own onResult. The descriptor string and the transaction code must match
 * on both sides or the call is rejected. Default is a no-op implementation.
 */
package com.elvetia.autovoice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBydMediaCallback extends IInterface {
    void onResult(String pkg, String result) throws RemoteException;

    /**
     * Receiving-side base class; subclasses implement onResult, and attachInterface in the
     * constructor lets asInterface hand back this object directly to callers in the same process.
     */
    public abstract static class Stub extends Binder implements IBydMediaCallback {
        private static final String DESCRIPTOR = "com.elvetia.autovoice.IBydMediaCallback";
        public static final int TRANSACTION_onResult = 1;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.elvetia.autovoice.IBydMediaCallback");
        }

        /**
         * A null binder gives null; a binder owned by this process returns the local object with
         * no parceling; any other binder is wrapped in a new Proxy.
         */
        public static IBydMediaCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.elvetia.autovoice.IBydMediaCallback");
                return (IBydMediaCallback)(iin != null && iin instanceof IBydMediaCallback ? (IBydMediaCallback)iin : new IBydMediaCallback.Stub.Proxy(obj));
            }
        }

        public static IBydMediaCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once; a later call throws even if its argument is null, and
         * a null first call returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(IBydMediaCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    // Throws SecurityException if the caller's interface token does not match this
                    // descriptor.
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaCallback");
                    String pkg = data.readString();
                    String result = data.readString();
                    this.onResult(pkg, result);
                    reply.writeNoException();
                    return true;
                // This is IBinder.INTERFACE_TRANSACTION, answered with the descriptor so the peer
                // can learn which interface this binder implements.
                case 1598968902:
                    reply.writeString("com.elvetia.autovoice.IBydMediaCallback");
                    return true;
                // Unknown codes go to Binder, which returns false for them.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IBydMediaCallback {
            private IBinder mRemote;
            public static IBydMediaCallback sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.elvetia.autovoice.IBydMediaCallback";
            }

            public void onResult(String pkg, String result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaCallback");
                    _data.writeString(pkg);
                    _data.writeString(result);
                    // Flags 0 makes this a blocking call that waits for the remote reply; transact
                    // returns false when the remote side does not handle code 1, and only then is
                    // the default implementation used.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && IBydMediaCallback.Stub.getDefaultImpl() != null) {
                        IBydMediaCallback.Stub.getDefaultImpl().onResult(pkg, result);
                        return;
                    }

                    // Rethrows, on this side, any exception the remote onTransact recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, so they are released on normal
                    // return, early return and exception alike.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it is not backed by any binder.
     */
    class Default implements IBydMediaCallback {
        public IBinder asBinder() {
            return null;
        }

        public void onResult(String pkg, String result) throws RemoteException {
        }
    }
}

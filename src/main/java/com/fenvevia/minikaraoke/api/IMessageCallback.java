/*
 * A hand-written Binder IPC interface with one one-way callback that carries three ints and an
 * optional Bundle. `Stub` is the receiving side: `onTransact` unpacks the parcel and calls
 * `onResult`. `Proxy` is the sending side and writes the fields in the same order. `asInterface`
 * returns the local object when the binder lives in the same process, and otherwise wraps it in a
 * `Proxy`. A process-wide fallback implementation handles calls the remote side does not accept.
 * `Default` does nothing.
 */
package com.fenvevia.minikaraoke.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMessageCallback extends IInterface {

    void onResult(int result, int subResult, int errorCode, Bundle responseBundle) throws RemoteException;

    abstract class Stub extends Binder implements IMessageCallback {

        private static final String DESCRIPTOR = "com.fenvevia.minikaraoke.api.IMessageCallback";
        /**
         * Both Proxy and Stub must use this code. It is the only call code besides
         * INTERFACE_TRANSACTION.
         */
        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;


        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMessageCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process, calls go directly to the object without any parceling.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IMessageCallback) {
                return (IMessageCallback) iin;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResult) {
                // Checks the token written by writeInterfaceToken and rejects parcels meant for
                // another interface.
                data.enforceInterface(DESCRIPTOR);
                // The read order mirrors Proxy.onResult: result, subResult, errorCode, then a
                // presence flag. A flag of 0 gives a null Bundle. Nothing is written to reply
                // because the call is one-way.
                this.onResult(data.readInt(), data.readInt(), data.readInt(),
                        (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            } else if (code == INTERFACE_TRANSACTION) {
                // Answers the standard query for this interface's descriptor.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IMessageCallback {

            private IBinder mRemote;

            /**
             * Shared by all proxies, and set at most once through setDefaultImpl.
             */
            public static IMessageCallback sDefaultImpl;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResult(int result, int subResult, int errorCode, Bundle responseBundle) throws RemoteException {
                Parcel parcel_in = Parcel.obtain();
                try {
                    parcel_in.writeInterfaceToken(DESCRIPTOR);
                    parcel_in.writeInt(result);
                    parcel_in.writeInt(subResult);
                    parcel_in.writeInt(errorCode);
                    // The marker 1 or 0 tells the receiver whether a Bundle follows.
                    if (responseBundle != null) {
                        parcel_in.writeInt(1);
                        responseBundle.writeToParcel(parcel_in, 0);
                    } else {
                        parcel_in.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting, so no reply parcel is needed. A false
                    // return means the remote did not handle the code. The call then goes to the
                    // default implementation, or is dropped if none is set.
                    if (!this.mRemote.transact(TRANSACTION_onResult, parcel_in, null, FLAG_ONEWAY)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onResult(result, subResult, errorCode, responseBundle);
                            return;
                        }
                        return;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    parcel_in.recycle();
                }
            }
        }

        /**
         * Throws once any default is set, even for a null argument. With nothing set, null returns
         * false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IMessageCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IMessageCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }


    /**
     * Its asBinder returns null, so it cannot be passed across processes and only serves as a
     * local no-op.
     */
    class Default implements IMessageCallback {
        @Override
        public void onResult(int result, int subResult, int errorCode, Bundle responseBundle) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

/*
 * Binder IPC interface for two locale queries, an int country code and a String country domain. On
 * the service side, Stub dispatches incoming transactions to the abstract methods and writes their
 * results. On the client side, asInterface returns the in-process object directly or wraps a
 * remote binder in Proxy, which marshals each call synchronously. Both sides must agree on the
 * descriptor string and on the codes 1 for the domain and 2 for the code. A static default
 * implementation can be registered once and is used by Proxy when a transaction is not handled;
 * Default is a stub returning null and 0.
 */
package com.fenvevia.car.locale;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarLocaleService extends IInterface {
    int getCountryCode() throws RemoteException;

    String getCountryDomain() throws RemoteException;

    public static abstract class Stub extends Binder implements ICarLocaleService {
        /**
         * The same descriptor literal is also written out inline below; every copy must stay
         * identical, because enforceInterface compares it with the token the proxy wrote.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.locale.ICarLocaleService";
        /**
         * Codes are matched by number, not name; 1 equals IBinder.FIRST_CALL_TRANSACTION, and both
         * codes must match the peer's build.
         */
        public static final int TRANSACTION_getCountryCode = 2;
        public static final int TRANSACTION_getCountryDomain = 1;

        public Stub() {
            attachInterface(this, "com.fenvevia.car.locale.ICarLocaleService");
        }

        public static ICarLocaleService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.fenvevia.car.locale.ICarLocaleService");
            // The instanceof test also covers null; a same-process binder returns the Stub itself,
            // so calls skip parceling entirely.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarLocaleService)) {
                return new Proxy(iBinder);
            }
            return (ICarLocaleService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code to getCountryDomain or getCountryCode, and INTERFACE_TRANSACTION
         * answers the interface-descriptor query. Any other code falls through to Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_getCountryDomain) {
                if (code != TRANSACTION_getCountryCode) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.fenvevia.car.locale.ICarLocaleService");
                    return true;
                }
                // Throws SecurityException if the caller's interface token differs from this
                // descriptor.
                data.enforceInterface("com.fenvevia.car.locale.ICarLocaleService");
                int countryCode = getCountryCode();
                // The no-exception header comes before the value, because Proxy calls
                // readException first and only then reads the int.
                reply.writeNoException();
                reply.writeInt(countryCode);
                return true;
            }
            data.enforceInterface("com.fenvevia.car.locale.ICarLocaleService");
            String countryDomain = getCountryDomain();
            reply.writeNoException();
            reply.writeString(countryDomain);
            return true;
        }

        public static class Proxy implements ICarLocaleService {
            public static ICarLocaleService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.locale.ICarLocaleService";
            }

            public String getCountryDomain() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.locale.ICarLocaleService");
                    // transact returns false when the remote onTransact did not handle the code;
                    // only then, and only if a default is registered, is the call served locally.
                    if (!this.mRemote.transact(TRANSACTION_getCountryDomain, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCountryDomain();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both pooled parcels are recycled in finally, so they go back to the pool
                    // even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getCountryCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.locale.ICarLocaleService");
                    if (!this.mRemote.transact(TRANSACTION_getCountryCode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCountryCode();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * One-shot: once a default is set, any further call throws, even with null; a null
         * argument before that returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(ICarLocaleService iCarLocaleService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarLocaleService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarLocaleService;
                return true;
            }
        }

        public static ICarLocaleService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing implementation: the domain is null, the code is 0, and there is no binder.
     */
    class Default implements ICarLocaleService {
        public IBinder asBinder() {
            return null;
        }

        public String getCountryDomain() throws RemoteException {
            return null;
        }

        public int getCountryCode() throws RemoteException {
            return 0;
        }
    }
}

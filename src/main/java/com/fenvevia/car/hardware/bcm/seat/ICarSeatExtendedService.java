/*
 * Binder IPC contract for two seat queries: the seat layout, and the extended-feature
 * configuration for a seat type and feature mask. On the client, Proxy writes the interface token
 * and the arguments into a Parcel and sends them with a transaction code. On the service,
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * implementation and writes back a 1/0 marker ahead of the Result. When a transaction is not
 * handled, Proxy falls back to a process-wide default implementation held in Proxy.sDefaultImpl,
 * which setDefaultImpl may set once. Default is an implementation whose methods all return null.
 */
package com.fenvevia.car.hardware.bcm.seat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.hardware.Result;

/**
 * 座椅扩展车控服务
 */
public interface ICarSeatExtendedService extends IInterface {
    /**
     * 查询座椅布局
     *
     * @return Result.data 座椅布局
     */
    Result getSeatLayout() throws RemoteException;

    /**
     * 查询座椅扩展功能配置
     *
     * @param seatType    座椅类型
     * @param featureFlag 扩展功能位
     * @return Result.data 座椅类型与支持的扩展功能数组键值对
     */
    Result getSeatExtendedConfig(int seatType, long featureFlag) throws RemoteException;

    /**
     * The service side extends this; the constructor registers this object under DESCRIPTOR, so
     * queryLocalInterface in the same process finds it and callers skip parceling.
     */
    abstract class Stub extends Binder implements ICarSeatExtendedService {
        private static final String DESCRIPTOR = "com.fenvevia.car.hardware.bcm.seat.ICarSeatExtendedService";

        /**
         * Both codes must match between Proxy and onTransact; getSeatExtendedConfig is
         * FIRST_CALL_TRANSACTION + 1.
         */
        public static final int TRANSACTION_getSeatLayout = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getSeatExtendedConfig = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process, and otherwise a new Proxy wrapping the remote binder.
         */
        public static ICarSeatExtendedService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof ICarSeatExtendedService) {
                    return (ICarSeatExtendedService) iin;
                } else {
                    return new Proxy(binder);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ICarSeatExtendedService {
            /**
             * Static, so one fallback is shared by every Proxy in the process; set it only through
             * setDefaultImpl.
             */
            public static ICarSeatExtendedService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Result getSeatLayout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    // The token must come first, because onTransact calls enforceInterface before
                    // reading any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_getSeatLayout, data, reply, 0);
                    // A false status means the remote did not handle the code; the default
                    // implementation answers only if one is set, otherwise the reply is read as
                    // usual.
                    if (!status && getDefaultImpl() != null) {
                        result = getDefaultImpl().getSeatLayout();
                    } else {
                        // Rethrows any exception the service wrote; then a marker of 0 means the
                        // service returned null, so result stays null.
                        reply.readException();
                        if (0 != reply.readInt()) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                    }
                } finally {
                    // Recycled in finally so both pooled parcels are returned even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public Result getSeatExtendedConfig(int seatType, long featureFlag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int is written before the long because onTransact reads seatType and
                    // then featureFlag; swapping either side would misread both values.
                    data.writeInt(seatType);
                    data.writeLong(featureFlag);
                    boolean status = mRemote.transact(TRANSACTION_getSeatExtendedConfig, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        result = getDefaultImpl().getSeatExtendedConfig(seatType, featureFlag);
                    } else {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

        }

        /**
         * Dispatches one incoming call by code and returns true once the reply is written; the
         * reply layout (no-exception header, 1/0 marker, Result) is what Proxy reads back.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getSeatLayout: {
                    data.enforceInterface(DESCRIPTOR);
                    Result result = this.getSeatLayout();
                    reply.writeNoException();
                    // The 1/0 marker lets the client tell a null Result apart from an empty one.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSeatExtendedConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    int seatType = data.readInt();
                    long featureFlag = data.readLong();
                    Result result = this.getSeatExtendedConfig(seatType, featureFlag);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Answers the standard descriptor query with DESCRIPTOR.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling; a false return there is what
                    // makes Proxy try the default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Throws if a default is already set, even when impl is null; a null impl leaves nothing
         * set and returns false.
         */
        public static boolean setDefaultImpl(ICarSeatExtendedService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarSeatExtendedService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    /**
     * Every method returns null and asBinder is null, so it can serve as a fallback through
     * setDefaultImpl.
     */
    class Default implements ICarSeatExtendedService {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Result getSeatLayout() throws RemoteException {
            return null;
        }

        @Override
        public Result getSeatExtendedConfig(int seatType, long featureFlag) throws RemoteException {
            return null;
        }
    }

}

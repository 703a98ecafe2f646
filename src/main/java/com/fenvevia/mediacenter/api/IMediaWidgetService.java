/*
 * A Binder interface for sending media state across processes: the active mode, the playback state
 * and metadata for a given window mode, and whether media is in the foreground. Callers obtain a
 * Proxy through Stub.asInterface. The proxy writes the interface token, the arguments and a
 * transaction code into a Parcel, and the receiving Stub's onTransact reads them back in the same
 * order and calls the implementation. A nullable Parcelable travels as a 1/0 presence flag
 * followed by the object itself. When a transaction returns false and a default implementation is
 * registered, the proxy calls that local object instead.
 */
package com.fenvevia.mediacenter.api;

import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;

public interface IMediaWidgetService extends IInterface {

    /**
     * A concrete base implementation of IMediaWidgetService that can be used as a
     * place-holder for missing method implementations.
     */
    public static class Default implements IMediaWidgetService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void setActiveMode(int i) throws RemoteException {
        }

        @Override
        public void setPlaybackState(int i, PlaybackState playbackState) throws RemoteException {
        }

        @Override
        public void setMetadata(int i, MediaMetadataCompat mediaMetadataCompat) throws RemoteException {
        }

        @Override
        public void setIsMediaForeground(boolean b) throws RemoteException {
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IMediaWidgetService {
        /**
         * The proxy sends these constants, but onTransact compares against the literal numbers 1
         * to 4. Changing a value here without changing onTransact breaks dispatch.
         */
        public static final int TRANSACTION_setActiveMode = 1;
        public static final int TRANSACTION_setIsMediaForeground = 4;
        public static final int TRANSACTION_setMetadata = 3;
        public static final int TRANSACTION_setPlaybackState = 2;
        /**
         * Every proxy call writes this string as its interface token, and onTransact checks it
         * with enforceInterface. Both processes must use exactly the same string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.mediacenter.api.IMediaWidgetService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object so that queryLocalInterface, called on it within the same
            // process, returns it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.fenvevia.mediacenter.api.IMediaWidgetService interface,
         * generating a proxy if needed.
         */
        public static IMediaWidgetService asInterface(IBinder iBinder) {
            // A null binder gives null, so callers must check for it before making any call.
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // In the same process the Stub itself is returned, so calls are plain Java calls with
            // no parceling.
            if (iInterface != null && iInterface instanceof IMediaWidgetService) {
                return (IMediaWidgetService) iInterface;
            }
            return new IMediaWidgetService.Stub.Proxy(iBinder);
        }

        public static IMediaWidgetService getDefaultImpl() {
            return IMediaWidgetService.Stub.Proxy.sDefaultImpl;
        }

        /**
         * This can succeed only once. After a non-null registration, every later call throws, even
         * a call with null; before that, a null argument returns false and stores nothing.
         */
        public static boolean setDefaultImpl(IMediaWidgetService iMediaWidgetService) {
            if (IMediaWidgetService.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iMediaWidgetService != null) {
                IMediaWidgetService.Stub.Proxy.sDefaultImpl = iMediaWidgetService;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * {@inheritDoc}
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch checks the interface token first, then reads the arguments in exactly
            // the order the proxy wrote them, and writes no exception on success.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                setActiveMode(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                setPlaybackState(data.readInt(),
                        data.readInt() != 0 ? PlaybackState.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                if (code != 4) {
                    // This code is answered by writing the descriptor, without checking a token.
                    // Any other unknown code goes to Binder's default handling.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean arrives as an int, and any nonzero value means true, matching
                    // the 1/0 the proxy writes.
                    setIsMediaForeground(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
            } else {
                data.enforceInterface(DESCRIPTOR);
                setMetadata(data.readInt(),
                        data.readInt() != 0 ? MediaMetadataCompat.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy implements IMediaWidgetService {
            /**
             * A static field shared by every proxy, set only through Stub.setDefaultImpl.
             */
            public static IMediaWidgetService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IMediaWidgetService.Stub.DESCRIPTOR;
            }

            @Override
            public void setActiveMode(int activeMode) throws RemoteException {
                // Both parcels come from Parcel's pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaWidgetService.Stub.DESCRIPTOR);
                    data.writeInt(activeMode);
                    // When transact succeeds, readException rethrows any exception the remote side
                    // wrote into the reply. When transact returns false and a default
                    // implementation exists, that object receives the same argument instead.
                    if (this.mRemote.transact(IMediaWidgetService.Stub.TRANSACTION_setActiveMode, data, reply, 0) || IMediaWidgetService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        IMediaWidgetService.Stub.getDefaultImpl().setActiveMode(activeMode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlaybackState(int mode, PlaybackState playbackState) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaWidgetService.Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    // A presence flag of 1 is followed by the object, written with flags 0; a flag
                    // of 0 with nothing after it stands for null.
                    if (playbackState != null) {
                        data.writeInt(1);
                        playbackState.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(IMediaWidgetService.Stub.TRANSACTION_setPlaybackState, data, reply, 0) || IMediaWidgetService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        IMediaWidgetService.Stub.getDefaultImpl().setPlaybackState(mode, playbackState);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMetadata(int mode, MediaMetadataCompat mediaMetadataCompat) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaWidgetService.Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    if (mediaMetadataCompat != null) {
                        data.writeInt(1);
                        mediaMetadataCompat.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(IMediaWidgetService.Stub.TRANSACTION_setMetadata, data, reply, 0) || IMediaWidgetService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        IMediaWidgetService.Stub.getDefaultImpl().setMetadata(mode, mediaMetadataCompat);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setIsMediaForeground(boolean isMediaForeground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaWidgetService.Stub.DESCRIPTOR);
                    // The boolean is encoded as 1 or 0, which onTransact reads back as a nonzero
                    // check.
                    data.writeInt(isMediaForeground ? 1 : 0);
                    if (this.mRemote.transact(IMediaWidgetService.Stub.TRANSACTION_setIsMediaForeground, data, reply, 0) || IMediaWidgetService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        IMediaWidgetService.Stub.getDefaultImpl().setIsMediaForeground(isMediaForeground);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * The four calls, in declaration order, map to transaction codes 1 to 4.
     */
    void setActiveMode(int mode) throws RemoteException;

    void setPlaybackState(int windowMode, PlaybackState state) throws RemoteException;

    void setMetadata(int windowMode, MediaMetadataCompat metadata) throws RemoteException;

    void setIsMediaForeground(boolean value) throws RemoteException;

}

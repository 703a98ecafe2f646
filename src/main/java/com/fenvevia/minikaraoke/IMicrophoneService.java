/*
 * Client side of the microphone service. Stub.asInterface turns the service's binder into an
 * IMicrophoneService, and Proxy turns each method into one synchronous transaction identified by a
 * fixed code. Each Proxy method hands call a Writer lambda that appends its arguments after the
 * interface token; call sends the parcel, rethrows any exception the service reported and returns
 * the reply. Getters read one int from the reply, register methods pass a listener's binder so the
 * service can call back into this process, and void methods discard the reply.
 */
package com.fenvevia.minikaraoke;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.minikaraoke.api.IStartKaraokeModeCallback;

/**
 * Binder interface of the head unit's microphone service, which the app binds to (see
 * MicrophoneServiceImpl). Stub.asInterface wraps the service's binder in a Proxy that writes each
 * call as a transaction.
 */
public interface IMicrophoneService extends IInterface {
    int getKaraokeMode() throws RemoteException;

    boolean getMicConnectionState() throws RemoteException;

    boolean isBuiltInMicKaraokeModeSupport() throws RemoteException;

    void registerBufferCallback(IBufferCallback callback) throws RemoteException;

    void registerMicrophoneConnectionStateListener(IConnectionStateListener listener) throws RemoteException;

    void registerErrorListener(IErrorListener listener) throws RemoteException;

    void registerKaraokeModeListener(IKaraokeModeListener listener) throws RemoteException;

    void registerSettingListener(ISettingListener listener) throws RemoteException;

    void registerBuiltinMicKaraokeClient(String client, int mode, IBinder callback) throws RemoteException;

    void unregisterBuiltinMicKaraokeClient(IBinder callback) throws RemoteException;

    void startBuiltInMicKaraokeModeWithCallback(int mode, IStartKaraokeModeCallback callback) throws RemoteException;

    void stopBuiltInMicKaraokeMode(int mode) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IMicrophoneService {
        private static final String DESCRIPTOR = "com.fenvevia.minikaraoke.IMicrophoneService";
        /**
         * Codes count from FIRST_CALL_TRANSACTION (1) in declaration order, so
         * stopBuiltInMicKaraokeMode is 1 + 11 = 12. The service receives only this number, so
         * inserting or reordering a code sends calls to a different service method.
         */
        static final int TRANSACTION_getKaraokeMode = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getMicConnectionState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isBuiltInMicKaraokeModeSupport = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerBufferCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_registerMicrophoneConnectionStateListener = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_registerErrorListener = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerKaraokeModeListener = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_registerSettingListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_registerBuiltinMicKaraokeClient = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_unregisterBuiltinMicKaraokeClient = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_startBuiltInMicKaraokeModeWithCallback = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_stopBuiltInMicKaraokeMode = IBinder.FIRST_CALL_TRANSACTION + 11;

        /** The local object for a binder of this process, else a Proxy; null for null. */
        public static IMicrophoneService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object that attached itself under DESCRIPTOR in this
            // process, which lets calls skip parcelling. A binder from another process yields null
            // here and gets a Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMicrophoneService) {
                return (IMicrophoneService) local;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements IMicrophoneService {
            /**
             * The service's binder, on which every call transacts and which asBinder returns.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Appends one call's arguments to the request parcel, after the interface token that
             * call has written.
             */
            private interface Writer {
                void write(Parcel data);
            }

            /**
             * The caller owns the returned reply and must recycle it. data is recycled in every
             * case, while reply is recycled here only when the call fails.
             */
            private Parcel call(int code, Writer writer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.write(data);
                    // Flags 0 make the transaction synchronous, so this blocks until the service
                    // has filled reply.
                    remote.transact(code, data, reply, 0);
                    // Reads the status the service wrote first; a nonzero status is rethrown as
                    // the exception it describes, so a returned reply is positioned at the
                    // results.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private int callForInt(int code) throws RemoteException {
                // The getters take no arguments, so the writer adds nothing after the token.
                Parcel reply = call(code, data -> { });
                try {
                    // The result is the first value after the status, and the finally block
                    // recycles the reply whether or not the read returns normally.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            private void callVoid(int code, Writer writer) throws RemoteException {
                // The reply holds only the status, which call has already checked, so it is
                // recycled unread.
                call(code, writer).recycle();
            }

            private static IBinder binderOf(IInterface callback) {
                // A null listener goes out as a null binder rather than failing here.
                return callback != null ? callback.asBinder() : null;
            }

            @Override
            public int getKaraokeMode() throws RemoteException {
                return callForInt(TRANSACTION_getKaraokeMode);
            }

            @Override
            public boolean getMicConnectionState() throws RemoteException {
                // The service's boolean arrives as an int, and any nonzero value is true.
                return callForInt(TRANSACTION_getMicConnectionState) != 0;
            }

            @Override
            public boolean isBuiltInMicKaraokeModeSupport() throws RemoteException {
                return callForInt(TRANSACTION_isBuiltInMicKaraokeModeSupport) != 0;
            }

            @Override
            public void registerBufferCallback(IBufferCallback callback) throws RemoteException {
                callVoid(TRANSACTION_registerBufferCallback, data -> data.writeStrongBinder(binderOf(callback)));
            }

            @Override
            public void registerMicrophoneConnectionStateListener(IConnectionStateListener listener) throws RemoteException {
                callVoid(TRANSACTION_registerMicrophoneConnectionStateListener, data -> data.writeStrongBinder(binderOf(listener)));
            }

            @Override
            public void registerErrorListener(IErrorListener listener) throws RemoteException {
                callVoid(TRANSACTION_registerErrorListener, data -> data.writeStrongBinder(binderOf(listener)));
            }

            @Override
            public void registerKaraokeModeListener(IKaraokeModeListener listener) throws RemoteException {
                callVoid(TRANSACTION_registerKaraokeModeListener, data -> data.writeStrongBinder(binderOf(listener)));
            }

            @Override
            public void registerSettingListener(ISettingListener listener) throws RemoteException {
                callVoid(TRANSACTION_registerSettingListener, data -> data.writeStrongBinder(binderOf(listener)));
            }

            @Override
            public void registerBuiltinMicKaraokeClient(String client, int mode, IBinder callback) throws RemoteException {
                // The arguments are written as string, int, binder, and the service must read them
                // in this same order.
                callVoid(TRANSACTION_registerBuiltinMicKaraokeClient, data -> {
                    data.writeString(client);
                    data.writeInt(mode);
                    data.writeStrongBinder(callback);
                });
            }

            @Override
            public void unregisterBuiltinMicKaraokeClient(IBinder callback) throws RemoteException {
                callVoid(TRANSACTION_unregisterBuiltinMicKaraokeClient, data -> data.writeStrongBinder(callback));
            }

            @Override
            public void startBuiltInMicKaraokeModeWithCallback(int mode, IStartKaraokeModeCallback callback) throws RemoteException {
                callVoid(TRANSACTION_startBuiltInMicKaraokeModeWithCallback, data -> {
                    data.writeInt(mode);
                    data.writeStrongBinder(binderOf(callback));
                });
            }

            @Override
            public void stopBuiltInMicKaraokeMode(int mode) throws RemoteException {
                callVoid(TRANSACTION_stopBuiltInMicKaraokeMode, data -> data.writeInt(mode));
            }
        }
    }
}

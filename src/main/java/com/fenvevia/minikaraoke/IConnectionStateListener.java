/*
 * Carries microphone connect and disconnect events from the service. A Stub subclass is registered
 * through IMicrophoneService.registerMicrophoneConnectionStateListener and handles a single call
 * code.
 */
package com.fenvevia.minikaraoke;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Told when the microphone connects or disconnects.
 * The service calls it through its binder; Stub.onTransact reads the arguments in declaration order
 * after the interface token.
 */
public interface IConnectionStateListener extends IInterface {

    void onMicrophoneConnectionStateChanged(boolean connected) throws RemoteException;

    abstract class Stub extends Binder implements IConnectionStateListener {
        static final String DESCRIPTOR = "com.fenvevia.minikaraoke.IConnectionStateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                // The descriptor query is answered before enforceInterface because it carries no
                // interface token.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes above the user range are protocol transactions and are left to Binder's
            // default handling.
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case FIRST_CALL_TRANSACTION:
                    // A boolean travels as an int, and any nonzero value means connected, so 1
                    // gives true and 0 gives false.
                    onMicrophoneConnectionStateChanged(data.readInt() != 0);
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            if (reply != null) {
                // Writes the zero status that the caller's readException expects; this is skipped
                // when there is no reply parcel.
                reply.writeNoException();
            }
            return true;
        }
    }
}

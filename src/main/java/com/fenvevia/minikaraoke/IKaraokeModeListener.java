/*
 * Receives karaoke mode changes and start failures from the microphone service after registration
 * through IMicrophoneService.registerKaraokeModeListener. The Stub maps FIRST_CALL_TRANSACTION to
 * onKaraokeModeChange and the next code to onKaraokeModeStartFailed, following the order in which
 * the methods are declared.
 */
package com.fenvevia.minikaraoke;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Told when the karaoke mode changes or fails to start.
 * The service calls it through its binder; Stub.onTransact reads the arguments in declaration order
 * after the interface token.
 */
public interface IKaraokeModeListener extends IInterface {

    void onKaraokeModeChange(int mode) throws RemoteException;

    void onKaraokeModeStartFailed(int errorCode, String message) throws RemoteException;

    abstract class Stub extends Binder implements IKaraokeModeListener {
        static final String DESCRIPTOR = "com.fenvevia.minikaraoke.IKaraokeModeListener";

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
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case FIRST_CALL_TRANSACTION:
                    onKaraokeModeChange(data.readInt());
                    break;
                // FIRST_CALL_TRANSACTION + 1, which is 2, identifies onKaraokeModeStartFailed; a
                // sender that numbers the methods differently reaches the wrong one.
                case FIRST_CALL_TRANSACTION + 1:
                    // Java evaluates arguments left to right, so the error code int is read before
                    // the message string, matching the order they were written.
                    onKaraokeModeStartFailed(data.readInt(), data.readString());
                    break;
                // Any other code in the user range is not handled here and goes to Binder's
                // default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}

/*
 * Stub decodes the service's two calls. Each carries request or response, namespace id and version
 * ints plus an optional Bundle. onServerRequest's return value is sent back in the reply, while
 * onServerResponse returns nothing.
 */
package com.fenvevia.minikaraoke.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback a built-in-mic karaoke client registers with the microphone service: the service's
 * requests (answered with a Bundle) and its responses. A Bundle travels as a 0/1 presence flag
 * followed by the bundle when the flag is 1, as in IMessageCallback.
 */
public interface IMessageCallback2 extends IInterface {

    Bundle onServerRequest(int request, int nameSpaceId, int version, Bundle requestBundle) throws RemoteException;

    void onServerResponse(int response, int nameSpaceId, int version, Bundle responseBundle) throws RemoteException;

    abstract class Stub extends Binder implements IMessageCallback2 {
        static final String DESCRIPTOR = "com.fenvevia.minikaraoke.api.IMessageCallback2";
        static final int TRANSACTION_onServerRequest = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onServerResponse = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes are matched directly, so any code that is neither of the two calls nor the
            // descriptor query goes to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onServerRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read left to right: request, nameSpaceId, version, then the
                    // presence flag. For a null bundle the data holds only the token followed by
                    // the ints request, nameSpaceId, version and 0.
                    Bundle result = onServerRequest(data.readInt(), data.readInt(), data.readInt(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    // The status goes first so the caller's readException sees success before the
                    // result flag. A null result is sent as the single int 0.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onServerResponse:
                    data.enforceInterface(DESCRIPTOR);
                    onServerResponse(data.readInt(), data.readInt(), data.readInt(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    if (reply != null) {
                        reply.writeNoException();
                    }
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}

package com.android.internal.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car framework's IInputMethodListener binder interface, which android-all lacks: a callback of the car's input method service; no such service runs here, so it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IInputMethodListener extends IInterface {
    void onShownStateChange(boolean shown, int displayId) throws RemoteException;

    abstract class Stub extends Binder implements IInputMethodListener {
        private static final String DESCRIPTOR = "com.android.internal.view.IInputMethodListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInputMethodListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInputMethodListener ? (IInputMethodListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

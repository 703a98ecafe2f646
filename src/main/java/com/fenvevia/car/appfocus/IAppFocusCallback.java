package com.fenvevia.car.appfocus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Focus-change callback from the app-focus service. Binder interface of the car service; asInterface hands back a
 * service published in this process and null for any other binder.
 */
public interface IAppFocusCallback extends IInterface {
    void onFocusChange(int resourceType, int currentFocusAppCode, String currentFocusPackageName) throws RemoteException;

    abstract class Stub extends Binder implements IAppFocusCallback {
        private static final String DESCRIPTOR = "com.fenvevia.car.appfocus.IAppFocusCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppFocusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAppFocusCallback ? (IAppFocusCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

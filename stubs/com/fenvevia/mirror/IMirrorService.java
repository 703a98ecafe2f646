package com.fenvevia.mirror;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the callback interface that the head unit's mirror service calls into an app (an
 * AIDL interface of the car's system image); local calls only.
 */
public interface IMirrorService extends IInterface {
    void cancelStartActivityForMirror(String packageName, Intent intent) throws RemoteException;

    void startMirrorAppIfNeeded(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IMirrorService {
        private static final String DESCRIPTOR = "com.fenvevia.mirror.IMirrorService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMirrorService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMirrorService ? (IMirrorService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

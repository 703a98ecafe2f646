package com.fenvevia.mirror;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the head unit's "mirror" system service interface (AIDL of the car's system image).
 * asInterface finds a service published in this process; there is no remote side here.
 */
public interface IMirrorManagerService extends IInterface {
    void registerMirrorService(IMirrorService service) throws RemoteException;

    void setMirrorState(MirrorState state) throws RemoteException;

    abstract class Stub extends Binder implements IMirrorManagerService {
        private static final String DESCRIPTOR = "com.fenvevia.mirror.IMirrorManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMirrorManagerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMirrorManagerService ? (IMirrorManagerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

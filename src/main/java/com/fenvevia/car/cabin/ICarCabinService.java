package com.fenvevia.car.cabin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Screen and UI-style queries of the cabin. Binder interface of the car service; asInterface hands back a
 * service published in this process and null for any other binder.
 */
public interface ICarCabinService extends IInterface {
    int getDeviceType() throws RemoteException;

    long getPlatformInfo() throws RemoteException;

    int getScreenAreaWidth(int screenId, int areaId) throws RemoteException;

    String getUIName() throws RemoteException;

    int getUIStyle() throws RemoteException;

    boolean isStyle(int style) throws RemoteException;

    abstract class Stub extends Binder implements ICarCabinService {
        private static final String DESCRIPTOR = "com.fenvevia.car.cabin.ICarCabinService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarCabinService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICarCabinService ? (ICarCabinService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

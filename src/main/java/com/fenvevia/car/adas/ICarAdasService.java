package com.fenvevia.car.adas;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Driver-assistance vendor query. Binder interface of the car service; asInterface hands back a
 * service published in this process and null for any other binder.
 */
public interface ICarAdasService extends IInterface {
    String getAdasVendor() throws RemoteException;

    abstract class Stub extends Binder implements ICarAdasService {
        private static final String DESCRIPTOR = "com.fenvevia.car.adas.ICarAdasService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarAdasService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICarAdasService ? (ICarAdasService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

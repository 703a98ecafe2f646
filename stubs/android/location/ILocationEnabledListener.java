package android.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car framework's ILocationEnabledListener binder interface, which android-all lacks: a callback that the car's location service calls; no such service runs here, so it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface ILocationEnabledListener extends IInterface {
    void onLocationEnabledChanged(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements ILocationEnabledListener {
        private static final String DESCRIPTOR = "android.location.ILocationEnabledListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILocationEnabledListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILocationEnabledListener ? (ILocationEnabledListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car framework's ISplitScreenCallBack binder interface, which android-all lacks: a callback that the car service calls; on a parked car with no vendor service it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface ISplitScreenCallBack extends IInterface {
    void onDockedStackExistsChanged(boolean exists) throws RemoteException;

    abstract class Stub extends Binder implements ISplitScreenCallBack {
        private static final String DESCRIPTOR = "android.app.ISplitScreenCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISplitScreenCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISplitScreenCallBack ? (ISplitScreenCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

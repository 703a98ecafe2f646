package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car framework's IActivityTopListenerMultiDisplay binder interface, which android-all lacks: a callback that the car service calls; on a parked car with no vendor service it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IActivityTopListenerMultiDisplay extends IInterface {
    void onTopActivityChanged(String componentName, int displayId) throws RemoteException;

    abstract class Stub extends Binder implements IActivityTopListenerMultiDisplay {
        private static final String DESCRIPTOR = "android.app.IActivityTopListenerMultiDisplay";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IActivityTopListenerMultiDisplay asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IActivityTopListenerMultiDisplay ? (IActivityTopListenerMultiDisplay) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

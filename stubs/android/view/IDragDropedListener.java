package android.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car framework's IDragDropedListener binder interface, which android-all lacks: a callback that the car service calls; on a parked car with no vendor service it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IDragDropedListener extends IInterface {
    void onShowDrag() throws RemoteException;

    void onHideDrag() throws RemoteException;

    abstract class Stub extends Binder implements IDragDropedListener {
        private static final String DESCRIPTOR = "android.view.IDragDropedListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDragDropedListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDragDropedListener ? (IDragDropedListener) local : null;
        }

        @Override
        public void onShowDrag() throws RemoteException {
        }

        @Override
        public void onHideDrag() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package android.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Compile-time stand-in for the car framework's window manager binder interface: the one member
 * the platform layer calls on it, the car's hasVisibleWindow, which android-all's interface lacks
 * (the car's other window additions are reached through BydWindowManager). Under Robolectric the
 * framework's own android.view.IWindowManager is loaded in its place, so the call is not reachable
 * there (it fails with NoSuchMethodError). Stub.asInterface hands back a local object only.
 */
public interface IWindowManager extends IInterface {
    boolean hasVisibleWindow(int displayTypeId) throws RemoteException;

    abstract class Stub extends Binder implements IWindowManager {
        private static final String DESCRIPTOR = "android.view.IWindowManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWindowManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWindowManager ? (IWindowManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Compile-time stand-in for the car framework's package manager binder interface: the members the
 * platform layer calls, which are the car's additions (persistent applications per user, whether
 * a package is being installed) that android-all's interface lacks. Under Robolectric the
 * framework's own android.content.pm.IPackageManager is loaded in its place, so these members are
 * not reachable there (a call fails with NoSuchMethodError). Stub.asInterface hands back a local
 * object only.
 */
public interface IPackageManager extends IInterface {
    ParceledListSlice getPersistentApplicationsAsUser(int flags, int userId) throws RemoteException;

    boolean isPackageInstalling(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IPackageManager {
        private static final String DESCRIPTOR = "android.content.pm.IPackageManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPackageManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPackageManager ? (IPackageManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

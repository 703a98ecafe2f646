package android.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Compile-time stand-in for the car framework's location service binder interface: the members
 * the platform layer calls, among them the car's location switch additions (enabled type and dead
 * time per user, enabled listeners) that android-all's interface lacks. Under Robolectric the
 * framework's own android.location.ILocationManager is loaded in its place, so these car members
 * are not reachable there (a call fails with NoSuchMethodError); the decoupled platforms reach the
 * same switch through BydLocationManager. Stub.asInterface hands back a local object only.
 */
public interface ILocationManager extends IInterface {
    long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException;

    int getLocationEnabledTypeForUser(int userId) throws RemoteException;

    void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException;

    void addLocationEnabledListener(ILocationEnabledListener listener, String packageName) throws RemoteException;

    void addLocationEnabledListener(ILocationEnabledListener listener, String packageName, String attributionTag,
            String listenerId) throws RemoteException;

    void removeLocationEnabledListener(ILocationEnabledListener listener) throws RemoteException;

    boolean isAutomotiveGnssSuspended() throws RemoteException;

    void setAutomotiveGnssSuspended(boolean suspended) throws RemoteException;

    abstract class Stub extends Binder implements ILocationManager {
        private static final String DESCRIPTOR = "android.location.ILocationManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILocationManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILocationManager ? (ILocationManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

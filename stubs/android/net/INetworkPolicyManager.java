package android.net;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Compile-time stand-in for the car framework's network policy binder interface: the one member
 * the platform layer calls, the car's white-list state, which android-all's interface lacks. Under
 * Robolectric the framework's own android.net.INetworkPolicyManager is loaded in its place, so the
 * call is not reachable there (it fails with NoSuchMethodError). Stub.asInterface hands back a
 * local object only.
 */
public interface INetworkPolicyManager extends IInterface {
    boolean getWhiteListStats() throws RemoteException;

    abstract class Stub extends Binder implements INetworkPolicyManager {
        private static final String DESCRIPTOR = "android.net.INetworkPolicyManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INetworkPolicyManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INetworkPolicyManager ? (INetworkPolicyManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

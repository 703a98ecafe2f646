package android.strategyservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Stand-in for the car framework's IStrategyListener binder interface, which android-all lacks: a callback that the car service calls; on a parked car with no vendor service it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IStrategyListener extends IInterface {
    void onStrategyChange(String name, List<String> key) throws RemoteException;

    abstract class Stub extends Binder implements IStrategyListener {
        private static final String DESCRIPTOR = "android.strategyservice.IStrategyListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStrategyListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IStrategyListener ? (IStrategyListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

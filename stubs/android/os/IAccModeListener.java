package android.os;



/**
 * Stand-in for the car framework's IAccModeListener binder interface, which android-all lacks: a callback that the car service calls; on a parked car with no vendor service it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IAccModeListener extends IInterface {
    void onStatusChange(boolean in) throws RemoteException;

    abstract class Stub extends Binder implements IAccModeListener {
        private static final String DESCRIPTOR = "android.os.IAccModeListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccModeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAccModeListener ? (IAccModeListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

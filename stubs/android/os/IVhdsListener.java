package android.os;



/**
 * Stand-in for the car framework's IVhdsListener binder interface, which android-all lacks: a callback that the car service calls; on a parked car with no vendor service it is never called.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IVhdsListener extends IInterface {
    void diagnosticRsp(int command) throws RemoteException;

    abstract class Stub extends Binder implements IVhdsListener {
        private static final String DESCRIPTOR = "android.os.IVhdsListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVhdsListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IVhdsListener ? (IVhdsListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

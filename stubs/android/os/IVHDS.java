package android.os;



/**
 * Stand-in for the car framework's IVHDS binder interface, which android-all lacks: the vehicle health diagnosis service; no such service runs here.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IVHDS extends IInterface {
    void registerListener(IVhdsListener listener) throws RemoteException;

    void unregisterListener(IVhdsListener listener) throws RemoteException;

    void otaUpgradeNotify() throws RemoteException;

    void remoteOrder(int eventType, byte[] status, int length) throws RemoteException;

    void reportNetWorkStatus(int status) throws RemoteException;

    abstract class Stub extends Binder implements IVHDS {
        private static final String DESCRIPTOR = "android.os.IVHDS";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVHDS asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IVHDS ? (IVHDS) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

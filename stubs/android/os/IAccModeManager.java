package android.os;



/**
 * Stand-in for the car framework's IAccModeManager binder interface, which android-all lacks: the ACC (ignition) mode service; no such service runs here.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IAccModeManager extends IInterface {
    void acquireAccLock(IBinder lock, int flags, String tag, String packageName, WorkSource ws, String historyTag) throws RemoteException;

    void releaseAccLock(IBinder lock, int flags) throws RemoteException;

    int getAccModeStatus() throws RemoteException;

    void requestSuspending(int seconds) throws RemoteException;

    void setPkg2AccWhiteList(String packageName) throws RemoteException;

    void rmPkg2AccWhiteList(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IAccModeManager {
        private static final String DESCRIPTOR = "android.os.IAccModeManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccModeManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAccModeManager ? (IAccModeManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Declares the Binder interface that BootBusinessManager.addListener accepts. It has two callbacks
 * carrying a business string and a sub-business string, laid out as a Stub with asInterface,
 * default-implementation accessors, asBinder and onTransact, plus a Default class. Every body
 * throws RuntimeException, so it only supplies types to compile against.
 */
package android.os;

public interface IBootBusinessListener extends IInterface {
    void onBusinessChange(String business) throws RemoteException;

    void onSubBusinessChange(String subBusiness) throws RemoteException;

    /**
     * An implementation subclasses Stub, defines both callbacks and passes the object to
     * BootBusinessManager.addListener, and removeListener takes it back.
     */
    public static abstract class Stub extends Binder implements IBootBusinessListener {
        public Stub() {
            throw new RuntimeException("Stub!");
        }

        public static IBootBusinessListener asInterface(IBinder obj) {
            throw new RuntimeException("Stub!");
        }

        public static IBootBusinessListener getDefaultImpl() {
            throw new RuntimeException("Stub!");
        }

        public static boolean setDefaultImpl(IBootBusinessListener impl) {
            throw new RuntimeException("Stub!");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            throw new RuntimeException("Stub!");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Default implements both callbacks and asBinder, which makes it a base class for
     * implementations that need only one of them.
     */
    public static class Default implements IBootBusinessListener {
        public Default() {
            throw new RuntimeException("Stub!");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            throw new RuntimeException("Stub!");
        }

        @Override // android.os.IBootBusinessListener
        public void onBusinessChange(String business) throws RemoteException {
            throw new RuntimeException("Stub!");
        }

        @Override // android.os.IBootBusinessListener
        public void onSubBusinessChange(String subBusiness) throws RemoteException {
            throw new RuntimeException("Stub!");
        }
    }
}
